/*
 * Empty subclass of AndroidX FileProvider, inheriting its content-URI file sharing unchanged.
 */
package com.teldevio.guardone.utils.camera;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

/*
 * Holds the shared-preferences file name that Preferences opens for each read and write.
 */
package com.teldevio.guardone.utils;

public interface ConstantValues {
    String PREFERENCES_NAME = "guardone";
}

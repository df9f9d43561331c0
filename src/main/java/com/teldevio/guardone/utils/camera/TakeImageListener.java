/*
 * Single-method callback contract that receives a View for image-related actions.
 */
package com.teldevio.guardone.utils.camera;

import android.view.View;

public interface TakeImageListener {
    void setImageListener(View view);
}

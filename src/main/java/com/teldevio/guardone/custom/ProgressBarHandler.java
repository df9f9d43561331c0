/*
 * Adds a large, centered, indeterminate ProgressBar on top of the activity's root content view and
 * removes it again; each instance owns one bar.
 */
package com.teldevio.guardone.custom;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An indeterminate spinner laid over the activity's content while a request runs.
 */
public class ProgressBarHandler {
    private final ViewGroup content;
    private final ProgressBar progressBar;

    public ProgressBarHandler(Context context) {
        // The context must be an Activity, or this cast throws.
        content = ((Activity) context).findViewById(android.R.id.content);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        // Adding a view that already has a parent throws, so a second show() does nothing.
        if (progressBar.getParent() == null) {
            content.addView(progressBar);
        }
    }

    public void hide() {
        // Removing a view that is not a child does nothing, so hide() may run before show() or
        // more than once.
        content.removeView(progressBar);
    }
}

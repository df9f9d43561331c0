/* Stand-in for com.hbb20's GThumb, which no registry serves: a round thumb showing a person's initials. */
package com.hbb20;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class GThumb extends AppCompatTextView {

    public GThumb(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#1565C0"));
        setBackground(circle);
    }

    /** The image is not fetched; the initials of the given names are shown. */
    public void loadThumbForName(String imageUrl, String firstName, String lastName) {
        setText(initial(firstName) + initial(lastName));
    }

    private static String initial(String name) {
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }
}

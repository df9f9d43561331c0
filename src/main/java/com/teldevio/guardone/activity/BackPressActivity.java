/*
 * Provides a shared shell for child screens: a layout with a container that subclasses inflate
 * their content into, and a custom action bar holding a back icon and a heading text. Subclasses
 * such as AddVisitorActivity and FeedbackActivity call super.onCreate first, then fill frameLayout
 * and set tvHeading.
 */
package com.teldevio.guardone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.guardone.R;

public class BackPressActivity extends AppCompatActivity {

    public FrameLayout frameLayout;
    TextView tvHeading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_press);
        frameLayout=findViewById(R.id.container);
        //Enabling the home button for the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true); //show custom title
        // Only the custom view is kept as a display option; back navigation comes from imgBack
        // inside that custom view.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        ImageView imgBack =findViewById(R.id.imgBack);
        tvHeading =findViewById(R.id.tvHeading);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom back icon goes through onBackPressed, so any subclass override of
                // back handling also applies to it.
                onBackPressed();
            }
        });
    }
}

/*
 * Shows a screen without an action bar whose only action opens TellMoreLocationActivity when the
 * tell-me-more button is tapped.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.guardone.R;

public class AllowLocationActivity extends AppCompatActivity {

    private Button btnTellMeMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allow_location);
        getSupportActionBar().hide();
        btnTellMeMore=findViewById(R.id.btnTellMeMore);
        btnTellMeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here, so going back from the next screen returns to
                // it.
                startActivity(new Intent(AllowLocationActivity.this, TellMoreLocationActivity.class));
            }
        });
    }
}

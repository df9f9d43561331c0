/*
 * Shows the tell-more-location layout with the action bar hidden, and has no other behaviour of
 * its own.
 */
package com.teldevio.guardone.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.guardone.R;

public class TellMoreLocationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tell_more_location);
        getSupportActionBar().hide();


    }
}

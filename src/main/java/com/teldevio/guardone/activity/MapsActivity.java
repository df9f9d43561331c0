package com.teldevio.guardone.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MapsActivity extends AppCompatActivity {
}

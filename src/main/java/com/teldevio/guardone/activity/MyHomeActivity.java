package com.teldevio.guardone.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MyHomeActivity extends AppCompatActivity {
}

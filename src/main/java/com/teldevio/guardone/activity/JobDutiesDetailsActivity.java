package com.teldevio.guardone.activity;

import androidx.appcompat.app.AppCompatActivity;

public class JobDutiesDetailsActivity extends AppCompatActivity {
}

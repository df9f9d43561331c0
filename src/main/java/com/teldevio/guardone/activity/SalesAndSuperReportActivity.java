package com.teldevio.guardone.activity;

import androidx.appcompat.app.AppCompatActivity;

public class SalesAndSuperReportActivity extends AppCompatActivity {
}

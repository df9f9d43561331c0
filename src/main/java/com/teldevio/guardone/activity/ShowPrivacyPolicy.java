package com.teldevio.guardone.activity;

import android.app.Activity;

public class ShowPrivacyPolicy {

    public static void showDialog(Activity activity) {
    }
}

package com.teldevio.guardone.dialog;

import android.content.Context;

import com.teldevio.guardone.model.sitedetails.Manager;

public class OpenContactManagerDialog {

    public static void showDialog(Context context, Manager manager) {
    }
}

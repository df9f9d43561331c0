/*
 * Shows a dialog titled with a site manager's first and last name, with Call and Message buttons
 * that open the dialer or the messaging app for the manager's number.
 */
package com.teldevio.guardone.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldevio.guardone.model.sitedetails.Manager;

/**
 * Offers to call or message a site manager, dialling the phone code and number joined.
 */
public class OpenContactManagerDialog {

    public static void showDialog(Context context, Manager manager) {
        // The number is the phone code and mobile number concatenated, e.g. "+1" and "555" give
        // "+1555". A null or empty mobile number gives null, and both buttons then only show a
        // toast.
        String number = manager.getMobileNumber() == null || manager.getMobileNumber().isEmpty() ? null : manager.getPhoneCode() + manager.getMobileNumber();
        new AlertDialog.Builder(context)
                .setTitle(manager.getFirstName() + " " + manager.getLastName())
                .setPositiveButton("Call", (dialog, which) -> open(context, number, Intent.ACTION_DIAL, "tel:"))
                .setNeutralButton("Message", (dialog, which) -> open(context, number, Intent.ACTION_VIEW, "sms:"))
                .show();
    }

    private static void open(Context context, String number, String action, String scheme) {
        if (number == null) {
            Toast.makeText(context, "No number available", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(new Intent(action, Uri.parse(scheme + number)));
        }
    }
}

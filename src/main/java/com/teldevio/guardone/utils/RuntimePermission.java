/*
 * Checks and requests the camera and external-storage write permissions together from an Activity;
 * the user's answer arrives in that activity's onRequestPermissionsResult with REQUEST_CODE.
 */
package com.teldevio.guardone.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class RuntimePermission {
    /**
     * The code the activity matches in onRequestPermissionsResult to recognise this request.
     */
    public static final int REQUEST_CODE = 123;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True when camera and storage are granted; otherwise asks for them and returns false.
     */
    public static boolean checkRunTimePermission(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for both permissions even when only one is missing; Android prompts only
                // for those not yet granted.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
                return false;
            }
        }
        return true;
    }
}

package com.teldevio.guardone.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.teldevio.guardone.BuildConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Utils {
    public static final int LOCATION_JOB_ID = 1;

    public static String getAppVersion(Context context) {
        return "Version " + BuildConfig.VERSION_NAME;
    }

    /**
     * Returns ANDROID_ID. On recent Android releases it differs per signing key and user, and a
     * factory reset changes it.
     */
    public static String getDeviceGUID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Schedules the service's job every 15 minutes (the shortest period JobScheduler allows) while a
     * network is up; scheduling again replaces the earlier job.
     */
    public static void scheduleJob(Context context, Class<?> serviceClass) {
        // Uses the fixed job id, so only one such job can exist at a time.
        JobInfo jobInfo = new JobInfo.Builder(LOCATION_JOB_ID, new ComponentName(context, serviceClass))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(15 * 60 * 1000)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(jobInfo);
    }

    /**
     * Reformats a date string; one that does not match the input pattern is returned unchanged.
     */
    public static String convertDate(String fromPattern, String toPattern, String date) {
        try {
            // Both formats are created fresh on each call and use the default locale. For example,
            // from "HH:mm:ss" to "hh:mm a", "14:30:00" becomes "02:30 PM" in an English locale.
            // Only ParseException falls back, so a null date is not caught.
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The file of a photo that OpenCamera's camera (request 100, written to cameraPath) or gallery
     * (request 200, copied into the cache) gave back; null for any other result.
     */
    public static String pickedPhoto(Context context, int requestCode, Intent data, String cameraPath) {
        if (requestCode == 100) {
            // Camera result. The photo already sits at cameraPath, so data is not read.
            return cameraPath;
        }
        if (requestCode != 200 || data == null || data.getData() == null) {
            return null;
        }
        // Gallery content may have no file path, so it is copied into the cache. The millisecond
        // timestamp keeps file names apart between calls.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream. It returns 0 only for an empty buffer, so
            // the > 0 test stops the loop correctly.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A failed copy returns null, the same as an unusable result.
            return null;
        }
    }

    public static RequestBody textPart(String value) {
        // Plain-text part for one multipart form field.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** One image file part each, all under the given part name. */
    public static MultipartBody.Part[] imageParts(String name, List<String> paths) {
        // An empty path list gives an empty array, so no image part is sent.
        MultipartBody.Part[] parts = new MultipartBody.Part[paths.size()];
        for (int i = 0; i < parts.length; i++) {
            File file = new File(paths.get(i));
            // Every part is labelled image/jpeg whatever the file's real type. OkHttp reads the
            // file only when the request body is written.
            parts[i] = MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        return parts;
    }
}

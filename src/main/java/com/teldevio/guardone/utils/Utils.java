package com.teldevio.guardone.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.teldevio.guardone.BuildConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Utils {
    public static final int LOCATION_JOB_ID = 1;

    public static String getAppVersion(Context context) {
        return "Version " + BuildConfig.VERSION_NAME;
    }

    public static String getDeviceGUID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Schedules the service's job every 15 minutes (the shortest period JobScheduler allows) while a
     * network is up; scheduling again replaces the earlier job.
     */
    public static void scheduleJob(Context context, Class<?> serviceClass) {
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
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}

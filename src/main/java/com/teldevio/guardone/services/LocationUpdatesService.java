package com.teldevio.guardone.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class LocationUpdatesService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}

/*
 * A JobService that, each time the scheduler runs it, reads the fused provider's last known
 * location and reports it three ways: a server post through ApiClient, a Message to a Messenger,
 * and a broadcast. The Messenger comes from an earlier start Intent and is kept in a static field,
 * so it outlives job instances until another Intent replaces it. Work continues in asynchronous
 * callbacks, so onStartJob returns true and each path ends the job with jobFinished.
 */
package com.teldevio.guardone.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.location.LocationServices;
import com.teldevio.guardone.activity.HomeActivity;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.model.location.LocationPost;
import com.teldevio.guardone.model.location.LocationUpdate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each time its job runs, posts the guard's last location to the server, hands it to HomeActivity's
 * Messenger (message 9999) and broadcasts "com.teldevio.guard" with isLocation true.
 */
public class LocationUpdatesService extends JobService {
    public static final int MSG_LOCATION = 9999;
    /**
     * Static, so a Messenger handed over in onStartCommand is still there when a later instance
     * runs the job; it stays null until such an Intent arrives, and sends are skipped meanwhile.
     */
    private static Messenger messenger;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(HomeActivity.MESSENGER_INTENT_KEY)) {
            messenger = intent.getParcelableExtra(HomeActivity.MESSENGER_INTENT_KEY);
        }
        // START_NOT_STICKY keeps the system from recreating this service with a null Intent after
        // killing it.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(location -> {
            // getLastLocation can yield null, for example when no fix is cached yet; the run then
            // ends with nothing posted or sent.
            if (location == null) {
                // false asks for no retry; the periodic schedule still fires in the next period.
                jobFinished(params, false);
                return;
            }
            LocationPost locationPost = new LocationPost();
            locationPost.setLatitude(String.valueOf(location.getLatitude()));
            locationPost.setLongitude(String.valueOf(location.getLongitude()));
            ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).locationupdates(locationPost).enqueue(new Callback<LocationUpdate>() {
                @Override
                public void onResponse(Call<LocationUpdate> call, Response<LocationUpdate> response) {
                    // Any HTTP reply, an error status included, ends the run as done; the body is
                    // not read.
                    jobFinished(params, false);
                }

                @Override
                public void onFailure(Call<LocationUpdate> call, Throwable t) {
                    // true asks JobScheduler to run this job again under its backoff policy, for
                    // example after a network error.
                    jobFinished(params, true);
                }
            });
            // The Messenger send and the broadcast run right after enqueue, without waiting for
            // the server, so listeners get the location even if the post later fails.
            if (messenger != null) {
                try {
                    messenger.send(Message.obtain(null, MSG_LOCATION, location));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            sendBroadcast(new Intent("com.teldevio.guard").putExtra("isLocation", true));
        });
        // true tells JobScheduler the work goes on in callbacks; the job stays active until
        // jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // true asks for a reschedule when the system stops the job early; the pending location
        // request and network call are not cancelled here.
        return true;
    }
}

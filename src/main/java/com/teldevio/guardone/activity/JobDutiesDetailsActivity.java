/*
 * Builds on PhotoReportActivity. onCreate fills the heading and repeat text from intent extras.
 * send posts the jobdutyid extra, the checked description and the collected photos as one
 * multipart request, and closes the screen when the server accepts it.
 */
package com.teldevio.guardone.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.jobdutydetails.JobDutySend;
import com.teldevio.guardone.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a job duty's result, its description and photos, and closes when the server takes it.
 */
public class JobDutiesDetailsActivity extends PhotoReportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvHeading.setText(getIntent().getStringExtra("title"));
        // With repeathour "2" and repeatmin "30" this reads "Repeat every 2 h 30 min"; a missing
        // extra prints as null.
        tvInfo.setText("Repeat every " + getIntent().getStringExtra("repeathour") + " h " + getIntent().getStringExtra("repeatmin") + " min");
    }

    @Override
    protected void send(String description) {
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        // photos is the base class list, so every photo added since the screen opened goes up
        // under the part name image.
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class)
                .jobDutySendApis(Utils.textPart(getIntent().getStringExtra("jobdutyid")), Utils.textPart(description), Utils.imageParts("image", photos))
                .enqueue(new Callback<JobDutySend>() {
                    @Override
                    public void onResponse(Call<JobDutySend> call, Response<JobDutySend> response) {
                        progressBarHandler.hide();
                        if (response.body() != null) {
                            Toast.makeText(JobDutiesDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // Any body's message is shown, but only a true status finishes;
                            // otherwise the description and photos stay for a resend.
                            if (response.body().getStatus()) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JobDutySend> call, Throwable t) {
                        progressBarHandler.hide();
                    }
                });
    }
}

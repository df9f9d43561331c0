/*
 * Loads the started duty's report log and lists it. onCreate reads the duty and shift ids from
 * DutyDetailsSingleton and posts them through the client that adds the login token. On a true
 * status it binds the returned entries to a ReportLogAdapterNew, which also gets the singleton. A
 * spinner covers the screen from the moment the request is queued until a reply or failure
 * arrives. A false status is shown as a toast, while an empty body or a network failure only
 * removes the spinner and leaves the list empty.
 */
package com.teldevio.guardone.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.ReportLogAdapterNew;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.reportslog.ReportLog;
import com.teldevio.guardone.model.reportslog.ReportLogPost;
import com.teldevio.guardone.utils.DutyDetailsSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The started duty's log: its start and end, job duties sent and custom reports.
 */
public class ReportLogActivity extends BackPressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // frameLayout and tvHeading are inherited from BackPressActivity; this screen's layout is
        // inflated into that container rather than set with setContentView.
        getLayoutInflater().inflate(R.layout.activity_report_log, frameLayout);
        tvHeading.setText("Report Log");
        RecyclerView rvReportLog = findViewById(R.id.rvReportLog);
        rvReportLog.setLayoutManager(new LinearLayoutManager(this));
        // The ids are read once here, so the request uses whatever duty the singleton holds when
        // the screen opens.
        DutyDetailsSingleton duty = DutyDetailsSingleton.getInstance();
        ReportLogPost reportLogPost = new ReportLogPost();
        reportLogPost.setDutyId(duty.getDutyId());
        reportLogPost.setShiftId(duty.getShiftId());
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        // ApiClient delivers callbacks on the main executor, so the handlers below may touch the
        // spinner, list and toast directly.
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).reportLogApis(reportLogPost).enqueue(new Callback<ReportLog>() {
            @Override
            public void onResponse(Call<ReportLog> call, Response<ReportLog> response) {
                progressBarHandler.hide();
                // Retrofit leaves the body null for non-2xx responses, so those end silently, like
                // a network failure.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus()) {
                    rvReportLog.setAdapter(new ReportLogAdapterNew(ReportLogActivity.this, response.body().getData(), duty));
                } else {
                    Toast.makeText(ReportLogActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReportLog> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
    }
}

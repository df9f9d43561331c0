/*
 * Fills a screen from the duty held in DutyDetailsSingleton: the site name as the heading, the
 * start and end time, the address, and buttons that each open one of the duty's screens. It then
 * asks the server for the site's details by site and shift id and lists the managers of the first
 * returned entry.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.ContactManagerAdapter;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.model.sitedetails.SiteDetails;
import com.teldevio.guardone.utils.DutyDetailsSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The started duty's own home: its time, address and site managers, and the way to its screens.
 */
public class MyHomeActivity extends BackPressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_my_home, frameLayout);
        DutyDetailsSingleton duty = DutyDetailsSingleton.getInstance();
        // Heading, time and address all come from the singleton; start and end are joined with " -
        // ", so 09:00 and 17:00 read "09:00 - 17:00".
        tvHeading.setText(duty.getSiteName());
        ((TextView) findViewById(R.id.tvDutyTime)).setText(duty.getStartTime() + " - " + duty.getEndTime());
        ((TextView) findViewById(R.id.tvDutyAddress)).setText(duty.getSiteAddress());
        findViewById(R.id.btnJobDuties).setOnClickListener(v -> startActivity(new Intent(this, JobDutiesActivity.class)));
        findViewById(R.id.btnVisitorLog).setOnClickListener(v -> startActivity(new Intent(this, VisitorLogActivity.class)));
        findViewById(R.id.btnReportLog).setOnClickListener(v -> startActivity(new Intent(this, ReportLogActivity.class)));
        findViewById(R.id.btnCustomReport).setOnClickListener(v -> startActivity(new Intent(this, CustomReportActivity.class)));
        findViewById(R.id.btnTimeSheet).setOnClickListener(v -> startActivity(new Intent(this, TimeSheetActivity.class)));
        RecyclerView rvManagers = findViewById(R.id.rvManagers);
        rvManagers.setLayoutManager(new LinearLayoutManager(this));
        // The site and shift ids come from the same singleton, so they must be set before this
        // screen opens.
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).allSiteDetails(duty.getSiteId(), duty.getShiftId()).enqueue(new Callback<SiteDetails>() {
            @Override
            public void onResponse(Call<SiteDetails> call, Response<SiteDetails> response) {
                // Only the first entry's managers are listed; a false status, an empty list, no
                // body or a failed request leaves the list blank without a message.
                if (response.body() != null && response.body().getStatus() && !response.body().getData().isEmpty()) {
                    rvManagers.setAdapter(new ContactManagerAdapter(MyHomeActivity.this, response.body().getData().get(0).getManager()));
                }
            }

            @Override
            public void onFailure(Call<SiteDetails> call, Throwable t) {
            }
        });
    }
}

/*
 * Lists the job duties for the duty held in DutyDetailsSingleton and opens a details screen for
 * the one tapped. Each onStart reads the site, shift and duty ids from the singleton, which
 * HomeActivity fills when a duty starts, and posts them. The reply's list then goes into a newly
 * built adapter. Tapping a row passes the job duty's id, title, repeat hour and repeat minute as
 * extras to JobDutiesDetailsActivity.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.JobDutiesAdapter;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.jobduty.Datum;
import com.teldevio.guardone.model.jobduty.JobDuty;
import com.teldevio.guardone.model.jobduty.JobDutyPost;
import com.teldevio.guardone.utils.DutyDetailsSingleton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobDutiesActivity extends BackPressActivity implements JobDutiesAdapter.OnItemClick {
    private RecyclerView rvJobDuty;

    /**
     * On a non-empty reply this is replaced by the response's own list rather than filled in
     * place, which is why the adapter is rebuilt each time.
     */
    private List<Datum> datumList;

    JobDutiesAdapter jobDutiesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_job_duties, frameLayout);

        tvHeading.setText("Job Duties");

        rvJobDuty = findViewById(R.id.rvJobDuty);
        datumList = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs in onStart, so the list is fetched again each time the screen becomes visible, such
        // as on return from the details screen.
        jobDutiesApisCall();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void jobDutiesApisCall() {


        DutyDetailsSingleton dutyDetailsSingleton = DutyDetailsSingleton.getInstance();
        String siteId = dutyDetailsSingleton.getSiteId();
        String shiftId = dutyDetailsSingleton.getShiftId();
        String dutyId = dutyDetailsSingleton.getDutyId();

        JobDutyPost jobDutyPost = new JobDutyPost();
        jobDutyPost.setDutyId(dutyId);
        jobDutyPost.setShiftId(shiftId);
        jobDutyPost.setSiteId(siteId);

        ProgressBarHandler progressBarHandler = new ProgressBarHandler(JobDutiesActivity.this);
        progressBarHandler.show();

        ApiInterface apiInterface = ApiClient.getRetrofitClientForHeader(JobDutiesActivity.this).create(ApiInterface.class);
        Call<JobDuty> jobDutyCall = apiInterface.allJobDuties(jobDutyPost);
        jobDutyCall.enqueue(new Callback<JobDuty>() {
            @Override
            public void onResponse(Call<JobDuty> call, Response<JobDuty> response) {
                progressBarHandler.hide();
                // Cleared first, so a null body or an empty data list leaves an empty list to
                // display.
                datumList.clear();
                if (response.body() != null) {
                    Toast.makeText(JobDutiesActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (!response.body().getData().isEmpty()) {
                        datumList = response.body().getData();
                    }
                }
                // Called even when the body is null, so the screen always reflects the latest
                // reply. onFailure does not call it, so any earlier adapter stays in place.
                generateDataList();
            }

            @Override
            public void onFailure(Call<JobDuty> call, Throwable t) {
                progressBarHandler.hide();
                Toast.makeText(JobDutiesActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates a new layout manager and a new adapter on every call, using whatever list datumList
     * refers to at that moment.
     */
    private void generateDataList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvJobDuty.setLayoutManager(layoutManager);
        rvJobDuty.setItemAnimator(new DefaultItemAnimator());
        rvJobDuty.setNestedScrollingEnabled(false);
        jobDutiesAdapter = new JobDutiesAdapter(JobDutiesActivity.this, datumList, this);
        rvJobDuty.setAdapter(jobDutiesAdapter);
    }

    @Override
    public void onItemClick(Datum datum) {
        Intent intent = new Intent(JobDutiesActivity.this, JobDutiesDetailsActivity.class);
        intent.putExtra("jobdutyid",datum.getJobDutyId());
        intent.putExtra("title",datum.getTitle());
        intent.putExtra("repeathour",datum.getRepeatHour());
        intent.putExtra("repeatmin",datum.getRepeatMin());
        startActivity(intent);
    }
}

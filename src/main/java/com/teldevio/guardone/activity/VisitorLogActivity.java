/*
 * Shows the visitor log for the current duty, filtered by three buttons: All sends type "0", In
 * sends "1" and Out sends "2". Each load posts the duty id from DutyDetailsSingleton with the type
 * to the visitor endpoint, then rebuilds the RecyclerView with a new adapter. onStart resets the
 * filter to All and reloads whenever the screen becomes visible. The floating button opens
 * AddVisitorActivity.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.VisitorLogAdapter;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.visitormodel.Datum;
import com.teldevio.guardone.model.visitormodel.VisitorAllData;
import com.teldevio.guardone.model.visitormodel.VisitorPost;
import com.teldevio.guardone.utils.DutyDetailsSingleton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitorLogActivity extends BackPressActivity implements View.OnClickListener {

    private  String TAG = "VisitorLogActivity";
    private RecyclerView rvVisitorsLog;
    private Button btnAll,btnIn,btnOut;
    /**
     * After a successful load this refers to the list from the response body, not the ArrayList
     * made in onCreate.
     */
    private List<Datum> datumList;
    /**
     * Kept as a string because it is sent as-is, then parsed to int for the adapter, so only
     * numeric values may be stored.
     */
    private String visitorType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_visitor_log, frameLayout);
        tvHeading.setText("Visitor Log");
        rvVisitorsLog = findViewById(R.id.rv_log);
        btnAll = findViewById(R.id.btnAll);
        btnIn = findViewById(R.id.btnIn);
        btnOut = findViewById(R.id.btnOut);

        btnAll.setOnClickListener(this);
        btnIn.setOnClickListener(this);
        btnOut.setOnClickListener(this);

        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VisitorLogActivity.this,AddVisitorActivity.class));
            }
        });

        datumList = new ArrayList<>();
    }

    /**
     * Reloading in onStart refreshes the list after returning from AddVisitorActivity, back on All.
     */
    @Override
    protected void onStart() {
        super.onStart();
        visitorType = "0";
        AllVisitorApisCall();
        // The highlight is set right after the call is queued, before any response arrives.
        setBtnResource(btnAll,btnIn,btnOut);
    }

    private void AllVisitorApisCall() {
        VisitorPost visitorPost = new VisitorPost();
        // Read on every call, so each load uses whichever duty the singleton holds at that moment.
        visitorPost.setDutyId(DutyDetailsSingleton.getInstance().getDutyId());
        visitorPost.setVisitorType(visitorType);

        ProgressBarHandler progressBarHandler = new ProgressBarHandler(VisitorLogActivity.this);
        progressBarHandler.show();

        Call<VisitorAllData> call = ApiClient.getRetrofitClientForHeader(VisitorLogActivity.this).create(ApiInterface.class).allvisitor(visitorPost);
        call.enqueue(new Callback<VisitorAllData>() {
            @Override
            public void onResponse(Call<VisitorAllData> call, Response<VisitorAllData> response) {
                progressBarHandler.hide();
                if (response.body() != null)
                {
                    // Clearing first makes a false status give an empty list. For example, if the
                    // previous load showed 3 visitors and this one fails on status, the toast
                    // fires and the list is emptied.
                    datumList.clear();

                    if (response.body().getStatus())
                    {
                        datumList = response.body().getData();
                    }

                    if (datumList.isEmpty())
                    {
                        Toast.makeText(VisitorLogActivity.this, "No visitor found", Toast.LENGTH_SHORT).show();
                    }

                    // Runs even when empty, so rows from the previous filter disappear.
                    generateDataList();
                }
            }

            @Override
            public void onFailure(Call<VisitorAllData> call, Throwable t) {
                // On failure, the previous rows stay as they were.
                progressBarHandler.hide();
                Toast.makeText(VisitorLogActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void generateDataList() {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);

        rvVisitorsLog.setLayoutManager(layoutManager);
        rvVisitorsLog.setItemAnimator(new DefaultItemAnimator());

        // A new layout manager and adapter are built on each load. The adapter gets the current
        // filter as an int (0, 1 or 2) along with the rows.
        VisitorLogAdapter visitorLogAdapter = new VisitorLogAdapter(this,datumList,Integer.parseInt(visitorType));
        rvVisitorsLog.setAdapter(visitorLogAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the three filter buttons use this listener, so one case always matches before the
        // reload below.
        switch (v.getId())
        {
            case R.id.btnAll:
                visitorType = "0";

                setBtnResource(btnAll,btnIn,btnOut);
                break;

            case R.id.btnIn:
                visitorType = "1";
                setBtnResource(btnIn,btnAll,btnOut);
                break;

            case R.id.btnOut:
                visitorType = "2";
                setBtnResource(btnOut,btnAll,btnIn);
                break;
        }

        // Reloads on every tap, including a tap on the button that is already selected.
        AllVisitorApisCall();
    }

    /**
     * The first argument is the selected button and gets a black background with white text. The
     * other two go back to white with near-black text.
     */
    private void setBtnResource(Button btnSet, Button btnUnset1, Button btnUnset2){
        btnSet.setBackgroundResource(R.color.black);
        btnSet.setTextColor(Color.parseColor("#FFFFFF"));

        btnUnset1.setBackgroundResource(R.color.white);
        btnUnset1.setTextColor(Color.parseColor("#111111"));

        btnUnset2.setBackgroundResource(R.color.white);
        btnUnset2.setTextColor(Color.parseColor("#111111"));
    }
}

/*
 * Shows the shifts of one site. The site id arrives as the "site_id" extra and is posted as the
 * JSON body {"site_id": ...} to the supervisor shift-list endpoint, and the returned duties fill a
 * RecyclerView. Tapping a shift opens SalesAndSuperReportActivity with that shift id and this site
 * id. No adapter is attached until a response with data arrives.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.SuperVisorDutyListAdapter;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.model.dutylist.DutyModel;
import com.teldevio.guardone.model.dutylist.DutyModelData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperVisorShiftList extends AppCompatActivity implements SuperVisorDutyListAdapter.OnItemClick {


    private RecyclerView rv_site;
    private TextView tvNoData;
    private ArrayList<DutyModelData> dutyShiftList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_visor_shit);
        getSupportActionBar().hide();
        rv_site = findViewById(R.id.rv_site);
        tvNoData = findViewById(R.id.tv_no_data);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        rv_site.setLayoutManager(layoutManager);
        rv_site.setItemAnimator(new DefaultItemAnimator());

        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls AppCompatActivity's back handling directly, so the icon acts like the
                // system Back button.
                SuperVisorShiftList.super.onBackPressed();
            }
        });

        dutyShiftList = new ArrayList<>();
        // getStringExtra returns null when the extra is missing, replacing the "" initializer, and
        // Gson's addProperty then sends site_id as JSON null.
        siteId = getIntent().getStringExtra("site_id");
        getSuperVisorShiftList(siteId);
    }

    /**
     * Kept as a field so onItemClick can forward it with the chosen shift.
     */
    private String siteId ="";
    private void getSuperVisorShiftList(String siteId) {
        JsonObject object = new JsonObject();
        object.addProperty("site_id", siteId);
        Call<DutyModel> call = ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).getSuperVisorShiftList(object);
        call.enqueue(new Callback<DutyModel>() {
            @Override
            public void onResponse(Call<DutyModel> call, Response<DutyModel> response) {
                if (response.body() != null) {
                    if (!response.body().getData().isEmpty()) {
                        // Appends rather than replaces. This is safe only because the fetch runs
                        // once per onCreate, on a list just created empty.
                        dutyShiftList.addAll(response.body().getData());
                        // A fresh adapter is attached here. Before this point the RecyclerView has
                        // no adapter and shows nothing.
                        setAdapter();
                    } else {
                        // An empty list shows this message, but a null body shows neither rows nor
                        // a message.
                        tvNoData.setText("No Shift Available");
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DutyModel> call, Throwable t) {
                Toast.makeText(SuperVisorShiftList.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setAdapter() {
        SuperVisorDutyListAdapter adapter = new SuperVisorDutyListAdapter(this, dutyShiftList, this);
        rv_site.setAdapter(adapter);
    }

    @Override
    public void onItemClick(String shiftId) {
        // The outgoing keys are "shiftId" and "siteId", not the "site_id" key this screen
        // received.
        startActivity(new Intent(SuperVisorShiftList.this, SalesAndSuperReportActivity.class).putExtra("shiftId", shiftId).putExtra("siteId",siteId));
    }
}

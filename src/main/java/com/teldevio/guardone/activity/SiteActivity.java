/*
 * Lists the sites from the site-list endpoint, filters them by name as the user types, and opens
 * the shift list for a tapped site. Two lists share the state. siteDataList is the instance the
 * adapter displays, and siteDataListTemp keeps the full result of the last fetch so every
 * keystroke can rebuild the display from it. The menu icon asks for confirmation, then clears the
 * "is_login" preference and restarts at LoginActivity in a fresh task.
 */
package com.teldevio.guardone.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.SiteInfoAdapter;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.model.calender.Datum;
import com.teldevio.guardone.model.calender.SiteData;
import com.teldevio.guardone.utils.Preferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteActivity extends AppCompatActivity implements SiteInfoAdapter.OnItemClick, TextWatcher {


    private RecyclerView rv_site;
    private TextView tvNoData;
    private SiteInfoAdapter siteInfoAdapter;
    private EditText et_search;


    /**
     * The adapter holds this same instance, so it is only changed in place with clear/addAll.
     * Reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<Datum> siteDataList;
    /**
     * Unfiltered copy of the last fetch. searchFilter reads from it, not from siteDataList, so
     * widening a search brings back sites an earlier, narrower search hid.
     */
    private ArrayList<Datum> siteDataListTemp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site);
        getSupportActionBar().hide();
        rv_site = findViewById(R.id.rv_site);
        tvNoData = findViewById(R.id.tv_no_data);
        et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(this);

        ImageView refresh  = findViewById(R.id.refresh);
        // Loaded once and reused. The spin is only visual and runs independently of the fetch it
        // starts.
        final Animation myRotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fb_rotate_clock);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh.startAnimation(myRotation);
                // A refresh shows the full list again without reapplying any text still in the
                // search box.
                getSuperViserSiteList();
            }
        });

        findViewById(R.id.iv_dot_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertPopup("Are you sure you want to signout ?");
            }
        });
        siteDataList = new ArrayList<>();
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        rv_site.setLayoutManager(layoutManager);
        rv_site.setItemAnimator(new DefaultItemAnimator());
        siteInfoAdapter = new SiteInfoAdapter(this, siteDataList, this);
        rv_site.setAdapter(siteInfoAdapter);

        // The adapter was attached to the empty list just above, so results show up through
        // notifyDataSetChanged when this first fetch returns.
        getSuperViserSiteList();
    }

    private void getSuperViserSiteList() {
        Call<SiteData> call = ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).siteList();
        call.enqueue(new Callback<SiteData>() {
            @Override
            public void onResponse(Call<SiteData> call, Response<SiteData> response) {

                // A null body leaves the current rows and the empty-state text untouched.
                if (response.body() != null) {
                    if (!response.body().getData().isEmpty()) {
                        // Needed because an earlier empty result may have made the message
                        // visible.
                        tvNoData.setVisibility(View.GONE);
                        siteDataList.clear();
                        siteDataList.addAll(response.body().getData());
                        siteInfoAdapter.notifyDataSetChanged();
                        // The snapshot is copied after the displayed list is filled, so both start
                        // with the same elements.
                        siteDataListTemp.clear();
                        siteDataListTemp.addAll(siteDataList);
                    } else {
                        // Both lists are cleared so a later search cannot bring back sites from an
                        // older fetch.
                        siteDataList.clear();
                        siteDataListTemp.clear();
                        siteInfoAdapter.notifyDataSetChanged();
                        tvNoData.setText("No Site Available");
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SiteData> call, Throwable t) {
                // On failure, the previous list stays on screen and only the error text is shown.
                Toast.makeText(SiteActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showAlertPopup(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                Intent intent = new Intent(SiteActivity.this, LoginActivity.class);
                                // CLEAR_TASK with NEW_TASK removes every activity in the task, so
                                // Back from the login screen cannot come back here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                Preferences.saveBoolean(SiteActivity.this, "is_login", false);
                                startActivity(intent);
                                finish();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onItemClick(String siteId) {
        // LoginActivity is not involved here. SuperVisorShiftList reads the id from the "site_id"
        // extra in its onCreate.
        startActivity(new Intent(SiteActivity.this, SuperVisorShiftList.class)
                .putExtra("site_id", siteId));

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Empty text restores the whole snapshot directly, which gives the same rows the filter
        // would, since every name contains "".
        if (!charSequence.toString().equalsIgnoreCase("")) {
            searchFilter(charSequence.toString());
        } else {
            siteDataList.clear();
            siteDataList.addAll(siteDataListTemp);
            siteInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void searchFilter(String searchText) {
        ArrayList<Datum> filteredList = new ArrayList<>();
        for (Datum model : siteDataListTemp) {
            // The match is case-sensitive and the text is not trimmed. With "North Gate" and
            // "north dock", typing "north" keeps only "north dock".
            if (model.getSiteName().contains(searchText)) {
                filteredList.add(model);
            }
        }
        siteDataList.clear();
        siteDataList.addAll(filteredList);
        siteInfoAdapter.notifyDataSetChanged();
    }
}

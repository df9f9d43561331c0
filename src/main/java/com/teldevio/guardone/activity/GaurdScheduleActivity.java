/*
 * Shows a guard's schedule for the current month. On creation it reads the saved login, then sends
 * two independent asynchronous requests: one for the dates to mark on a calendar and one for the
 * month's shifts. The returned shifts are kept whole in list, while acceptedList, the list the
 * adapter displays, is refilled from it by the accepted and pending buttons. Because the requests
 * run in the background, the filter buttons only work on whatever shifts have arrived by the time
 * they are pressed.
 */
package com.teldevio.guardone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.AcceptedShifAdapter;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.model.calender.Datum;
import com.teldevio.guardone.model.calender.ResponseForCandelender;
import com.teldevio.guardone.model.calender.SiteData;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.utils.Preferences;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GaurdScheduleActivity extends BackPressActivity {

    private CalendarView calendarView;
    private ShimmerFrameLayout mShimmerViewContainer;
    private RecyclerView recyclerView;
    private AcceptedShifAdapter shiftListAdapter;
    /**
     * Every shift returned for the month; never shown directly, only filtered into acceptedList.
     */
    private List<Datum> list;
    /**
     * Backing list handed to shiftListAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object.
     */
    private List<Datum> acceptedList;
    private LoginResponseData resData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into the frame supplied by BackPressActivity, which also provides
        // tvHeading.
        getLayoutInflater().inflate(R.layout.activity_gaurd_schedule, frameLayout);
        tvHeading.setText("Schedule Calendar");
        list = new ArrayList<>();
        acceptedList = new ArrayList<>();
        try {
            // A failure to read the stored login is only logged, leaving resData null.
            resData = Preferences.readObject(this, "login_data");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Without a readable saved login no guard_id is sent.
        String gID = resData != null ? resData.getId() : null;


        calendarView = findViewById(R.id.calendarView);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        JsonObject jsonObjectCalendar = new JsonObject();
        // Calendar.MONTH is zero-based, so one is added: March is sent as "3", the same month the
        // shift request below asks for.
        jsonObjectCalendar.addProperty("month", "" + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        jsonObjectCalendar.addProperty("guard_id", gID);
        jsonObjectCalendar.addProperty("year", "" + Calendar.getInstance().get(Calendar.YEAR));
        getCalenderData(jsonObjectCalendar);

        JsonObject jsonObjectSite = new JsonObject();
        // Month as two digits, e.g. "2024-03"
        String monthInteger = "" + (Calendar.getInstance().get(Calendar.MONTH) + 1);

        // Only months 1 to 9 come back as one character and get a leading zero; October gives "10"
        // and is sent unchanged.
        if (monthInteger.length() == 1) {
            monthInteger = "0" + monthInteger;
        }
        jsonObjectSite.addProperty("month", "" + Calendar.getInstance().get(Calendar.YEAR) + "-" + monthInteger);
        jsonObjectSite.addProperty("guard_id", gID);
        jsonObjectSite.addProperty("date", "0");
        // The adapter is attached before the shift request, so the list starts empty and the
        // callback only has to call notifyDataSetChanged.
        shiftListAdapter = new AcceptedShifAdapter(acceptedList, this);
        recyclerView.setAdapter(shiftListAdapter);
        postShiftDate(jsonObjectSite);

        findViewById(R.id.btnPending).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pending means getAccept() is false. The displayed list is rebuilt from the full
                // list on each press, so repeated presses do not duplicate rows.
                acceptedList.clear();
                mShimmerViewContainer.setVisibility(View.VISIBLE);

                for (Datum data : list) {
                    if (!data.getAccept()) {
                        acceptedList.add(data);
                    }
                }
                shiftListAdapter.notifyDataSetChanged();
                mShimmerViewContainer.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.btnAccepted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rebuild as the pending button, but keeping only accepted shifts.
                acceptedList.clear();
                mShimmerViewContainer.setVisibility(View.VISIBLE);

                for (Datum data : list) {
                    if (data.getAccept()) {
                        acceptedList.add(data);
                    }
                }
                shiftListAdapter.notifyDataSetChanged();
                mShimmerViewContainer.setVisibility(View.GONE);
            }
        });
    }

    private void getCalenderData(JsonObject jsonObjectCalendar) {
        ApiInterface apiService =
                ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class);
        Call<ResponseForCandelender> call = apiService.manageCalendar(jsonObjectCalendar);
        call.enqueue(new Callback<ResponseForCandelender>() {
            @Override
            public void onResponse(Call<ResponseForCandelender> call, Response<ResponseForCandelender> response) {
                if (response.body() != null) {
                    if (response.body().getStatus()) {
                        // Each returned string must be in yyyy-MM-dd form; "2024-03-15", for
                        // example, becomes a Calendar at midnight of that day in the device time
                        // zone. Any entry that fails to parse is only logged and skipped.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        List<Calendar> calendars = new ArrayList<>();
                        for (String dte : response.body().getData()) {
                            try {
                                Date date = sdf.parse(dte);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                calendars.add(calendar);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                        // Only reached on a true status; a false status or an empty body leaves
                        // the calendar unmarked.
                        calendarView.setSelectedDates(calendars);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseForCandelender> call, Throwable t) {

            }
        });
    }

    private void postShiftDate(JsonObject jsonObjectSite) {
        ApiInterface apiService =
                ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class);
        Call<SiteData> call = apiService.manageShiftSite(jsonObjectSite);
        call.enqueue(new Callback<SiteData>() {
            @Override
            public void onResponse(Call<SiteData> call, Response<SiteData> response) {
                if (response.body() != null) {
                    // The shifts are appended to list and the accepted ones are copied into
                    // acceptedList, so the screen first shows accepted shifts. On a null body the
                    // shimmer stays visible, because it is only hidden in this branch and in
                    // onFailure.
                    list.addAll(response.body().getData());
                    for (Datum data : list) {
                        if (data.getAccept()) {
                            acceptedList.add(data);
                        }
                    }
                    shiftListAdapter.notifyDataSetChanged();
                    mShimmerViewContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SiteData> call, Throwable t) {
                // Hides the loading placeholder and toasts the throwable's message.
                mShimmerViewContainer.setVisibility(View.GONE);
                Toast.makeText(GaurdScheduleActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

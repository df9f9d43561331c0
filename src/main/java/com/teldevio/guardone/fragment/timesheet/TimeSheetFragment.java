/*
 * Base for the timesheet tabs. Each onCreateView builds a date range from days() days ago to
 * today, adds the guard id from the saved login data and posts it to the timesheet endpoint. On a
 * true status it installs the adapter the subclass builds for the returned shifts. Subclasses
 * supply only the day count and the adapter, and because the request is made each time the view is
 * created, recreating the view fetches the data again.
 */
package com.teldevio.guardone.fragment.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.model.timesheet.Datum;
import com.teldevio.guardone.model.timesheet.TimeSheet;
import com.teldevio.guardone.utils.Preferences;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A timesheet tab: the signed-in guard's worked shifts of the last days(), shown with adapter().
 */
public abstract class TimeSheetFragment extends Fragment {

    /**
     * Number of days start_date lies before end_date, e.g. 7 puts it seven days earlier.
     */
    abstract int days();

    /**
     * Called only after a true status and while the fragment is attached, so getContext() is
     * non-null inside it.
     */
    abstract RecyclerView.Adapter<?> adapter(List<Datum> data);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a RecyclerView, which is returned as the fragment's whole
        // view.
        RecyclerView rvTimeSheet = (RecyclerView) inflater.inflate(R.layout.fragment_time_sheet, container, false);
        rvTimeSheet.setLayoutManager(new LinearLayoutManager(getContext()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        JsonObject param = new JsonObject();
        // end_date is formatted before the calendar is moved back, because add() changes this same
        // Calendar; with days() of 7, a run on the 10th of a month sends end_date the 10th and
        // start_date the 3rd.
        param.addProperty("end_date", format.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -days());
        param.addProperty("start_date", format.format(calendar.getTime()));
        try {
            // If the saved login cannot be read, the exception is only printed and the request
            // goes out without guard_id.
            LoginResponseData resData = Preferences.readObject(getContext(), "login_data");
            param.addProperty("guard_id", resData.getId());
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        ApiClient.getRetrofitClientForHeader(getContext()).create(ApiInterface.class).timeSheet(param).enqueue(new Callback<TimeSheet>() {
            @Override
            public void onResponse(Call<TimeSheet> call, Response<TimeSheet> response) {
                // getContext() is null once the fragment is detached, and returning then avoids a
                // toast or an adapter built with no context.
                if (response.body() == null || getContext() == null) {
                    return;
                }
                if (response.body().getStatus()) {
                    rvTimeSheet.setAdapter(adapter(response.body().getData()));
                } else {
                    Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TimeSheet> call, Throwable t) {
            }
        });
        return rvTimeSheet;
    }
}

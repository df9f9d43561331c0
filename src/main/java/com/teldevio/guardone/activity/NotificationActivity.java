/*
 * Reads the saved login data for the user's id, posts it to fetch that user's notifications, and
 * shows them in a vertical list, with a progress overlay while the request runs.
 */
package com.teldevio.guardone.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.NotificationAdapter;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.model.notification.NotiPost;
import com.teldevio.guardone.model.notification.NotificationModel;
import com.teldevio.guardone.utils.Preferences;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the signed-in user's notifications.
 */
public class NotificationActivity extends BackPressActivity {
    /**
     * Kept as a field so the response callback can attach its adapter.
     */
    private RecyclerView rvNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_notification, frameLayout);
        tvHeading.setText("Notifications");
        rvNotification = findViewById(R.id.rvNotification);
        rvNotification.setLayoutManager(new LinearLayoutManager(this));
        NotiPost notiPost = new NotiPost();
        // If the saved data can't be read, the request still goes out, with no user id set.
        try {
            LoginResponseData resData = Preferences.readObject(this, "login_data");
            notiPost.setUserId(resData.getId());
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).notificationList(notiPost).enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                // The overlay is hidden before the body is checked, so every response removes it.
                progressBarHandler.hide();
                if (response.body() == null) {
                    return;
                }
                // A true status with no notifications also takes the toast branch and shows the
                // server's message instead of an empty list.
                if (response.body().getStatus() && !response.body().getData().isEmpty()) {
                    rvNotification.setAdapter(new NotificationAdapter(NotificationActivity.this, response.body().getData()));
                } else {
                    Toast.makeText(NotificationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                // A failed request only removes the overlay; the list stays empty and no message
                // appears.
                progressBarHandler.hide();
            }
        });
    }
}

/*
 * Fetches the privacy text through the client without the token interceptor and shows it in an
 * AlertDialog whose single OK button only dismisses it; a failure or an empty body shows nothing.
 */
package com.teldevio.guardone.activity;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the privacy text from the server and shows it in a dialog.
 */
public class ShowPrivacyPolicy {

    public static void showDialog(Activity activity) {
        ApiClient.getRetrofitClientForAuth(activity).create(ApiInterface.class).getPrivacyData().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The activity may have finished while the request ran, and showing a dialog on it
                // then would fail with a bad window token.
                if (response.body() != null && !activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setTitle("Privacy Policy")
                            .setMessage(response.body().get("data").getAsString())
                            .setPositiveButton("OK", null)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }
}

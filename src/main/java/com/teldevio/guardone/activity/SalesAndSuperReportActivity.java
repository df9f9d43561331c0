/*
 * Sends a description and the chosen photos as a multipart report, picking the endpoint by whether
 * the launching intent carries a siteId. With one, it posts the description, site and shift ids
 * and photos to the supervisor endpoint at once. Without one, it first waits for the last known
 * location, reverse-geocodes it to an address, and posts coordinates and address to the sales
 * endpoint. Both paths end in call(), which shows the spinner, toasts the server's message and
 * resets the form only on a true status; etDescription, photos and tvPhotos come from
 * PhotoReportActivity.
 */
package com.teldevio.guardone.activity;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.utils.Utils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A supervisor's report on a site's shift (siteId and shiftId extras), or, without them, a sales
 * user's report from the current location and its address.
 */
public class SalesAndSuperReportActivity extends PhotoReportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvHeading.setText("Report");
    }

    @Override
    protected void send(String description) {
        // A non-null siteId alone selects the supervisor path; shiftId is read from the same
        // intent but is not checked.
        String siteId = getIntent().getStringExtra("siteId");
        if (siteId != null) {
            call(ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).saveSuperVisorReport(Utils.textPart(description),
                    Utils.textPart(siteId), Utils.textPart(getIntent().getStringExtra("shiftId")), Utils.imageParts("image", photos)));
            return;
        }
        // The lambda runs only if the location task succeeds, and passing this activity ties the
        // listener to its lifecycle. A null location means no fix is cached, and it is sent as
        // empty coordinates and an empty address.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
            String latitude = location == null ? "" : String.valueOf(location.getLatitude());
            String longitude = location == null ? "" : String.valueOf(location.getLongitude());
            call(ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).saveSalesReport(Utils.textPart(description),
                    Utils.textPart(latitude), Utils.textPart(longitude), Utils.textPart(address(location)), Utils.imageParts("image", photos)));
        });
    }

    /** The first address line found for the location, or "" when there is none. */
    private String address(Location location) {
        if (location == null) {
            return "";
        }
        try {
            // At most one result is asked for, and only its first address line is used.
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? "" : addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            return "";
        }
    }

    private void call(Call<JsonObject> call) {
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressBarHandler.hide();
                if (response.body() == null) {
                    return;
                }
                // The message is toasted for both outcomes, so the server's reason is shown when
                // status is false.
                Toast.makeText(SalesAndSuperReportActivity.this, response.body().get("message").getAsString(), Toast.LENGTH_SHORT).show();
                // Clearing only on success keeps the text and photos for a retry after a
                // rejection.
                if (response.body().get("status").getAsBoolean()) {
                    etDescription.setText("");
                    photos.clear();
                    tvPhotos.setText("");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
    }
}

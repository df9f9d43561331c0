/*
 * Shows a guard's home screen: it greets the logged-in user from stored login data, lists the
 * unfinished duties fetched from the server, and shows the weather for the device's position.
 * onCreate starts LocationUpdatesService with a Messenger that replies to IncomingMessageHandler,
 * and schedules a job for the same service. It asks the user to turn on location when the GPS
 * provider is off. It then gets a fix from the last known location or from one round of updates
 * and passes it to weatherApisCall. The duty list reloads on every onResume and on broadcasts
 * without the isLocation flag. Starting a duty posts the fix, copies that duty into
 * DutyDetailsSingleton and opens MyHomeActivity, while ending one removes its row.
 */
package com.teldevio.guardone.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.DutyAdapter;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.dutyend.DutyEndPost;
import com.teldevio.guardone.model.dutyend.DutyEndRes;
import com.teldevio.guardone.model.dutylist.DutyModel;
import com.teldevio.guardone.model.dutylist.DutyModelData;
import com.teldevio.guardone.model.dutystart.DutyStartPost;
import com.teldevio.guardone.model.dutystart.DutyStartRes;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.model.weather.WeatherData;
import com.teldevio.guardone.services.LocationUpdatesService;
import com.teldevio.guardone.utils.DutyDetailsSingleton;
import com.teldevio.guardone.utils.Preferences;
import com.teldevio.guardone.utils.Utils;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter callbacks, so taps on a row's start and end buttons come back to
 * dutyStartMethod and dutyEndMethod.
 */
public class HomeActivity extends BaseActivity implements DutyAdapter.DutyStart, DutyAdapter.DutyEnd, LocationListener {
    private TextView tvGuardName, tvWeatherName;
    private ImageView ivWeatherImg;

    /**
     * Holds only duties whose isFinish is false. generateDataList hands this same list instance to
     * DutyAdapter, and dutyListApisCall clears and refills it in place rather than replacing it.
     */
    private List<DutyModelData> dutyModelData;
    private DutyAdapter dutyAdapter;

    /**
     * Extra key for the Messenger that wraps IncomingMessageHandler in the intent that starts
     * LocationUpdatesService.
     */
    public static final String MESSENGER_INTENT_KEY = "msg-intent-key";
    /**
     * A new receiver is created in each registerReceivers call from onResume and unregistered in
     * onPause, so those two calls must stay paired.
     */
    private BroadcastReceiver broadcastReceiver;
    private FusedLocationProviderClient fusedLocationClient;

    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Last fix seen by the last-location lookup or the update callback; it stays null until one of
     * them delivers a non-null location.
     */
    private Location mLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into the base class's frameLayout, which must happen before initialize looks up
        // the views by id.
        getLayoutInflater().inflate(R.layout.activity_home, frameLayout);

        initialize();
        // Made with the no-argument Handler constructor while on the main thread, so messages from
        // the service are handled on the main looper.
        IncomingMessageHandler handler = new IncomingMessageHandler();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // From API 23 on, the service starts only when fine location is already granted. Below
        // that, permissions are granted at install time, so it starts without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {

                Intent serviceIntent = new Intent(HomeActivity.this, LocationUpdatesService.class);
                serviceIntent.putExtra(MESSENGER_INTENT_KEY, new Messenger(handler));

                startService(serviceIntent);
            }
        } else {
            Intent serviceIntent = new Intent(HomeActivity.this, LocationUpdatesService.class);
            serviceIntent.putExtra(MESSENGER_INTENT_KEY, new Messenger(handler));

            startService(serviceIntent);

        }

        // Scheduled whatever the permission state, unlike the direct service start above.
        Utils.scheduleJob(HomeActivity.this, LocationUpdatesService.class);

        LoginResponseData loginData = null;
        try {
            // Reads the object stored under "login_data". On IOException or ClassNotFoundException
            // the greeting keeps whatever text the layout gives it.
            loginData = Preferences.readObject(HomeActivity.this, "login_data");
            // Concatenating the Spanned into a String drops the bold styling, so the text shows
            // the name plainly.
            String name = "Good Day,  " + Html.fromHtml("<b>" + loginData.getFirstName() + " " + (loginData.getMiddleName() == null ? "" : loginData.getMiddleName() + " ") + loginData.getLastName() + "</b>");
            tvGuardName.setText(name);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        // One request, high accuracy with a 20 000 ms interval, serves both the settings check and
        // the fix requests further down.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(20 * 1000);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        SettingsClient settingsClient = LocationServices.getSettingsClient(HomeActivity.this);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        if (locationManager != null) {
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // The settings check runs only when the GPS provider is off. When GPS is on, no dialog
            // is offered.
            if (!gps_enabled) {
                Task<LocationSettingsResponse> locationSettingsResponseTask = settingsClient.checkLocationSettings(locationSettingsRequest);

                locationSettingsResponseTask.addOnSuccessListener(HomeActivity.this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                    }
                }).addOnFailureListener(HomeActivity.this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The failure is cast to ApiException to read its status code.
                        // RESOLUTION_REQUIRED shows the system dialog with request code 101, the
                        // same code the permission request below uses.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                                    resolvableApiException.startResolutionForResult(HomeActivity.this, 101);
                                } catch (IntentSender.SendIntentException sendEx) {
                                    Log.i("Constraints", "PendingIntent unable to execute request.");
                                }
                                break;
                            // This code means the dialog cannot fix the settings, so the user is
                            // told to use Settings. Any other status code falls through with no
                            // action.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Log.e("Constraints", errorMessage);
                                Toast.makeText(HomeActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }

        // Each non-null location in a delivered batch triggers a weather call and a
        // removeLocationUpdates call. Updates therefore stop after the first batch with a fix, but
        // a batch of three fixes still makes three weather calls.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                if (locationResult == null) {
                    return;
                }

                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        mLocation = location;
                        weatherApisCall(location.getLatitude(), location.getLongitude());

                        // stop requesting location updates
                        if (fusedLocationClient != null) {
                            fusedLocationClient.removeLocationUpdates(locationCallback);
                        }
                    }
                }
            }
        };

        // Only with a grant; without one, the fused client refuses the request.
        if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A null looper means the callback runs on the calling thread's looper, here the main
            // thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }

        // With neither permission held, both are requested with code 101 and no fix is tried. With
        // either one held, updates were already requested above, so both this lookup and
        // locationCallback can call weatherApisCall.
        if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        } else {
            fusedLocationClient.getLastLocation().addOnSuccessListener(HomeActivity.this, location -> {
                if (location != null) {
                    mLocation = location;

                    weatherApisCall(mLocation.getLatitude(), mLocation.getLongitude());
                } else {
                    // With no cached fix, updates are requested again; the callback above fetches
                    // the weather for the fix.
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                }
            });
        }
    }

    /**
     * Left empty. Fixes reach this class through locationCallback and the last-location listener,
     * and nothing here registers this listener.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Must run after inflation. It creates the empty duty list before generateDataList gives it to
     * the adapter.
     */
    private void initialize() {
        tvGuardName = findViewById(R.id.tvGuardName);
        ivWeatherImg = findViewById(R.id.ivWeatherImg);
        tvWeatherName = findViewById(R.id.tvWeatherName);

        dutyModelData = new ArrayList<>();

        generateDataList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so coming back from MyHomeActivity shows the server's current
        // list.
        dutyListApisCall();
        registerReceivers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Since each resume makes a new receiver,
        // unregistering here keeps at most one registered.
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Shows a progress bar, fetches duties with the header-bearing client, and keeps only
     * unfinished ones; for example, three returned duties with one finished give two rows. An
     * empty data list shows "No Duty Found", and a null body just leaves the list empty.
     */
    private void dutyListApisCall() {
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(HomeActivity.this);
        progressBarHandler.show();

        ApiInterface apiInterface = ApiClient.getRetrofitClientForHeader(HomeActivity.this).create(ApiInterface.class);
        Call<DutyModel> dutyModelCall = apiInterface.dutyList();
        dutyModelCall.enqueue(new Callback<DutyModel>() {
            @Override
            public void onResponse(@NonNull Call<DutyModel> call, @NonNull Response<DutyModel> response) {
                progressBarHandler.hide();
                // Cleared before the body is checked. A non-2xx reply, whose body Retrofit leaves
                // null, therefore still empties the rows once updateList runs.
                dutyModelData.clear();
                if (response.body() != null) {
                    if (!response.body().getData().isEmpty()) {
                        for (DutyModelData dutyModel : response.body().getData()) {
                            if (!dutyModel.getIsFinish()) {
                                dutyModelData.add(dutyModel);
                            }
                        }
                    } else {
                        Toast.makeText(HomeActivity.this, "No Duty Found", Toast.LENGTH_SHORT).show();
                    }

                }
                dutyAdapter.updateList(dutyModelData);
            }

            @Override
            public void onFailure(@NonNull Call<DutyModel> call, @NonNull Throwable t) {
                progressBarHandler.hide();
                // On a network failure the list is not cleared, so the previous rows stay on
                // screen.
                Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets up the RecyclerView once with a vertical linear layout and nested scrolling off. This
     * activity is passed twice, as the start callback and the end callback.
     */
    private void generateDataList() {
        RecyclerView rvDutyList = findViewById(R.id.rvDutyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDutyList.setLayoutManager(layoutManager);
        rvDutyList.setItemAnimator(new DefaultItemAnimator());
        rvDutyList.setNestedScrollingEnabled(false);
        dutyAdapter = new DutyAdapter(HomeActivity.this, dutyModelData, this, this);
        rvDutyList.setAdapter(dutyAdapter);
    }

    /**
     * Returns silently when no location permission is held. Otherwise it uses only the cached last
     * location, so a device with no cached fix shows "Location not found" and the duty stays
     * unstarted.
     */
    @Override
    public void dutyStartMethod(String siteId, String shiftId, Button btnStartDuty, Button btnEndDuty, ImageView dir) {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    callStartApis(siteId, shiftId, btnStartDuty, btnEndDuty, location.getLatitude(), location.getLongitude(), dir);
                } else {
                    Toast.makeText(HomeActivity.this, "Location not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the site, the shift and the fix, with coordinates turned into strings such as 12.5
     * becoming "12.5". Only a body whose status is true changes the UI: the buttons swap, the
     * directions icon is wired to maps, the matching duty goes into the singleton, and
     * MyHomeActivity opens.
     */
    private void callStartApis(String siteId, String shiftId, Button btnStartDuty, Button btnEndDuty, double latitude, double longitude, final ImageView dir) {
        DutyStartPost dutyStartPost = new DutyStartPost();
        dutyStartPost.setSiteId(siteId);
        dutyStartPost.setShiftId(shiftId);
        dutyStartPost.setCurrentLatitude(String.valueOf(latitude));
        dutyStartPost.setCurrentLongitude(String.valueOf(longitude));

        ProgressBarHandler progressBarHandler = new ProgressBarHandler(HomeActivity.this);
        progressBarHandler.show();

        ApiInterface apiInterface = ApiClient.getRetrofitClientForHeader(HomeActivity.this).create(ApiInterface.class);
        Call<DutyStartRes> dutyStartResCall = apiInterface.startDuty(dutyStartPost);
        dutyStartResCall.enqueue(new Callback<DutyStartRes>() {
            @Override
            public void onResponse(@NonNull Call<DutyStartRes> call, @NonNull Response<DutyStartRes> response) {
                progressBarHandler.hide();
                // A null body, as from a non-2xx reply, shows no toast and leaves the buttons as
                // they were.
                if (response.body() != null) {
                    Toast.makeText(HomeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus()) {
                        btnStartDuty.setVisibility(View.GONE);
                        btnEndDuty.setVisibility(View.VISIBLE);

                        // The listener captures the latitude and longitude sent with the start
                        // request. The map therefore opens at where the guard stood when starting,
                        // not at a site address.
                        dir.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String homeAddress = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + " (Label which you want)";

                                // Intent to start new activity
                                Intent intent
                                        = new Intent(Intent.ACTION_VIEW, Uri.parse(homeAddress));

                                // Setting the package and activity to open
                                intent.setClassName(
                                        "com.google.android.apps.maps",
                                        "com.google.android.maps.MapsActivity");

                                // Start the Activity
                                startActivity(intent);

                            }
                        });

                        // Matches on both siteId and shiftId. If several duties match, the last
                        // one's values are what remain; if none match, the singleton keeps its
                        // earlier values. JobDutiesActivity later reads the site, shift and duty
                        // ids from it.
                        for (DutyModelData duty : dutyModelData) {
                            if (duty.getSiteId().equals(siteId) && duty.getShiftId().equals(shiftId)) {
                                DutyDetailsSingleton dutyDetailsSingleton = DutyDetailsSingleton.getInstance();
                                dutyDetailsSingleton.setSiteId(duty.getSiteId());
                                dutyDetailsSingleton.setShiftId(duty.getShiftId());
                                dutyDetailsSingleton.setDutyId(duty.getDutyId());
                                dutyDetailsSingleton.setStartTime(duty.getStartTime());
                                dutyDetailsSingleton.setEndTime(duty.getEndTime());
                                dutyDetailsSingleton.setSiteName(duty.getSiteName());
                                dutyDetailsSingleton.setGuardName(duty.getAssignGuard());
                                dutyDetailsSingleton.setSiteAddress(duty.getSiteAddress());
                            }
                        }
                        // Opened on any true status, even when no duty in the list matched.
                        Intent intent = new Intent(HomeActivity.this, MyHomeActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DutyStartRes> call, @NonNull Throwable t) {
                progressBarHandler.hide();
                Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the duty and shift ids with noOfDays fixed at "0". The row index comes from the
     * adapter at tap time and is used only after a reply whose status is true.
     */
    @Override
    public void dutyEndMethod(int position, String dutyId, String shiftId, Button btnEndDuty) {
        DutyEndPost dutyEndPost = new DutyEndPost();
        dutyEndPost.setDutyId(dutyId);
        dutyEndPost.setShiftId(shiftId);
        dutyEndPost.setNoOfDays("0");

        ProgressBarHandler progressBarHandler = new ProgressBarHandler(HomeActivity.this);
        progressBarHandler.show();
        ApiInterface apiInterface = ApiClient.getRetrofitClientForHeader(HomeActivity.this).create(ApiInterface.class);
        Call<DutyEndRes> dutyEndResCall = apiInterface.endDuty(dutyEndPost);
        dutyEndResCall.enqueue(new Callback<DutyEndRes>() {
            @Override
            public void onResponse(Call<DutyEndRes> call, Response<DutyEndRes> response) {
                progressBarHandler.hide();
                if (response.body() != null) {
                    Toast.makeText(HomeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus()) {

                        // Removes by index, so the list must not have been reloaded between the
                        // tap and the reply for the right row to go.
                        dutyModelData.remove(position);
                        dutyAdapter.notifyItemRemoved(position);
                        // Rows after the removed one move up by one place, so they are rebound
                        // from position onward.
                        dutyAdapter.notifyItemRangeChanged(position, dutyModelData.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<DutyEndRes> call, Throwable t) {
                progressBarHandler.hide();
                Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reloads the duty list unless the intent carries isLocation set to true. A missing extra
     * defaults to false, so a plain broadcast triggers a reload.
     */
    private void registerReceivers() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!intent.getBooleanExtra("isLocation", false)) {
                    dutyListApisCall();
                }
            }
        };
        // Listens for the action "com.teldevio.guard" sent by other parts of the app.
        registerReceiver(broadcastReceiver, new IntentFilter("com.teldevio.guard"));

    }

    /**
     * Receives replies from the location service through the Messenger. MSG_LOCATION carries a
     * Location in obj, and the result is neither stored nor shown.
     */
    class IncomingMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Log.i("Constraints", "handleMessage..." + msg.toString());
            super.handleMessage(msg);

            // Only MSG_LOCATION is handled, and the cast assumes its obj is a Location. Other
            // message codes are ignored.
            switch (msg.what) {
                case LocationUpdatesService.MSG_LOCATION:
                    Location location = (Location) msg.obj;
                    DateFormat.getDateTimeInstance().format(new Date());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses a separate weather client and reads only the first entry of the weather list. The
     * isDestroyed check keeps Glide and the views from being touched after the activity is gone,
     * since Glide refuses to load for a destroyed activity.
     */
    private void weatherApisCall(double latitude, double longitude) {
        ApiInterface apiInterface = ApiClient.getRetrofitClientForWeather(HomeActivity.this).create(ApiInterface.class);
        Call<WeatherData> weatherDataCall = apiInterface.weatherDetails(latitude, longitude);
        weatherDataCall.enqueue(new Callback<WeatherData>() {
            @Override
            public void onResponse(@NonNull Call<WeatherData> call, @NonNull Response<WeatherData> response) {
                if (response.body() != null && !isDestroyed()) {
                    if (!response.body().getWeather().isEmpty()) {
                        String weatherName = response.body().getWeather().get(0).getDescription();

                        // The icon URL is the weather_icon_url string resource, then the icon
                        // code, then ".png".
                        String imgUrl = getString(R.string.weather_icon_url) + response.body().getWeather().get(0).getIcon() + ".png";
                        Glide.with(HomeActivity.this).load(imgUrl).into(ivWeatherImg);

                        // Skips empty descriptions because substring(0, 1) would throw on them.
                        // For example, "light rain" becomes "Light rain Weather".
                        if (!weatherName.isEmpty()) {
                            weatherName = weatherName.substring(0, 1).toUpperCase() + weatherName.substring(1);
                            weatherName = weatherName + " Weather";
                            tvWeatherName.setText(weatherName);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<WeatherData> call, @NonNull Throwable t) {
                // Shows the error message and leaves the weather views as they were.
                Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

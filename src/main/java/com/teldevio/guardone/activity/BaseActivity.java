/*
 * Provides the drawer-based shell shared by main screens: a layout with a toolbar, a navigation
 * drawer and a content frame that subclasses fill. The drawer header shows the guard's name and
 * address read from the saved login object, and a profile image fetched from the server on each
 * resume. Menu picks open other screens or return home by clearing the screens above it. The
 * logout pick asks for confirmation, then clears the login flag and restarts at the login screen
 * in a fresh task.
 */
package com.teldevio.guardone.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.model.profile.ProfileData;
import com.teldevio.guardone.utils.Preferences;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private TextView tvGuardNam;
    private TextView tvGuardLocation;
    private TextView tvHeadGuardNames;
    /**
     * Reloaded from preferences on every onResume and used only to fill the name and address
     * texts.
     */
    private LoginResponseData resData;
    private ImageView imgCrossMenu;
    private ImageView ivUserImage;

    public FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base2);
        frameLayout = findViewById(R.id.frameLayout);
        // initialize runs before the listeners below, because ivNotification must be bound before
        // its click listener is set.
        initialize();

        Toolbar toolbar = findViewById(R.id.toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's menu icon to the drawer; syncState then sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        View hView =  navigationView.getHeaderView(0);
        // tvGuardNam is found through the activity's view tree, while the other header views come
        // from the header view returned by getHeaderView(0).
        tvGuardNam =findViewById(R.id.tvGuardNam);
        tvHeadGuardNames = hView.findViewById(R.id.tvHeadGuardNames);
        tvGuardLocation = hView.findViewById(R.id.tvGuardLocation);
        imgCrossMenu =hView.findViewById(R.id.imgCrossMenu);
        ivUserImage =hView.findViewById(R.id.ivUserImage);
        imgCrossMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);
            }
        });

        ivNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this, NotificationActivity.class));
            }
        });

        ivUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this, ProfileActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only a back press with the drawer closed leaves the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Home is skipped when already on HomeActivity; otherwise CLEAR_TOP removes the
            // activities above an existing HomeActivity in the stack.
            if (!(this instanceof HomeActivity))
            {
                Intent intent =new Intent(this,HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (id == R.id.nav_notification) {
            startActivity(new Intent(BaseActivity.this, NotificationActivity.class));
        } else if (id == R.id.nav_map) {
            // The map opens with a fixed title, description and coordinates passed as string
            // extras, for example latS "-33.86".
            Intent intent = new Intent(BaseActivity.this, MapsActivity.class);
            intent.putExtra("title", "Sydney");
            intent.putExtra("description", "Australia");
            intent.putExtra("latS", "-33.86");
            intent.putExtra("lngS", "151.20");
            startActivity(intent);
        } else if (id == R.id.nav_calender) {
            startActivity(new Intent(BaseActivity.this, GaurdScheduleActivity.class));
        } else if (id == R.id.nav_feedback) {
            startActivity(new Intent(BaseActivity.this, FeedbackActivity.class));
        } else if (id == R.id.nav_logout) {
            showAlertPopup("Are you sure you want to signout ?", "");
        }
        // The drawer is closed for every item, including logout, before the dialog is answered.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    //Alert............
    private void showAlertPopup(String show_msg, String error) {
        final AlertDialog.Builder alert_diaBuilder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by tapping outside it or pressing back, so Yes or No must
        // be picked.
        alert_diaBuilder.setMessage(show_msg).setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // With the flags below, the login screen starts in an emptied task, so
                        // back from it cannot reach the signed-in screens.
                        Intent intent
                                = new Intent(BaseActivity.this, LoginActivity.class);
                        // set the new task and clear flags
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Preferences.saveBoolean(BaseActivity.this, "is_login", false);
                        startActivity(intent);
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alerts = alert_diaBuilder.create();
        alerts.show();
    }

    ImageView ivNotification;

    private void initialize() {
        ivNotification = findViewById(R.id.ivNotification);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the profile image is fetched again and the header
        // names are reread every time.
        myProfileApisCall();
        try {
            resData = Preferences.readObject(BaseActivity.this, "login_data");
            // The middle name and its trailing space are added only when it is non-null; for
            // example first "A", middle null, last "C" gives "A C", and middle "B" gives "A B C".
            tvGuardNam.setText(resData.getFirstName()+" "+(resData.getMiddleName() == null ? "" : resData.getMiddleName()+" ")+resData.getLastName());
            tvHeadGuardNames.setText(resData.getFirstName()+" "+(resData.getMiddleName() == null ? "" : resData.getMiddleName()+" ")+resData.getLastName());
            tvGuardLocation.setText(resData.getAddress());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    private void myProfileApisCall() {
        Call<ProfileData> call= ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).profileData();
        call.enqueue(new Callback<ProfileData>() {
            @Override
            public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
                // A reply that comes after the screen is gone, or without personal details, is dropped.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getPersonal() != null && !isDestroyed()) {
                    Glide.with(BaseActivity.this).load(response.body().getData().getPersonal().getProfileImage()).into(ivUserImage);
                }
            }

            @Override
            public void onFailure(Call<ProfileData> call, Throwable t) {

            }
        });
    }


}

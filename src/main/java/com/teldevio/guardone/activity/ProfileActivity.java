/*
 * Shows the signed-in user's profile in editable fields with a picture, and takes the user id for
 * both updates from the saved login data. Save posts the edited personal fields as one update.
 * Choosing a new picture uploads it at once from onActivityResult, without pressing save, and
 * shows the image the server returns. Change password only passes the typed current password on to
 * SetNewPasswordActivity as oldPass.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.model.profile.ProfileData;
import com.teldevio.guardone.model.profileupdate.ProfilePicModel;
import com.teldevio.guardone.model.profileupdates.Personal;
import com.teldevio.guardone.model.profileupdates.ProfileUpdatePost;
import com.teldevio.guardone.model.profileupdates.ProfileUpdateRes;
import com.teldevio.guardone.utils.Preferences;
import com.teldevio.guardone.utils.Utils;
import com.teldevio.guardone.utils.camera.OpenCamera;

import java.io.IOException;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's personal data and picture: shown, edited and saved; the picture is changed
 * through OpenCamera, and the password on SetNewPasswordActivity.
 */
public class ProfileActivity extends BackPressActivity {
    private EditText etFirstName, etMiddleName, etLastName, etEmail, etMobile, etAddress, etCurrentPass;
    private ImageView ivProfile;
    /**
     * Read once from login_data in onCreate; if that read fails, it stays null and is passed as it
     * is to both updates.
     */
    private String guardId;
    /**
     * Path reported by OpenCamera's callback, passed to Utils.pickedPhoto along with the result
     * data.
     */
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_profile, frameLayout);
        tvHeading.setText("Profile");
        etFirstName = findViewById(R.id.etFirstName);
        etMiddleName = findViewById(R.id.etMiddleName);
        etLastName = findViewById(R.id.etLastName);
        etEmail = findViewById(R.id.etEmail);
        etMobile = findViewById(R.id.etMobile);
        etAddress = findViewById(R.id.etAddress);
        etCurrentPass = findViewById(R.id.etCurrentPass);
        ivProfile = findViewById(R.id.ivProfile);
        try {
            LoginResponseData resData = Preferences.readObject(this, "login_data");
            guardId = resData.getId();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        ivProfile.setOnClickListener(v -> new OpenCamera(this, path -> cameraPath = path).showCameraGalaryPopup());
        findViewById(R.id.btnSave).setOnClickListener(v -> saveProfile());
        // The current password is only checked for being non-empty here; this screen passes it on
        // as oldPass without verifying it.
        findViewById(R.id.btnChangePass).setOnClickListener(v -> {
            String current = etCurrentPass.getText().toString().trim();
            if (current.isEmpty()) {
                Toast.makeText(this, "Enter Your Current Password", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(this, SetNewPasswordActivity.class).putExtra("oldPass", current));
            }
        });
        // Loaded after the views are bound, since the callback writes straight into them.
        loadProfile();
    }

    private void loadProfile() {
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).profileData().enqueue(new Callback<ProfileData>() {
            @Override
            public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
                // The response can arrive after the screen is closed, so a destroyed activity is
                // skipped before its views and Glide are touched; a body without data is skipped
                // too.
                if (response.body() == null || response.body().getData() == null || isDestroyed()) {
                    return;
                }
                Personal personal = response.body().getData().getPersonal();
                etFirstName.setText(personal.getFirstName());
                etMiddleName.setText(personal.getMiddleName());
                etLastName.setText(personal.getLastName());
                etEmail.setText(personal.getEmail());
                etMobile.setText(personal.getMobileNumber());
                etAddress.setText(personal.getAddress());
                // The placeholder shows until the image URL loads.
                Glide.with(ProfileActivity.this).load(personal.getProfileImage()).placeholder(R.drawable.ic_placeholder).into(ivProfile);
            }

            @Override
            public void onFailure(Call<ProfileData> call, Throwable t) {
            }
        });
    }

    private void saveProfile() {
        // Every field is sent trimmed and unchecked, so a cleared field goes up as an empty
        // string.
        Personal personal = new Personal();
        personal.setFirstName(etFirstName.getText().toString().trim());
        personal.setMiddleName(etMiddleName.getText().toString().trim());
        personal.setLastName(etLastName.getText().toString().trim());
        personal.setEmail(etEmail.getText().toString().trim());
        personal.setMobileNumber(etMobile.getText().toString().trim());
        personal.setAddress(etAddress.getText().toString().trim());
        ProfileUpdatePost profileUpdatePost = new ProfileUpdatePost();
        profileUpdatePost.setGuardId(guardId);
        profileUpdatePost.setPersonal(personal);
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).profileUpdates(profileUpdatePost).enqueue(new Callback<ProfileUpdateRes>() {
            @Override
            public void onResponse(Call<ProfileUpdateRes> call, Response<ProfileUpdateRes> response) {
                progressBarHandler.hide();
                if (response.body() != null) {
                    // The server's message shows whatever the status, and the screen stays open.
                    Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileUpdateRes> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String photo = resultCode == RESULT_OK ? Utils.pickedPhoto(this, requestCode, data, cameraPath) : null;
        // A cancelled pick, or one that Utils.pickedPhoto turns into null, uploads nothing.
        if (photo == null) {
            return;
        }
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        // The upload carries the user id and one image part named image, built from a one-item
        // list.
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class)
                .profilePicUpdate(Utils.textPart(guardId), Utils.imageParts("image", Collections.singletonList(photo)))
                .enqueue(new Callback<ProfilePicModel>() {
                    @Override
                    public void onResponse(Call<ProfilePicModel> call, Response<ProfilePicModel> response) {
                        progressBarHandler.hide();
                        if (response.body() == null) {
                            return;
                        }
                        Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // The picture changes only on a true status while the screen is alive, and
                        // it shows the URL the server returns rather than the local file.
                        if (response.body().getStatus() && !isDestroyed()) {
                            Glide.with(ProfileActivity.this).load(response.body().getProfileImage()).into(ivProfile);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfilePicModel> call, Throwable t) {
                        // A failed upload only removes the overlay; the old picture stays.
                        progressBarHandler.hide();
                    }
                });
    }
}

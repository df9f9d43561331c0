package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.jobdutydetails.JobDutySend;
import com.teldevio.guardone.utils.Utils;
import com.teldevio.guardone.utils.camera.OpenCamera;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a job duty's result: a description and any photos taken or picked through OpenCamera.
 */
public class JobDutiesDetailsActivity extends BackPressActivity {
    private final List<String> photos = new ArrayList<>();
    private String cameraPath;
    private TextView tvPhotos;
    private EditText etDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_job_duties_details, frameLayout);
        tvHeading.setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvRepeat)).setText("Repeat every " + getIntent().getStringExtra("repeathour") + " h " + getIntent().getStringExtra("repeatmin") + " min");
        etDescription = findViewById(R.id.etDescription);
        tvPhotos = findViewById(R.id.tvPhotos);
        findViewById(R.id.ivAddPhoto).setOnClickListener(v -> new OpenCamera(this, path -> cameraPath = path).showCameraGalaryPopup());
        findViewById(R.id.btnSend).setOnClickListener(v -> send());
    }

    private void send() {
        String description = etDescription.getText().toString().trim();
        if (description.isEmpty()) {
            Toast.makeText(this, "Enter Description", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class)
                .jobDutySendApis(Utils.textPart(getIntent().getStringExtra("jobdutyid")), Utils.textPart(description), Utils.imageParts("image", photos))
                .enqueue(new Callback<JobDutySend>() {
                    @Override
                    public void onResponse(Call<JobDutySend> call, Response<JobDutySend> response) {
                        progressBarHandler.hide();
                        if (response.body() != null) {
                            Toast.makeText(JobDutiesDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            if (response.body().getStatus()) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JobDutySend> call, Throwable t) {
                        progressBarHandler.hide();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String photo = resultCode == RESULT_OK ? Utils.pickedPhoto(this, requestCode, data, cameraPath) : null;
        if (photo != null) {
            photos.add(photo);
            tvPhotos.setText(photos.size() + " photo(s)");
        }
    }
}

/*
 * Base for screens that send a description with photos. It inflates the shared layout and opens
 * OpenCamera's camera or gallery choice from the add-photo button. Each returned photo path is
 * appended to photos, and the subclass's send is called only when the trimmed description is
 * non-empty.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.teldevio.guardone.R;
import com.teldevio.guardone.utils.Utils;
import com.teldevio.guardone.utils.camera.OpenCamera;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that sends a description with photos taken or picked through OpenCamera; an empty
 * description is refused.
 */
public abstract class PhotoReportActivity extends BackPressActivity {
    /**
     * Grows by one path per picked photo and is not cleared here, so send sees every photo added
     * since the screen opened.
     */
    protected final List<String> photos = new ArrayList<>();
    private String cameraPath;
    protected TextView tvInfo;
    protected TextView tvPhotos;
    protected EditText etDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_photo_report, frameLayout);
        tvInfo = findViewById(R.id.tvInfo);
        etDescription = findViewById(R.id.etDescription);
        tvPhotos = findViewById(R.id.tvPhotos);
        findViewById(R.id.ivAddPhoto).setOnClickListener(v -> new OpenCamera(this, path -> cameraPath = path).showCameraGalaryPopup());
        findViewById(R.id.btnSend).setOnClickListener(v -> {
            String description = etDescription.getText().toString().trim();
            if (description.isEmpty()) {
                Toast.makeText(this, "Enter Description", Toast.LENGTH_SHORT).show();
            } else {
                send(description);
            }
        });
    }

    /**
     * Called with the trimmed, non-empty description; photos holds the paths to attach.
     */
    protected abstract void send(String description);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String photo = resultCode == RESULT_OK ? Utils.pickedPhoto(this, requestCode, data, cameraPath) : null;
        if (photo != null) {
            photos.add(photo);
            // After the third photo this reads "3 photo(s)".
            tvPhotos.setText(photos.size() + " photo(s)");
        }
    }
}

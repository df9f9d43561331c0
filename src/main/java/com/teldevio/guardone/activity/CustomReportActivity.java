/*
 * Loads the report types for the current duty's site, shows them in a horizontal row, and selects
 * the first one without a tap. Selecting a type fetches its fields. showFields then builds a label
 * and an input for each field: a Spinner for dropdowns, a tappable ImageView for images, and an
 * EditText for anything else. The fields and inputs lists run in parallel, and save() walks them
 * together to turn each value into a multipart text part or photo part. A photo picked through
 * OpenCamera is stored as the tapped ImageView's tag, and save() reads that tag as the field's
 * value.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.CustomReportAdapter;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.customfields.CustField;
import com.teldevio.guardone.model.customfields.CustFieldPost;
import com.teldevio.guardone.model.customfields.Datum;
import com.teldevio.guardone.model.customreport.CustomPost;
import com.teldevio.guardone.model.customreport.CustomReport;
import com.teldevio.guardone.utils.DutyDetailsSingleton;
import com.teldevio.guardone.utils.Utils;
import com.teldevio.guardone.utils.camera.OpenCamera;
import com.teldevio.guardone.utils.camera.TakeImageListener;
import com.teldevio.guardone.utils.constants.FieldsType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills and sends one of the site's custom reports: one input each field, by its FieldsType.
 */
public class CustomReportActivity extends BackPressActivity implements CustomReportAdapter.SelectReportType, TakeImageListener {
    /**
     * Kept in step with inputs: showFields adds to both in the same loop pass and clears both
     * together, so fields.get(i) names the value read from inputs.get(i).
     */
    private final List<Datum> fields = new ArrayList<>();
    private final List<View> inputs = new ArrayList<>();
    private LinearLayout llFields;
    private String reportId;
    /**
     * The ImageView tapped last; the next photo returned to onActivityResult is attached to it, so
     * tapping another image field sends the next photo there.
     */
    private View imageTarget;
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_custom_report, frameLayout);
        tvHeading.setText("Custom Report");
        llFields = findViewById(R.id.llFields);
        RecyclerView rvReportTypes = findViewById(R.id.rvReportTypes);
        rvReportTypes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        findViewById(R.id.btnSave).setOnClickListener(v -> save());
        CustomPost customPost = new CustomPost();
        customPost.setSiteId(DutyDetailsSingleton.getInstance().getSiteId());
        // The site id comes from DutyDetailsSingleton, so a duty must be set before this screen
        // opens; a failed request or a missing body leaves the type row and the form empty.
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).customReport(customPost).enqueue(new Callback<CustomReport>() {
            @Override
            public void onResponse(Call<CustomReport> call, Response<CustomReport> response) {
                if (response.body() == null) {
                    return;
                }
                // A true status with an empty list also takes the toast branch, since there is no
                // first type to select.
                if (response.body().getStatus() && !response.body().getData().isEmpty()) {
                    rvReportTypes.setAdapter(new CustomReportAdapter(CustomReportActivity.this, response.body().getData(), CustomReportActivity.this));
                    selectReport(response.body().getData().get(0));
                } else {
                    Toast.makeText(CustomReportActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomReport> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the id that save() will send, then replaces the shown fields when the server answers;
     * a false status or missing body leaves the previous fields in place.
     */
    @Override
    public void selectReport(com.teldevio.guardone.model.customreport.Datum datum) {
        reportId = datum.getReportId();
        CustFieldPost custFieldPost = new CustFieldPost();
        custFieldPost.setReportId(reportId);
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).customReportFields(custFieldPost).enqueue(new Callback<CustField>() {
            @Override
            public void onResponse(Call<CustField> call, Response<CustField> response) {
                if (response.body() != null && response.body().getStatus()) {
                    showFields(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<CustField> call, Throwable t) {
            }
        });
    }

    /**
     * Clearing both lists and the container first makes each selection replace the form instead of
     * appending to it.
     */
    private void showFields(List<Datum> data) {
        fields.clear();
        inputs.clear();
        llFields.removeAllViews();
        for (Datum field : data) {
            TextView label = new TextView(this);
            label.setText(field.getFieldName());
            llFields.addView(label);
            View input;
            // The constant is on the left, so a field whose type is null compares false and gets
            // an EditText.
            if (FieldsType.DROPDOWN.equals(field.getFieldType())) {
                Spinner spinner = new Spinner(this);
                spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, field.getOptions()));
                input = spinner;
            } else if (FieldsType.IMAGE.equals(field.getFieldType())) {
                ImageView image = new ImageView(this);
                image.setImageResource(R.drawable.ic_placeholder);
                image.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
                image.setOnClickListener(this::setImageListener);
                input = image;
            } else {
                input = new EditText(this);
            }
            llFields.addView(input);
            fields.add(field);
            inputs.add(input);
        }
    }

    @Override
    public void setImageListener(View view) {
        imageTarget = view;
        new OpenCamera(this, path -> cameraPath = path).showCameraGalaryPopup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result is read; a cancelled pick leaves the target's tag and picture
        // unchanged.
        String photo = resultCode == RESULT_OK ? Utils.pickedPhoto(this, requestCode, data, cameraPath) : null;
        if (photo != null && imageTarget != null) {
            // The tag is the field's value for save(); an image field that was never filled keeps
            // a null tag and stops save() at the empty check.
            imageTarget.setTag(photo);
            Glide.with(this).load(new File(photo)).into((ImageView) imageTarget);
        }
    }

    private void save() {
        List<MultipartBody.Part> texts = new ArrayList<>();
        List<MultipartBody.Part> photos = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            String name = fields.get(i).getFieldName();
            View input = inputs.get(i);
            // A Spinner gives its selected item through String.valueOf, so a spinner with no
            // options yields the text "null", which passes the empty check; EditText text is
            // trimmed, so spaces alone count as empty; an ImageView gives its tag path.
            String value = input instanceof Spinner ? String.valueOf(((Spinner) input).getSelectedItem())
                    : input instanceof EditText ? ((EditText) input).getText().toString().trim()
                    : (String) input.getTag();
            // The first missing value stops the whole save with a toast and nothing is sent; for a
            // blank field named Gate the message reads "Enter Gate".
            if (value == null || value.isEmpty()) {
                Toast.makeText(this, "Enter " + name, Toast.LENGTH_SHORT).show();
                return;
            }
            if (input instanceof ImageView) {
                // Each photo becomes one part named after its field, taken as element 0 of the
                // array Utils.imageParts builds from a one-item list.
                photos.add(Utils.imageParts(name, Collections.singletonList(value))[0]);
            } else {
                texts.add(MultipartBody.Part.createFormData(name, value));
            }
        }
        DutyDetailsSingleton duty = DutyDetailsSingleton.getInstance();
        // A zero-length array that serves both as the type hint for toArray and as the empty value
        // for the part arrays this form does not fill.
        MultipartBody.Part[] none = new MultipartBody.Part[0];
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).saveCustomWriteReport(Utils.textPart(reportId),
                texts.toArray(none), photos.toArray(none), none, none,
                Utils.textPart(duty.getSiteId()), Utils.textPart(duty.getDutyId()), Utils.textPart(duty.getShiftId()), none).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressBarHandler.hide();
                if (response.body() != null) {
                    // The message shows for any body, but only a true status closes the screen, so
                    // a rejected report keeps the filled form for another try.
                    Toast.makeText(CustomReportActivity.this, response.body().get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    if (response.body().get("status").getAsBoolean()) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed request only removes the progress overlay, with no message, and the
                // form stays as filled.
                progressBarHandler.hide();
            }
        });
    }
}

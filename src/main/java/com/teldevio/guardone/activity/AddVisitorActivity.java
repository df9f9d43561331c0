/*
 * Collects a visitor's details on a form placed inside the back-button shell and posts them to the
 * server for the current duty. onCreate inflates the form into the inherited frame, binds the
 * fields and, on save, checks them in a fixed order, showing one toast for the first empty field.
 * Only when all six fields are filled does addVisitorApisCall build the request. It uses the
 * trimmed text plus the duty id held by DutyDetailsSingleton and sends it asynchronously. A reply
 * with a true status closes the screen.
 */
package com.teldevio.guardone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.addvisitor.AddVisitorPost;
import com.teldevio.guardone.model.addvisitor.VisitorRes;
import com.teldevio.guardone.utils.DutyDetailsSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVisitorActivity extends BackPressActivity {

    private EditText etPurposeOfVisit;
    private EditText etAddress;
    private EditText etVisitorName;
    private EditText etPhoneNo;
    private EditText etPhoneCountryCode;
    private EditText etDrivingLicense;
    private Button btnSaveVisitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form goes into frameLayout, which BackPressActivity.onCreate sets up, so
        // super.onCreate must run first or the container and tvHeading would still be null.
        getLayoutInflater().inflate(R.layout.activity_add_visitor, frameLayout);
        tvHeading.setText("Add Visitors");
        // initialize must come before the listener below, because the click handler reads the
        // fields it assigns.
        initialize();
        btnSaveVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and stop at the first blank field, and whitespace-only
                // input counts as blank because of trim; for example, a filled name with an empty
                // license shows only the license toast.
                if (etVisitorName.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(AddVisitorActivity.this, "Enter Visitor Name", Toast.LENGTH_SHORT).show();

                }
                else if (etDrivingLicense.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(AddVisitorActivity.this, "Enter Driving License", Toast.LENGTH_SHORT).show();

                }
                else if (etAddress.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(AddVisitorActivity.this, "Enter Address", Toast.LENGTH_SHORT).show();

                }
                else if (etPurposeOfVisit.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(AddVisitorActivity.this, "Enter Purpose Of Visit", Toast.LENGTH_SHORT).show();

                }
                else if (etPhoneCountryCode.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(AddVisitorActivity.this, "Enter Country code", Toast.LENGTH_SHORT).show();

                }
                else if (etPhoneNo.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(AddVisitorActivity.this, "Enter Phone Number", Toast.LENGTH_SHORT).show();

                }
                else {
                    addVisitorApisCall();
                }
            }
        });

    }

    private void addVisitorApisCall() {

        // The duty id comes from shared singleton state, not from the form, so the visitor is tied
        // to whatever duty id the singleton holds at the moment of saving.
        String dId =DutyDetailsSingleton.getInstance().getDutyId();

        AddVisitorPost addVisitorPost = new AddVisitorPost();
        addVisitorPost.setDutyId(dId);
        addVisitorPost.setName(etVisitorName.getText().toString().trim());
        addVisitorPost.setDriverLicense(etDrivingLicense.getText().toString().trim());
        addVisitorPost.setAddress(etAddress.getText().toString().trim());
        addVisitorPost.setPurpose(etPurposeOfVisit.getText().toString().trim());
        addVisitorPost.setCountryCode(etPhoneCountryCode.getText().toString().trim());
        addVisitorPost.setMobileNumber(etPhoneNo.getText().toString().trim());

        // The spinner is shown before the call and hidden in both callbacks, so every outcome
        // clears it.
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        Call<VisitorRes> call = ApiClient.getRetrofitClientForHeader(this).create(ApiInterface.class).addVisitor(addVisitorPost);
        call.enqueue(new Callback<VisitorRes>() {
            @Override
            public void onResponse(Call<VisitorRes> call, Response<VisitorRes> response) {
                progressBarHandler.hide();
                // A null body, as Retrofit gives for a non-2xx reply, shows nothing; when a body
                // arrives its message is shown, and the screen stays open unless status is true so
                // the entry can be corrected and resent.
                if (response.body()!=null)
                {
                    Toast.makeText(AddVisitorActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus())
                    {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<VisitorRes> call, Throwable t) {
                progressBarHandler.hide();
                // Network or parsing failures show the throwable's message as a toast, and the
                // form keeps its entered values.
                Toast.makeText(AddVisitorActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initialize() {
        etVisitorName       = findViewById(R.id.etVisitorName);
        etDrivingLicense       = findViewById(R.id.etDrivingLicense);
        etAddress              = findViewById(R.id.etAddress);
        etPhoneCountryCode  = findViewById(R.id.etPhoneCountryCode);
        etPhoneNo           = findViewById(R.id.etPhoneNo);
        etPurposeOfVisit    = findViewById(R.id.etPurposeOfVisit);

        btnSaveVisitor        = findViewById(R.id.btnSaveVisitor);
    }
}

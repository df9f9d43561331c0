/*
 * Collects a new password twice, checks that the two entries match, and posts it with the old
 * password to the update-password endpoint. The old password comes from the "oldPass" extra of the
 * launching intent, which onCreate reads before binding views and wiring the button. The request
 * runs asynchronously through Retrofit. A progress overlay is shown before the call and hidden
 * first thing in both callbacks, and the outcome is reported only by toast.
 */
package com.teldevio.guardone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.updatepass.UpdatePassPost;
import com.teldevio.guardone.model.updatepass.UpdatePassRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetNewPasswordActivity extends AppCompatActivity {

    /**
     * Starts empty so the request has an old password even without extras, but bundle.getString
     * returns null when extras exist without the "oldPass" key.
     */
    String oldPass = "";
    private EditText etNewPass, etConfirmNewPass;
    private Button btnUpdatePass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);


        Bundle bundle = getIntent().getExtras();
        if (bundle!=null)
        {
            oldPass = bundle.getString("oldPass");
        }

        // Must run before setOnClickListener below, since btnUpdatePass is null until init binds
        // it.
        init();

        btnUpdatePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePassApisCall();
            }
        });
    }

    private void init() {
        etNewPass = findViewById(R.id.etNewPass);
        etConfirmNewPass = findViewById(R.id.etConfirmNewPass);
        btnUpdatePass = findViewById(R.id.btnUpdatePass);
    }

    /**
     * Sends the new password only when the confirm field matches it.
     */
    private void updatePassApisCall() {
        // Both fields are trimmed before the comparison, so "abc " and "abc" match and the trimmed
        // value is sent; two empty fields also match, sending an empty password.
        String newPassword = etNewPass.getText().toString().trim();
        if (!newPassword.equals(etConfirmNewPass.getText().toString().trim())) {
            Toast.makeText(this, "Confirm password is not match with new password", Toast.LENGTH_SHORT).show();
            return;
        }

        UpdatePassPost updatePassPost = new UpdatePassPost();
        updatePassPost.setOldPassword(oldPass);
        updatePassPost.setNewPassword(newPassword);

        ProgressBarHandler progressBarHandler = new ProgressBarHandler(SetNewPasswordActivity.this);
        progressBarHandler.show();

        // Retrofit's enqueue runs the request off the main thread and delivers the callbacks back
        // on it, so touching views there is fine.
        Call<UpdatePassRes> call = ApiClient.getRetrofitClientForHeader(SetNewPasswordActivity.this).create(ApiInterface.class).updatePass(updatePassPost);
        call.enqueue(new Callback<UpdatePassRes>() {
            @Override
            public void onResponse(Call<UpdatePassRes> call, Response<UpdatePassRes> response) {
                progressBarHandler.hide();

                // Retrofit leaves body() null for non-2xx responses, so those end silently with
                // the overlay hidden and no toast.
                if (response.body() == null) {
                    return;
                }

                // Both branches show the server's message; status does not change the outcome, and
                // the screen stays open either way.
                if (response.body().getStatus()) {
                    Toast.makeText(SetNewPasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SetNewPasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdatePassRes> call, Throwable t) {
                progressBarHandler.hide();
                // Network and response-conversion errors arrive here, and the exception text is
                // shown as-is.
                Toast.makeText(SetNewPasswordActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Lets a user ask for a password reset by user name. A click on the submit layout checks that the
 * trimmed field is not empty, then posts the name through the auth Retrofit client while a
 * progress indicator shows. When a body arrives, its message is toasted, and only a true status
 * opens the login screen and closes this one. The screen also shows the app version, a privacy
 * policy link and the device GUID.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.forgetpass.ForgetPassRes;
import com.teldevio.guardone.model.forgetpass.ForgetPost;
import com.teldevio.guardone.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassActivity extends AppCompatActivity {

    private EditText etUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        getSupportActionBar().hide();

        etUserName = findViewById(R.id.etUserName);

        RelativeLayout btnSubmit = findViewById(R.id.rrl);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, so a name of three spaces is refused with
                // a toast and no request is sent.
                if (etUserName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ForgetPassActivity.this, "Enter Your User Name", Toast.LENGTH_SHORT).show();
                } else {
                    forgetPassApisCall();
                }
            }
        });


        TextView tv_version = findViewById(R.id.tv_version);
        tv_version.setText(Utils.getAppVersion(this));
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPrivacyPolicy.showDialog(ForgetPassActivity.this);
            }
        });
        TextView guid = findViewById(R.id.guid);

        try {
            // A failure to read the GUID is only logged, so the screen still opens with the
            // label's layout text.
            guid.setText(Utils.getDeviceGUID(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forgetPassApisCall() {
        ForgetPost post = new ForgetPost();
        // The name is trimmed again here, so the server gets the same value the empty check
        // tested.
        post.setUsername(etUserName.getText().toString().trim());
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class).forgetPass(post).enqueue(new Callback<ForgetPassRes>() {
            @Override
            public void onResponse(Call<ForgetPassRes> call, Response<ForgetPassRes> response) {
                // The indicator is hidden before the body is checked, so it also goes away on an
                // empty body.
                progressBarHandler.hide();
                if (response.body() != null) {
                    Toast.makeText(ForgetPassActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // On a false status the user stays here with the toasted message and can edit
                    // the name and resubmit.
                    if (response.body().getStatus()) {
                        startActivity(new Intent(ForgetPassActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgetPassRes> call, Throwable t) {
                // A network failure only hides the indicator; no message is shown.
                progressBarHandler.hide();
            }
        });


    }
}

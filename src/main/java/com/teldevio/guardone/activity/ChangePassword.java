/*
 * Lets a user set a new password after sign-in and then sends them to the start screen for their
 * role. The old password arrives as the oldPass intent extra, and the new one is checked for
 * length and match before both are sent in one asynchronous request. On a true status the login
 * flag is saved as true, and the stored login object's user type picks the next screen, after
 * which this screen closes. The screen also shows the app version, a device identifier and a
 * privacy policy link.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.model.updatepass.UpdatePassPost;
import com.teldevio.guardone.model.updatepass.UpdatePassRes;
import com.teldevio.guardone.utils.Preferences;
import com.teldevio.guardone.utils.Utils;
import com.teldevio.guardone.utils.constants.UserType;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassword extends AppCompatActivity {
    private EditText etPassword;
    /**
     * Set once from the oldPass intent extra in onCreate and sent unchanged with the update.
     */
    private String oldPass;
    private EditText etPassConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        getSupportActionBar().hide();
        etPassword=findViewById(R.id.etPassword);
        etPassConfirm=findViewById(R.id.etPassConfirm);
        oldPass = getIntent().getStringExtra("oldPass");
        TextView versionName = findViewById(R.id.tv_version);
        versionName.setText(Utils.getAppVersion(this));

        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPrivacyPolicy.showDialog(ChangePassword.this);
            }
        });

        TextView guid =findViewById(R.id.guid);
        // A failure to read the device id is only logged, so the screen still opens with that text
        // as the layout defines it.
        try {
            guid.setText(Utils.getDeviceGUID(this));
        } catch (Exception e) {
            e.printStackTrace();
        }


        findViewById(R.id.btnUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String newPass = etPassword.getText().toString().trim();
                String confimPass = etPassConfirm.getText().toString().trim();
                // Validation stops the click before any request, so bad input starts no spinner
                // and no call.
                if(!checkValid(newPass,confimPass))
                {
                    return;
                }
                //old pass, new pass

                UpdatePassPost updatePassPost =new UpdatePassPost();
                updatePassPost.setOldPassword(oldPass);
                // checkValid has already ensured both fields are equal, so sending the confirm
                // value is the same as sending newPass.
                updatePassPost.setNewPassword(confimPass);
                ProgressBarHandler progressBarHandler =new ProgressBarHandler(ChangePassword.this);
                progressBarHandler.show();
                Call<UpdatePassRes> call = ApiClient.getRetrofitClientForHeader(ChangePassword.this).create(ApiInterface.class).updatePass(updatePassPost);
                call.enqueue(new Callback<UpdatePassRes>() {
                    @Override
                    public void onResponse(Call<UpdatePassRes> call, Response<UpdatePassRes> response) {
                        progressBarHandler.hide();
                        if (response.body() !=null) {
                            Toast.makeText(ChangePassword.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // A false status shows the server message and leaves the user here to
                            // retry, with nothing saved.
                            if (!response.body().getStatus()) {
                                return;
                            }

                            // is_login is set true only after the server accepts the change, which
                            // is what lets later launches treat the session as logged in.
                            Preferences.saveBoolean(ChangePassword.this, "is_login", true);
                            try {
                                LoginResponseData resData = Preferences.readObject(ChangePassword.this, "login_data");

                                // The switch has no default, so a user type matching none of the
                                // three cases starts no screen, yet finish still closes this one.
                                switch (resData.getUserType()) {
                                    case UserType.GUARD:
                                        startActivity(new Intent(ChangePassword.this, HomeActivity.class));
                                        break;
                                    case UserType.SALES:
                                        startActivity(new Intent(ChangePassword.this, SalesAndSuperReportActivity.class));
                                        break;
                                    case UserType.SUPERVISOR:
                                        startActivity(new Intent(ChangePassword.this, SiteActivity.class));
                                        break;
                                }
                                finish();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(ChangePassword.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (ClassNotFoundException e) {
                                Toast.makeText(ChangePassword.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdatePassRes> call, Throwable t) {
                        progressBarHandler.hide();
                        Toast.makeText(ChangePassword.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private boolean checkValid(String newPass, String cfPass) {
        // Each field needs at least six characters after trimming; for example "abc12" (five)
        // fails the first check. The new password is checked first, then the confirm field, then
        // equality, and only the first failing rule is reported.
        if (newPass.isEmpty() || newPass.length()<6)
        {
            Toast.makeText(this, "Please Enter New Password", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (cfPass.isEmpty() || cfPass.length()<6)
        {
            Toast.makeText(this, "Please Enter Confirm Password", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!cfPass.equals(newPass))
        {
            Toast.makeText(this, "Confirm password is not match with new password", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}

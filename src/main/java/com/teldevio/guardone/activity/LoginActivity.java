/*
 * Decides at launch between the sign-in form and a saved session. An isLogout extra clears
 * is_login. While is_login is set, the saved login_data gives the user type that openHome routes
 * on, and the form is never shown. Otherwise login() checks the inputs, posts them, and stores the
 * returned data under login_data before branching. A first login goes to ChangePassword without
 * setting is_login, so the next launch asks for sign-in again; any other login sets is_login and
 * opens the home screen for its user type.
 */
package com.teldevio.guardone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.login.LoginPost;
import com.teldevio.guardone.model.login.LoginResponse;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.utils.Preferences;
import com.teldevio.guardone.utils.Utils;
import com.teldevio.guardone.utils.constants.UserType;
import com.teldevio.guardone.validator.PassWordValidator;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs the user in, or goes straight to the saved user's home while is_login is
 * saved. An isLogout extra clears is_login first.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText etUserName;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before the check below, so a logout intent reaches the form even when a session
        // was saved.
        if (getIntent().getBooleanExtra("isLogout", false)) {
            Preferences.saveBoolean(this, "is_login", false);
        }
        if (Preferences.getBoolean(this, "is_login")) {
            try {
                LoginResponseData resData = Preferences.readObject(this, "login_data");
                openHome(resData.getUserType());
                return;
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
        findViewById(R.id.tvForgotPass).setOnClickListener(v -> startActivity(new Intent(this, ForgetPassActivity.class)));
        findViewById(R.id.privacy_policy).setOnClickListener(v -> ShowPrivacyPolicy.showDialog(this));
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(Utils.getAppVersion(this));
        TextView guid = findViewById(R.id.guid);
        guid.setText(Utils.getDeviceGUID(this));
    }

    private void login() {
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        PassWordValidator passWordValidator = new PassWordValidator("Password must be 5 to 15 characters");
        // Checks run in order: user name, then empty password, then the validator. The first
        // failure shows its toast and sends nothing.
        if (userName.isEmpty()) {
            Toast.makeText(this, "Enter Your User Name", Toast.LENGTH_SHORT).show();
            return;
        } else if (password.isEmpty()) {
            Toast.makeText(this, "Enter Your Password", Toast.LENGTH_SHORT).show();
            return;
        } else if (!passWordValidator.isValid(password, true)) {
            Toast.makeText(this, passWordValidator.getErrorMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        LoginPost loginPost = new LoginPost();
        loginPost.setUsername(userName);
        loginPost.setPassword(password);
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);
        progressBarHandler.show();
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class).loginGuard(loginPost).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressBarHandler.hide();
                if (response.body() == null) {
                    return;
                }
                if (!response.body().getStatus()) {
                    Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                LoginResponseData data = response.body().getData();
                try {
                    // Saved before either branch, so the next launch's is_login path can read it;
                    // if writing fails, the login stops here, is_login stays unset and no screen
                    // opens.
                    Preferences.writeObject(LoginActivity.this, "login_data", data);
                } catch (IOException e) {
                    Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Boolean.TRUE.equals treats a null flag as not a first login. The typed password
                // goes on to ChangePassword as oldPass.
                if (Boolean.TRUE.equals(data.getFirstLogin())) {
                    startActivity(new Intent(LoginActivity.this, ChangePassword.class).putExtra("oldPass", password));
                    finish();
                } else {
                    Preferences.saveBoolean(LoginActivity.this, "is_login", true);
                    openHome(data.getUserType());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressBarHandler.hide();
                // A failed request shows the throwable's own message.
                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openHome(String userType) {
        // A user type that matches none of the three cases starts nothing, but finish() below
        // still closes this screen.
        switch (userType) {
            case UserType.GUARD:
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case UserType.SUPERVISOR:
                startActivity(new Intent(this, SiteActivity.class));
                break;
            case UserType.SALES:
                startActivity(new Intent(this, SalesAndSuperReportActivity.class));
                break;
        }
        // Finishing keeps the sign-in screen off the back stack, so Back from the home screen does
        // not return here.
        finish();
    }
}

/*
 * Sends a typed feedback message to the server from a screen inside the back-button shell. The
 * send button rejects a blank message; otherwise feedbackApisCall posts the trimmed text tagged
 * with the guard user type and shows a spinner until the reply. A true status shows the server
 * message and closes the screen, while a false one shows the message and keeps it open.
 */
package com.teldevio.guardone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.feedback.FeedRes;
import com.teldevio.guardone.model.feedback.FeedbackPost;
import com.teldevio.guardone.utils.constants.UserType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BackPressActivity {

    private TextView etYourMsg;
    private Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_feedback, frameLayout);
        etYourMsg =findViewById(R.id.etYourMsg);
        btnSend =findViewById(R.id.btnSend);
        tvHeading.setText("Feedback");
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whitespace-only text counts as empty because of trim, so it shows the toast and
                // sends nothing.
                if (etYourMsg.getText().toString().trim().isEmpty()) {
                    Toast.makeText(FeedbackActivity.this, "Enter Your Message", Toast.LENGTH_SHORT).show();
                } else {
                    feedbackApisCall();
                }
            }
        });
    }

    private void feedbackApisCall() {

        FeedbackPost feedbackPost = new FeedbackPost();
        feedbackPost.setMessage(etYourMsg.getText().toString().trim());
        // The user type is the fixed GUARD constant here, whatever the signed-in user's role is.
        feedbackPost.setUserType(UserType.GUARD);

        ProgressBarHandler progressBarHandler = new ProgressBarHandler(FeedbackActivity.this);
        progressBarHandler.show();
        Call<FeedRes> call = ApiClient.getRetrofitClientForHeader(FeedbackActivity.this).create(ApiInterface.class).feedbackPost(feedbackPost);
        call.enqueue(new Callback<FeedRes>() {
            @Override
            public void onResponse(Call<FeedRes> call, Response<FeedRes> response) {
                progressBarHandler.hide();
                // A null body, as Retrofit gives for a non-2xx reply, only hides the spinner and
                // shows no message.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus()) {
                    Toast.makeText(FeedbackActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(FeedbackActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FeedRes> call, Throwable t) {
                // Network failures only hide the spinner; no message is shown and the typed text
                // stays for another try.
                progressBarHandler.hide();
            }
        });
    }
}

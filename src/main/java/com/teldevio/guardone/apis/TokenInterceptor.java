/*
 * OkHttp interceptor that refuses requests while the device is offline, adds the stored login
 * token as a "token" header, and opens the login screen when the server answers 401. Login data is
 * read only once, in the constructor, so a login saved later is not seen by an existing instance.
 * The latest response is kept in a static field that getResponseCode exposes.
 */
package com.teldevio.guardone.apis;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.teldevio.guardone.activity.LoginActivity;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.utils.ConstantValues;
import com.teldevio.guardone.utils.NetworkUtil;
import com.teldevio.guardone.utils.NoConnectivityException;
import com.teldevio.guardone.utils.Preferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor, ConstantValues {

    private LoginResponseData userDetails;
    /**
     * The field is static, so every instance shares it; it holds the last response from any
     * instance and stays null until the first request is sent.
     */
    public static Response response;
    Context context;
    Context previousInsatce = null;
    public TokenInterceptor(Context context) {
        this.context = context;
        try {
            // A failed read is only printed, which leaves userDetails null, and every request from
            // this instance then ends in the "Please login again" IOException.
            userDetails = Preferences.readObject(context, "login_data");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Network connection check here
        if (!NetworkUtil.isOnline(context)) {
            // Throwing our custom exception 'NoConnectivityException'
            throw new NoConnectivityException();
        }
        // With no stored login data, the request is never sent and fails as an IOException.
        if (userDetails != null) {

            okhttp3.Request request = chain.request().newBuilder().
                    header("token", userDetails.getToken()).build();
            response = chain.proceed(request);
            Log.d("MyApp", "Code : " + response.code());
            // On 401 the response is still returned to the caller after LoginActivity starts with
            // isLogout set to true.
            if (response.code()==401){
                Intent mainIntent = new Intent(context, LoginActivity.class);
                mainIntent.putExtra("isLogout", true);
                context.startActivity(mainIntent);
                return response;
            }else {
                return response;
            }
            }
        throw new IOException("Please login again");
    }

    public static Response getResponseCode() {
        return response;
    }
}

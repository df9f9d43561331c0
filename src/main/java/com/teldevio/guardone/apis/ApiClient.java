/*
 * Gives Retrofit instances for three uses: the app API with a TokenInterceptor, the app API with a
 * plain OkHttp client, and the weather API at its own base URL. All share build(), so responses
 * are parsed with Gson and callbacks run on the main thread.
 */
package com.teldevio.guardone.apis;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.teldevio.guardone.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a new Retrofit client on each call, so the token interceptor reads the login saved now.
 */
public class ApiClient {

    public static Retrofit getRetrofitClientForHeader(Context context) {
        return build(context, R.string.base_url, new OkHttpClient.Builder().addInterceptor(new TokenInterceptor(context)).build());
    }

    public static Retrofit getRetrofitClientForAuth(Context context) {
        return build(context, R.string.base_url, new OkHttpClient());
    }

    public static Retrofit getRetrofitClientForWeather(Context context) {
        return build(context, R.string.weather_base_url, new OkHttpClient());
    }

    /**
     * baseUrl is a string resource id, not a URL; Retrofit rejects a resolved value whose path
     * does not end in a slash.
     */
    private static Retrofit build(Context context, int baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build();
    }
}

/*
 * Lazily builds one Retrofit client per process, synchronized so concurrent first calls share it,
 * with Gson parsing and callbacks posted to the main looper so they may touch views.
 */
package com.ixvovel.ixvovel.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvovel.ixvovel.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The sticker server's client; the base URL is the api_url setting.
 */
public class ApiClient {
    private static ApiClient client;
    private final Retrofit retrofit;

    private ApiClient(String baseUrl) {
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static synchronized ApiClient getClient() {
        if (client == null) {
            try {
                // Reaches the application context by reflection so getClient needs no argument; a
                // reflective failure becomes IllegalStateException.
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                // Retrofit requires this base URL to end in a slash.
                client = new ApiClient(app.getString(R.string.api_url));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return client;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}

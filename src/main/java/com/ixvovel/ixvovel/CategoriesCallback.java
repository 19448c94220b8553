/*
 * Retrofit callback for the catalogue request, delivered on the main thread: a body replaces
 * MainActivity's static category list, and a missing body or a failed call shows the no-connection
 * toast.
 */
package com.ixvovel.ixvovel;

import android.widget.Toast;

import com.ixvovel.ixvovel.d.Category;
import com.ixvovel.ixvovel.ui.a.Messages;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the sticker catalogue: keeps its categories for the pack list, or shows a toast.
 */
class CategoriesCallback implements Callback<List<Category>> {
    private final SplashScreen activity;

    CategoriesCallback(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        // Retrofit gives a null body for non-2xx responses, so server errors take the failure path
        // as well.
        if (response.body() != null) {
            MainActivity.categories = response.body();
        } else {
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        Toast.makeText(activity, Messages.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
    }
}

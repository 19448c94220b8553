package com.ixvovel.ixvovel;

import android.widget.Toast;

import com.ixvovel.ixvovel.d.e_2;
import com.ixvovel.ixvovel.ui.a.h_2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the sticker catalogue: keeps its categories for the pack list, or shows a toast.
 */
class B implements Callback<List<e_2>> {
    private final SplashScreen activity;

    B(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<e_2>> call, Response<List<e_2>> response) {
        if (response.body() != null) {
            MainActivity.categories = response.body();
        } else {
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<List<e_2>> call, Throwable t) {
        Toast.makeText(activity, h_2.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
    }
}

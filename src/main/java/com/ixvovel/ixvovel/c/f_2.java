package com.ixvovel.ixvovel.c;

import com.ixvovel.ixvovel.d.e_2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;

/**
 * The sticker server's API.
 */
public interface f_2 {

    @GET("categories.json")
    Call<List<e_2>> categories();

    /** The catalogue call; its a(callback) sends it and answers on the main thread. */
    default Request<List<e_2>> AllCategories() {
        return categories()::enqueue;
    }

    interface Request<T> {
        void a(Callback<T> callback);
    }
}

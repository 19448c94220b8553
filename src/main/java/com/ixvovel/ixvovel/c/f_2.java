package com.ixvovel.ixvovel.c;

import com.ixvovel.ixvovel.d.e_2;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The sticker server's API.
 */
public interface f_2 {

    @GET("categories.json")
    Call<List<e_2>> AllCategories();
}

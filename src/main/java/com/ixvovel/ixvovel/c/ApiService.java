/*
 * Retrofit interface: one GET of categories.json, relative to the client's base URL.
 */
package com.ixvovel.ixvovel.c;

import com.ixvovel.ixvovel.d.Category;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("categories.json")
    Call<List<Category>> AllCategories();
}

package com.ixvovel.ixvovel.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences.
 */
public class a_2 {
    private final SharedPreferences preferences;

    public a_2(Context context) {
        preferences = context.getSharedPreferences("ixvovel", Context.MODE_PRIVATE);
    }
}

/*
 * Opens the app-private shared preferences file named ixvovel and keeps its handle.
 */
package com.ixvovel.ixvovel.a;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private final SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences("ixvovel", Context.MODE_PRIVATE);
    }
}

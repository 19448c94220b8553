/*
 * Opens the pack list, then finishes the splash screen so going back leaves the app instead of
 * returning to it.
 */
package com.ixvovel.ixvovel;

import android.content.Intent;

class OpenPackList implements Runnable {
    private final SplashScreen activity;

    OpenPackList(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

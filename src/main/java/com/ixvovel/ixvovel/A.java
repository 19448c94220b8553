package com.ixvovel.ixvovel;

import android.content.Intent;

/**
 * Runs once the splash delay is over: opens the pack list and closes the splash.
 */
class A implements Runnable {
    private final SplashScreen activity;

    A(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

package com.ixvovel.ixvovel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page: the market link, or the web page when nothing takes it.
 */
public class PlayStoreLauncher {
    private final Activity activity;

    public PlayStoreLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launchPlayStore() {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}

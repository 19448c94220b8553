/*
 * Handles the add button of a pack screen: when the activity's connection check fails it toasts
 * and returns, leaving stickerDownloadTask untouched; otherwise it stores a new
 * StickerDownloadTask on the activity and executes it.
 */
package com.ixvovel.ixvovel;

import android.view.View;
import android.widget.Toast;

import com.ixvovel.ixvovel.ui.a.Messages;

class AddPackListener implements View.OnClickListener {
    private final StickerActivity activity;
    private final StickerPack pack;

    AddPackListener(StickerActivity activity, StickerPack pack) {
        this.activity = activity;
        this.pack = pack;
    }

    @Override
    public void onClick(View view) {
        if (!activity.connection.isConnected()) {
            Toast.makeText(activity, Messages.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.stickerDownloadTask = new StickerDownloadTask(activity, pack);
        activity.stickerDownloadTask.execute();
    }
}

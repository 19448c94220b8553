package com.ixvovel.ixvovel;

import android.view.View;
import android.widget.Toast;

import com.ixvovel.ixvovel.ui.a.h_2;

/**
 * The add button's listener: starts downloading the pack when online.
 */
class E implements View.OnClickListener {
    private final StickerActivity activity;
    private final StickerPack pack;

    E(StickerActivity activity, StickerPack pack) {
        this.activity = activity;
        this.pack = pack;
    }

    @Override
    public void onClick(View view) {
        if (!activity.connection.isConnected()) {
            Toast.makeText(activity, h_2.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.stickerDownloadTask = new G(activity, pack);
        activity.stickerDownloadTask.execute();
    }
}

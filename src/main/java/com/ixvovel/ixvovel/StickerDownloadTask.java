/*
 * Runs off the main thread to save a pack into folder(identifier): the tray image, each sticker,
 * then pack.json, reporting percent progress to StickerActivity.successresult. On success, back on
 * the main thread, it starts WhatsApp's enable action naming StickerContentProvider, which later
 * serves those files by the same folder and file-name rules; any IOException ends the task with a
 * failure toast instead.
 */
package com.ixvovel.ixvovel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * Downloads a pack's tray and stickers into its own folder, then asks WhatsApp to add the pack.
 */
public class StickerDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Request code for the enable-pack activity, under which its result returns to the activity.
     */
    static final int ADD_PACK = 200;
    private final StickerActivity activity;
    private final StickerPack pack;

    StickerDownloadTask(StickerActivity activity, StickerPack pack) {
        this.activity = activity;
        this.pack = pack;
    }

    static File folder(String identifier) {
        return new File(Environment.getExternalStorageDirectory(), "ixvovel/" + identifier);
    }

    /** The last part of the URL, as StickerPack derives trayFileName. */
    static String fileName(String url) {
        // Keeps the text after the last slash up to any query, so a URL ending /t.png?v=1 gives
        // t.png; a URL with no slash is returned unchanged.
        return url.replaceFirst(".*/([^/?]+).*", "$1");
    }

    private long download(String url, File dir) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // REPLACE_EXISTING lets the same pack be added again over earlier files; the returned
            // byte count becomes the sticker's size.
            return Files.copy(in, new File(dir, fileName(url)).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Override
    protected Boolean doInBackground(Void... nothing) {
        File dir = folder(pack.getIdentifier());
        List<Sticker> stickers = pack.getStickers();
        try {
            Files.createDirectories(dir.toPath());
            // The tray name is set before pack.json is written so the provider's icon column names
            // the file just saved.
            pack.setTrayFileName(fileName(pack.getTrayImgUrl()));
            download(pack.getTrayImgUrl(), dir);
            for (int i = 0; i < stickers.size(); i++) {
                // Progress counts the tray as one extra step: with 3 stickers it reports 25, 50
                // and 75 before each sticker download, then 100 after pack.json is written.
                publishProgress(100 * (i + 1) / (stickers.size() + 1));
                stickers.get(i).size = download(stickers.get(i).getstickerImageUrl(), dir);
            }
            pack.setStickers(stickers);
            pack.setAndroidPlayStoreLink(pack.androidPlayStoreLink);
            pack.setIosAppStoreLink(pack.iosAppStoreLink);
            Files.writeString(new File(dir, "pack.json").toPath(), new Gson().toJson(pack));
            publishProgress(100);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... percent) {
        activity.successresult(percent[0]);
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (!saved) {
            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                .putExtra("sticker_pack_id", pack.getIdentifier())
                .putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY)
                .putExtra("sticker_pack_name", pack.getName());
        try {
            activity.startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}

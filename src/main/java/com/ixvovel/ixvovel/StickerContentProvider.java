/*
 * Read-only provider through which the sticker app fetches a downloaded pack: each query parses
 * the pack.json that StickerDownloadTask wrote into the pack's folder, and each asset request
 * opens a file from that folder. The second path segment is the pack identifier, resolved by
 * StickerDownloadTask.folder, and sticker names come from StickerDownloadTask.fileName so they
 * match the names the downloads were saved under. No state is kept, so every call rereads the
 * disk.
 */
package com.ixvovel.ixvovel;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * Serves the packs that StickerDownloadTask saved to WhatsApp: metadata/<id>, stickers/<id> and stickers_asset/<id>/<file>.
 */
public class StickerContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.ixvovel.ixvovel.stickercontentprovider";

    @Override
    public boolean onCreate() {
        // Nothing to set up; returning true marks the provider as loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        StickerPack pack;
        try {
            // The pack is read before the first segment is checked, so an unsaved pack fails as
            // IllegalArgumentException even for an unknown kind of URI.
            pack = new Gson().fromJson(Files.readString(new File(StickerDownloadTask.folder(path.get(1)), "pack.json").toPath()), StickerPack.class);
        } catch (IOException e) {
            throw new IllegalArgumentException("No saved pack: " + uri, e);
        }
        MatrixCursor cursor;
        if (path.get(0).equals("metadata")) {
            cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
                    "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
                    "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website"});
            // Values follow the column order above in a single row; column 3 is the tray file name
            // set during download, which the provider test reads back.
            cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayFileName, pack.androidPlayStoreLink,
                    pack.iosAppStoreLink, pack.publisherEmail, pack.publisherWebsite, pack.privacyPolicyWebsite,
                    pack.licenseAgreementWebsite});
        } else if (path.get(0).equals("stickers")) {
            cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (Sticker sticker : pack.getStickers()) {
                // Emojis are joined with commas, so a sticker with two emojis gives one string
                // holding both, comma-separated.
                cursor.addRow(new Object[]{StickerDownloadTask.fileName(sticker.getstickerImageUrl()), TextUtils.join(",", sticker.emojis)});
            }
        } else {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        // mode is ignored and the file always opens read-only; a missing file raises
        // FileNotFoundException from ParcelFileDescriptor.open.
        File file = new File(StickerDownloadTask.folder(path.get(1)), path.get(2));
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, file.length());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

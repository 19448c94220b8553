package com.ixvovel.ixvovel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.ixvovel.ui.a.h_2;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {
    private Intent pack;

    @Before
    public void serve() throws Exception {
        ApiServer.start();
        pack = ApiServer.packIntent(0);
    }

    private ActivityController<StickerActivity> open() {
        return Robolectric.buildActivity(StickerActivity.class, pack).setup();
    }

    private static void offline(Activity activity) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shown(ImageView view) throws InterruptedException {
        return ApiServer.await(() -> {
            int res = shadowOf(view.getDrawable()).getCreatedFromResId();
            return res == R.drawable.image_before_stickerload ? null : res;
        });
    }

    @Test
    public void showsPackInfoAndStickerGrid() throws Exception {
        StickerActivity activity = open().get();
        assertEquals("Love", text(activity, R.id.sticker_pack_name));
        assertEquals("Ixvovel", text(activity, R.id.spublisher));
        assertEquals("3 Stickers", text(activity, R.id.no_of_sticker_in_pack));
        assertEquals(-1, shown(activity.findViewById(R.id.tray_image)));
        GridView grid = activity.findViewById(R.id.stickerList_gridview);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(-1, shown((ImageView) grid.getAdapter().getView(2, null, grid)));
    }

    @Test
    public void failedStickerShowsErrorImage() throws Exception {
        pack.<StickerPack>getParcelableExtra("stickerPack").getStickers().get(0).image_file += ".missing";
        GridView grid = open().get().findViewById(R.id.stickerList_gridview);
        assertEquals(R.drawable.stickerload_error, shown((ImageView) grid.getAdapter().getView(0, null, grid)));
    }

    @Test
    public void offlineStartShowsToastAndStillBinds() {
        ActivityController<StickerActivity> controller = Robolectric.buildActivity(StickerActivity.class, pack);
        offline(controller.get());
        controller.setup();
        assertEquals(h_2.NO_INTERNET_CONNECTION, ShadowToast.getTextOfLatestToast());
        assertEquals("Love", text(controller.get(), R.id.sticker_pack_name));
    }

    @Test
    public void menuAndBack() {
        StickerActivity activity = open().get();
        String[] started = new String[4];
        int[] items = {R.id.about1, R.id.issues, R.id.privacypolicy, R.id.rate_us};
        for (int i = 0; i < 4; i++) {
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(items[i])));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            started[i] = intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
        }
        assertArrayEquals(new String[]{".AboutActivity", ".faqActivity", "https://stickers.example/privacypolicy.html",
                "market://details?id=com.ixvovel.ixvovel"}, started);

        ((TextView) activity.findViewById(R.id.sticker_pack_name)).setText("");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        assertEquals("Love", text(activity, R.id.sticker_pack_name));
        offline(activity);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        assertEquals(h_2.NO_INTERNET_CONNCTION_MESSAGE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addToWhatsAppDownloadsPackAndServesIt() throws Exception {
        pack = ApiServer.packIntent(1);
        ActivityController<StickerActivity> controller = open();
        StickerActivity activity = controller.get();
        View button = activity.findViewById(R.id.add_to_whatsapp_button);
        button.performClick();
        Intent add = ApiServer.await(() -> shadowOf(activity).getNextStartedActivity());
        Field progress = StickerActivity.class.getDeclaredField("progressresult");
        progress.setAccessible(true);
                assertEquals(100, progress.get(activity));
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals("fun", add.getStringExtra("sticker_pack_id"));
        assertEquals("Fun", add.getStringExtra("sticker_pack_name"));

        Uri provider = Uri.parse("content://" + add.getStringExtra("sticker_pack_authority"));
        try (Cursor metadata = activity.getContentResolver().query(Uri.withAppendedPath(provider, "metadata/fun"), null, null, null, null)) {
            assertTrue(metadata.moveToFirst());
            assertEquals("fun_tray.png", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_icon")));
            assertEquals("https://apps.apple.com/app/id1515014579", metadata.getString(metadata.getColumnIndexOrThrow("ios_app_download_link")));
            assertTrue(metadata.getString(metadata.getColumnIndexOrThrow("android_play_store_link")).endsWith("=remote_config"));
        }
        try (Cursor stickers = activity.getContentResolver().query(Uri.withAppendedPath(provider, "stickers/fun"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            assertEquals("fun_1.png", stickers.getString(0));
        }
        byte[] saved = activity.getContentResolver().openInputStream(Uri.withAppendedPath(provider, "stickers_asset/fun/fun_1.png")).readAllBytes();
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/api/fun_1.png")), saved);

        controller.pause();
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        controller.resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.already_added_text).getVisibility());
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void offlineAddShowsToastAndDownloadsNothing() {
        StickerActivity activity = open().get();
        offline(activity);
        activity.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEquals(h_2.NO_INTERNET_CONNECTION, ShadowToast.getTextOfLatestToast());
        assertNull(activity.stickerDownloadTask);
    }
}

/*
 * Robolectric tests of the pack screen, opened with the intent that tapping row 0 of the stub
 * catalogue produces, the pack Love. They cover binding of details and the sticker grid with
 * images from the stub server, offline start and add, the menu, refresh and back, and the full add
 * flow: download, the enable intent, reading the saved pack through the provider as WhatsApp
 * would, and the handled result.
 */
package com.ixvovel.ixvovel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.ixvovel.ui.a.Messages;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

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
    private StickerActivity activity;

    @Before
    public void serve() throws Exception {
        ApiServer.start();
        pack = ApiServer.packIntent(0);
    }

    private ActivityController<StickerActivity> open(boolean online) {
        ActivityController<StickerActivity> controller = Robolectric.buildActivity(StickerActivity.class, pack);
        activity = controller.get();
        // Connectivity must be cut before setup, since the screen checks it while starting, as the
        // offline test's first toast shows.
        if (!online) offline();
        return controller.setup();
    }

    private void offline() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The drawable resource that the view shows once loaded; -1 for a loaded bitmap. */
    private static int shown(ImageView view) throws InterruptedException {
        return ApiServer.await(() -> {
            int res = shadowOf(view.getDrawable()).getCreatedFromResId();
            // Treats the placeholder as not yet loaded, so await keeps polling until the image
            // request succeeds or fails.
            return res == R.drawable.image_before_stickerload ? null : res;
        });
    }

    private ImageView cell(int position) {
        GridView grid = activity.findViewById(R.id.stickerList_gridview);
        // Every cell lookup also checks that the grid shows the stub pack's three stickers.
        assertEquals(3, grid.getCount());
        return (ImageView) grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void showsPackInfoAndStickerGridWithFailedStickerAsError() throws Exception {
        // The first sticker's URL now names a file the stub server lacks, so it gets a 404 and
        // cell 0 should end on the error drawable while the others load.
        pack.<StickerPack>getParcelableExtra("stickerPack").getStickers().get(0).image_file += ".missing";
        open(true);
        assertEquals("Love", text(R.id.sticker_pack_name));
        assertEquals("Ixvovel", text(R.id.spublisher));
        assertEquals("3 Stickers", text(R.id.no_of_sticker_in_pack));
        assertEquals(-1, shown(activity.findViewById(R.id.tray_image)));
        assertEquals(-1, shown(cell(2)));
        assertEquals(R.drawable.stickerload_error, shown(cell(0)));
    }

    @Test
    public void offlineStartBindsAndAddDownloadsNothing() {
        open(false);
        assertEquals(Messages.NO_INTERNET_CONNECTION, ShadowToast.getTextOfLatestToast());
        assertEquals("Love", text(R.id.sticker_pack_name));
        // Cleared so the next assertion can only pass on a toast raised by the click.
        ShadowToast.reset();
        activity.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEquals(Messages.NO_INTERNET_CONNECTION, ShadowToast.getTextOfLatestToast());
        // The listener returns before creating a task when offline, so nothing was downloaded.
        assertNull(activity.stickerDownloadTask);
    }

    @Test
    public void menuAndBack() {
        open(true);
        String[] started = new String[4];
        int[] items = {R.id.about1, R.id.issues, R.id.privacypolicy, R.id.rate_us};
        for (int i = 0; i < 4; i++) {
            activity.onOptionsItemSelected(new RoboMenuItem(items[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Activity screens are named by class; browser and store intents carry no component,
            // so their data URI is recorded instead.
            started[i] = intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
        }
        assertArrayEquals(new String[]{".AboutActivity", ".faqActivity", "https://stickers.example/privacypolicy.html",
                "market://details?id=com.ixvovel.ixvovel"}, started);

        ((TextView) activity.findViewById(R.id.sticker_pack_name)).setText("");
        // The name was blanked just above, so this check shows that refresh rebinds the pack
        // details while online.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        assertEquals("Love", text(R.id.sticker_pack_name));
        offline();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        // Offline, refresh shows a dialog with the fuller no-connection message instead.
        assertEquals(Messages.NO_INTERNET_CONNECTION_MESSAGE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addToWhatsAppDownloadsPackAndServesIt() throws Exception {
        ActivityController<StickerActivity> controller = open(true);
        View button = activity.findViewById(R.id.add_to_whatsapp_button);
        button.performClick();
        // The download runs on a background thread; await idles the main looper until its
        // post-execute step has started the enable intent.
        Intent add = ApiServer.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals("love", add.getStringExtra("sticker_pack_id"));
        assertEquals("Love", add.getStringExtra("sticker_pack_name"));
        Field progress = StickerActivity.class.getDeclaredField("progressresult");
        progress.setAccessible(true);
        // progressresult is private, so reflection reads the activity's recorded progress, which
        // should be the final 100.
        assertEquals(100, progress.get(activity));

        // As WhatsApp: read the pack through the named provider.
        ContentResolver whatsApp = activity.getContentResolver();
        String provider = "content://" + add.getStringExtra("sticker_pack_authority") + "/";
        // The authority comes from the intent extra, so this also checks that it names the
        // registered provider.
        Cursor metadata = whatsApp.query(Uri.parse(provider + "metadata/love"), null, null, null, null);
        assertTrue(metadata.moveToFirst());
        assertEquals("love_tray.png", metadata.getString(3));
        // The stored Play link ends with the remote-config referrer, the fallback StickerPackTest
        // also checks.
        assertTrue(metadata.getString(4).endsWith("=remote_config"));
        assertEquals("https://apps.apple.com/app/id1515014579", metadata.getString(5));
        Cursor stickers = whatsApp.query(Uri.parse(provider + "stickers/love"), null, null, null, null);
        // One row per sticker, in pack order, with names cut from the URLs by
        // StickerDownloadTask.fileName.
        assertEquals(3, stickers.getCount());
        assertTrue(stickers.moveToLast());
        assertEquals("love_3.png", stickers.getString(0));
        // Bytes served through stickers_asset must equal the stub file, showing the download and
        // the provider's file lookup agree.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/api/love_3.png")),
                whatsApp.openInputStream(Uri.parse(provider + "stickers_asset/love/love_3.png")).readAllBytes());

        // The result is delivered between pause and resume, as after returning from another app.
        controller.pause();
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        controller.resume();
        // A successful result switches the screen to its already-added state and hides the add
        // button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.already_added_text).getVisibility());
        assertEquals(View.GONE, button.getVisibility());
    }
}

/*
 * Robolectric tests of start-up: the launcher activity requests storage permission while loading
 * the catalogue from the stub server, a grant leads to the pack list and a pack screen, a denial
 * closes the splash, and a stopped server yields the no-connection toast. Setup empties the static
 * catalogue so earlier tests cannot satisfy a wait.
 */
package com.ixvovel.ixvovel;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixvovel.ixvovel.ui.a.Messages;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] storage = {WRITE_EXTERNAL_STORAGE};

    @Before
    public void serve() throws Exception {
        ApiServer.start();
        MainActivity.categories = new ArrayList<>();
    }

    private SplashScreen launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Builds whatever activity the manifest marks as launcher, cast to SplashScreen, through
        // the full create-start-resume setup.
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(SplashScreen.class), launch).setup().get();
    }

    @Test
    public void grantedPermissionOpensPackListThenPackScreen() throws Exception {
        SplashScreen splash = launch();
        assertEquals("Please allow Permission to continue..", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(storage, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Clears intents started so far so the later check sees only what the grant triggers.
        shadowOf(splash).clearNextStartedActivities();
        ApiServer.await(() -> !MainActivity.categories.isEmpty());

        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Grant results use the platform codes, 0 for granted here and -1 for denied in the next
        // test.
        splash.onRequestPermissionsResult(1, storage, new int[]{0});
        // Runs main-looper work due within the next second, after which the splash is expected to
        // have opened the pack list and finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity list = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The stub catalogue holds three packs in total; row 2 is Cats in category Animals.
        assertEquals(3, list.getListAdapter().getCount());
        shadowOf(list.getListView()).performItemClick(2);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Cats", open.<StickerPack>getParcelableExtra("stickerPack").getName());
        assertEquals("Animals", open.getStringExtra("category"));
        assertEquals(2, open.getIntExtra("position", -1));
    }

    @Test
    public void deniedPermissionClosesSplash() throws Exception {
        SplashScreen splash = launch();
        splash.onRequestPermissionsResult(1, storage, new int[]{-1});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableServerShowsToast() throws Exception {
        // Stopping and clearing the shared server makes the catalogue call fail; the next test's
        // setup starts a fresh one.
        ApiServer.server.stop(0);
        ApiServer.server = null;
        launch();
        ApiServer.await(() -> Messages.NO_INTERNET_CONNECTION.equals(ShadowToast.getTextOfLatestToast()));
    }
}

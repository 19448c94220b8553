/*
 * Unit tests of StickerPack alone: parcel round-trips, the fallback rules of its link setters,
 * which read static values from SplashScreen and FirebaseRemoteConfig, and name-based equality.
 * The tests change those statics in turn, so a link test sets what it relies on before calling a
 * setter.
 */
package com.ixvovel.ixvovel;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerPackTest {
    private static final String PLAY = "https://play.google.com/store/apps/details?id=com.ixvovel.ixvovel";
    private final StickerPack pack = new StickerPack("1", "Love (1)", "a", "http://x/t.png", null, null, null, null);

    @Test
    public void parcelKeepsWrittenFieldsStickersAndTotalSize() throws Exception {
        StickerPack pack = ApiServer.packIntent(0).getParcelableExtra("stickerPack");
        // Sizes 10, 20 and 30; setStickers is called again so the pack recomputes its total, 60.
        for (int i = 0; i < 3; i++) pack.getStickers().get(i).size = 10 * (i + 1);
        pack.setStickers(pack.getStickers());
        assertEquals(60, pack.getTotalSize());
        pack.setAndroidPlayStoreLink(null);
        pack.setIsWhitelisted(true);
        Parcel parcel = Parcel.obtain();
        pack.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reads the copy back through the pack creator from position 0, as the system would after
        // a transfer.
        StickerPack copy = new StickerInfoCreator().createFromParcel(parcel);
        assertEquals("love", copy.getIdentifier());
        assertEquals(60, copy.getTotalSize());
        assertEquals(30, copy.getStickers().get(2).size);
        // The copy must keep whatever link the setter stored for null.
        assertEquals(pack.androidPlayStoreLink, copy.androidPlayStoreLink);
        assertTrue(copy.getIsWhitelisted());
    }

    @Test
    public void playLinkPrefersFetchedThenRemoteConfigThenDefault() throws Exception {
        SplashScreen.playlink = "https://fetched";
        pack.setAndroidPlayStoreLink(null);
        assertEquals("https://fetched", pack.androidPlayStoreLink);
        // update_urlmb counts as unset, so the link falls to the remote-config stage, which yields
        // the store page with a remote_config referrer.
        SplashScreen.playlink = "update_urlmb";
        pack.setAndroidPlayStoreLink(null);
        assertEquals(PLAY + "&referrer=remote_config", pack.androidPlayStoreLink);
        Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
        values.setAccessible(true);
        Properties remote = (Properties) values.get(FirebaseRemoteConfig.getInstance());
        // setProperty returns the old value, put back right after, so blanking the remote entry
        // affects only this call and the link falls to the plain store page.
        Object fetched = remote.setProperty("update_urlmb", "");
        pack.setAndroidPlayStoreLink(null);
        remote.put("update_urlmb", fetched);
        assertEquals(PLAY, pack.androidPlayStoreLink);
    }

    @Test
    public void iosLinkFallsBackForUnsetValues() {
        // Each of these values counts as unset, so the fixed fallback replaces even a real
        // argument.
        for (String unset : new String[]{"iosstickersraja", "", " "}) {
            SplashScreen.ioslink = unset;
            pack.setIosAppStoreLink("https://fetched");
            assertEquals("https://itunes.apple.com/app/apple-store/id1515014579", pack.iosAppStoreLink);
        }
        // A set value wins over the argument, even a null one.
        SplashScreen.ioslink = "https://fetched";
        pack.setIosAppStoreLink(null);
        assertEquals("https://fetched", pack.iosAppStoreLink);
    }

    @Test
    public void equalsComparesNames() {
        // Same name with different other arguments is equal, a different name is not, and null
        // never is.
        assertEquals(pack, new StickerPack("2", "Love (1)", "b", "http://x/u.png", null, null, null, null));
        assertNotEquals(pack, new StickerPack("1", "Fun", "a", "http://x/t.png", null, null, null, null));
        assertNotEquals(pack, null);
    }
}

// Stand-in for the Play services MobileAds initialiser: initialises nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class i_2 {
    public static void a(Context context, String appId) {
    }
}

// Stand-in for the androidx ActivityCompat that the app imports under this name: asks for permissions.
package androidx.core.app;

import android.app.Activity;

public class b_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

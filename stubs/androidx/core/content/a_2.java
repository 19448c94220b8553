// Stand-in for the androidx ContextCompat that the app imports under this name: whether a permission is held.
package androidx.core.content;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

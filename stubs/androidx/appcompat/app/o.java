// Stand-in for the androidx AppCompatActivity that the app imports under this name: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class o extends Activity {
}

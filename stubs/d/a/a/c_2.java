// Stand-in for the image loader: shows the placeholder, fetches and decodes the URL off the main thread, then
// shows the bitmap (kept in memory) or, on failure, the error drawable.
package d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import d.a.a.f.f_2;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c_2 {
    private static final Map<String, Bitmap> cache = new ConcurrentHashMap<>();
    private String url;
    private f_2 options = new f_2();

    public static c_2 a(Context context) {
        return new c_2();
    }

    public c_2 a(String url) {
        this.url = url;
        return this;
    }

    public c_2 a(f_2 options) {
        this.options = options;
        return this;
    }

    public void a(final ImageView view) {
        Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageResource(options.placeholder);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                byte[] bytes = in.readAllBytes();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) cache.put(url, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) view.setImageBitmap(result);
                else view.setImageResource(options.error);
            });
        }).start();
    }
}

// Stand-in for Glide: shows the placeholder, then the URL's bitmap (kept in memory) or the error drawable.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Glide {
    /**
     * Never evicted, unlike Glide's size-bounded memory cache.
     */
    private static final Map<String, Bitmap> cache = new ConcurrentHashMap<>();
    private String url;
    private RequestOptions options = new RequestOptions();

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView view) {
        Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageResource(options.placeholder);
        final Handler main = new Handler(Looper.getMainLooper());
        // Earlier loads into the same view aren't cancelled, so a slow one can overwrite a newer
        // image; Glide cancels them.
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

/*
 * Serves files under stubs/api over HTTP at the host and port of the app's api_url, so the real
 * Retrofit client and sticker downloads hit local stubs; also offers a polling wait and a shortcut
 * to a pack screen intent. The server is a static shared by every test class in the JVM.
 */
package com.ixvovel.ixvovel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixvovel.ixvovel.d.Category;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Serves stubs/api on the api_url port; shared test steps. */
class ApiServer {
    static HttpServer server;

    static void start() throws Exception {
        // Started at most once; LaunchTest stops it and clears the field so the next start binds
        // again.
        if (server != null) return;
        URI api = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_url));
        server = HttpServer.create(new InetSocketAddress(api.getHost(), api.getPort()), 0);
        server.createContext("/", exchange -> {
            Path file = Path.of("stubs/api", exchange.getRequestURI().getPath());
            boolean found = Files.isRegularFile(file);
            // A length of -1 sends headers with no body, the 404 case.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? Files.size(file) : -1);
            if (found) Files.copy(file, exchange.getResponseBody());
            exchange.close();
        });
        server.start();
    }

    /** Runs the main looper until the value is not null or false. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // At most 100 tries 50 ms apart, about five seconds, idling queued main-looper work each
        // time so callbacks and AsyncTask results get delivered.
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
        }
        throw new AssertionError("timed out");
    }

    static Intent packIntent(int row) throws Exception {
        // Loads the catalogue from the stub file directly, skipping the network, then taps the row
        // to capture the StickerActivity intent.
        MainActivity.categories = Arrays.asList(new Gson().fromJson(Files.readString(Path.of("stubs/api/categories.json")), Category[].class));
        MainActivity list = Robolectric.setupActivity(MainActivity.class);
        shadowOf(list.getListView()).performItemClick(row);
        return shadowOf(list).getNextStartedActivity();
    }
}

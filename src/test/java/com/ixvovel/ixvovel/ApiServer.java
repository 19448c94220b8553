package com.ixvovel.ixvovel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixvovel.ixvovel.d.e_2;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Serves stubs/api on the api_url setting's port, and the tests' shared steps. */
class ApiServer {
    private static HttpServer server;

    static synchronized void start() throws Exception {
        if (server != null) return;
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Path file = Paths.get("stubs/api", exchange.getRequestURI().getPath());
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Runs the main looper until the supplier gives a value other than null or false. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The intent that the pack list starts for the pack in the given row of the stand-in catalogue. */
    static Intent packIntent(int row) throws Exception {
        String json = Files.readString(Paths.get("stubs/api/categories.json"));
        MainActivity.categories = Arrays.asList(new Gson().fromJson(json, e_2[].class));
        MainActivity list = Robolectric.setupActivity(MainActivity.class);
        shadowOf(list.getListView()).performItemClick(row);
        return shadowOf(list).getNextStartedActivity();
    }
}

package com.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.kevinsawicki.http.HttpRequest;

import org.json.JSONArray;

/**
 * Stand-in for the asynchronous HTTP client (obfuscated names) that asks the recommendation
 * service: a GET of url with the query off the main thread; a JSON array that comes back goes to
 * the handler on the main thread, with the address asked as its key. A failed request tells the
 * handler nothing.
 */
public final class a_2 {
    private a_2() {
    }

    /** Hears the JSON array a request answered. */
    public abstract static class a_3 {
        public abstract void a(String key, JSONArray items);
    }

    public static void a(Context context, final String url, final String query, final a_3 handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String address = url + "?" + query;
                    final JSONArray items = new JSONArray(HttpRequest.get(address).body());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            handler.a(address, items);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

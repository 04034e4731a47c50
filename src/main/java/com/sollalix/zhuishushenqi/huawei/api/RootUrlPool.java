/*
 * Keeps eleven API base URLs and the one in use. getRootUrl returns the stored choice or stores a
 * random one, switchRootUrl steps through the pool, stores the result and calls
 * ApiService.onRootUrlChanged, and shouldSwitchHost tells callers when a failed response warrants
 * switching.
 */
package com.sollalix.zhuishushenqi.huawei.api;

import android.support.design.widget.TabLayout;

import com.sollalix.zhuishushenqi.huawei.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class RootUrlPool {
    public static List<String> rootUrls = new ArrayList<>();
    /**
     * Tracked only by switchRootUrl; a random pick in getRootUrl does not move it.
     */
    private static int rootUrlIndex = 0;
    private static String rootUrl = "http://api.novelreader.example";

    static {
        rootUrls.add(rootUrl);
        rootUrls.add("http://api01pbmp.novelreader.example");
        rootUrls.add("http://api02u58f.novelreader.example");
        rootUrls.add("http://api03icqj.novelreader.example");
        rootUrls.add("http://api04ssfv.novelreader.example");
        rootUrls.add("http://api05iye5.novelreader.example");
        rootUrls.add("http://api06aa7y.novelreader.example");
        rootUrls.add("http://api073nwc.novelreader.example");
        rootUrls.add("http://api08mgip.novelreader.example");
        rootUrls.add("http://api09ecx7.novelreader.example");
        rootUrls.add("http://api10e46r.novelreader.example");
    }

    public static String getRootUrl() {
        // A value found under "root_url_key" wins while c.g rejects it. Otherwise a random entry
        // is chosen and handed to c.g under that key.
        String rootUrl_save = com.arcsoft.hpay100.b.c.f(MyApplication.getInstance(), "root_url_key", null);
        if (!com.arcsoft.hpay100.b.c.g(rootUrl_save)) {
            rootUrl = rootUrl_save;
        } else {
            int index = new Random().nextInt(rootUrls.size());
            rootUrl = rootUrls.get(index);
            rootUrl = rootUrl == null ? "http://api.novelreader.example" : rootUrl;
            com.arcsoft.hpay100.b.c.g(MyApplication.getInstance(), "root_url_key", rootUrl);
        }
        return rootUrl;
    }

    public synchronized static void switchRootUrl() {
        try {
            if (rootUrls.size() > 0) {
                // At index 0 the index advances only if the current URL is the first entry. For
                // example, if getRootUrl randomly picked api03icqj, the index stays 0, so the
                // assignment below resets rootUrl to the first entry, and only the next switch
                // moves to index 1.
                if (rootUrlIndex == 0) {
                    if ("http://api.novelreader.example".equals(rootUrl)) {
                        rootUrlIndex++;
                    }
                } else {
                    // Wraps after the last entry: with eleven entries, index 10 goes back to 0.
                    if (rootUrlIndex < rootUrls.size() - 1) {
                        rootUrlIndex++;
                    } else {
                        rootUrlIndex = 0;
                    }
                }
            }
            rootUrl = rootUrls.size() > 0 ? rootUrls.get(rootUrlIndex) : "http://api.novelreader.example";
        } catch (Exception e) {
            rootUrlIndex = 0;
            rootUrl = "http://api.novelreader.example";
        } finally {
            // Runs even after an exception, storing whatever rootUrl ended as under the key that
            // getRootUrl reads.
            com.arcsoft.hpay100.b.c.g(MyApplication.getInstance(), "root_url_key", rootUrl);
            ApiService.onRootUrlChanged();
        }
    }

    public static boolean shouldSwitchHost(String responseCode, String url) {
        boolean flag = false;
        if (url != null) {
            for (String str : rootUrls) {
                // A match requires url to be a substring of a pool entry, such as its host name.
                if (str.contains(url)) {
                    flag = true;
                    break;
                }
            }
            // True only for a matching url with a code that starts with neither 2 nor 3, such as
            // "500" or "404". responseCode must be non-null once a match is found.
            if (flag && !responseCode.startsWith("2") && !responseCode.startsWith("3")) {
                return true;
            }
        }
        return false;
    }

}

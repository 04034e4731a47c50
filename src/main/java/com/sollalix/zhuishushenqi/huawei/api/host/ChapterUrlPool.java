/*
 * Keeps five chapter-server base URLs and the current choice. getChapterUrl reuses the value
 * stored under "chapter_url_key" or stores a random entry, switchChapterUrl steps through the
 * pool, stores the result and calls ApiService.onChapterUrlChanged, and shouldSwitchHost flags
 * failed responses from a pooled host.
 */
package com.sollalix.zhuishushenqi.huawei.api.host;

import android.support.design.widget.TabLayout;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class ChapterUrlPool {

    private static List<String> chapterUrls = new ArrayList<>();
    private static String chapterUrl = "http://chapterup.novelreader.example";
    private static int chapterUrlIndex = 0;


    static {
        chapterUrls.add(chapterUrl);
        chapterUrls.add("http://chapterup01.novelreader.example");
        chapterUrls.add("http://chapterup02.novelreader.example");
        chapterUrls.add("http://chapterup03.novelreader.example");
        chapterUrls.add("http://chapterup04.novelreader.example");
    }

    public static String getChapterUrl() {
        String rootUrl_save = com.arcsoft.hpay100.b.c.f(MyApplication.getInstance(), "chapter_url_key", null);
        // The stored value is used unless c.g returns true for it. Otherwise a random entry is
        // picked, but chapterUrlIndex is left as it was.
        if (!com.arcsoft.hpay100.b.c.g(rootUrl_save)) {
            chapterUrl = rootUrl_save;
        } else {
            int index = new Random().nextInt(chapterUrls.size());
            chapterUrl = chapterUrls.get(index);
            chapterUrl = chapterUrl == null ? "http://chapterup.novelreader.example" : chapterUrl;
            com.arcsoft.hpay100.b.c.g(MyApplication.getInstance(), "chapter_url_key", chapterUrl);
        }
        return chapterUrl;
    }

    public synchronized static void switchChapterUrl() {
        try {
            if (chapterUrls.size() > 0) {
                // At index 0 the index advances only from the first entry. Any other current URL
                // resets to the first entry, so from a random chapterup03, two switches are needed
                // to reach chapterup01.
                if (chapterUrlIndex == 0) {
                    if ("http://chapterup.novelreader.example".equals(chapterUrl)) {
                        chapterUrlIndex++;
                    }
                } else {
                    // With five entries, index 4 wraps back to 0.
                    if (chapterUrlIndex < chapterUrls.size() - 1) {
                        chapterUrlIndex++;
                    } else {
                        chapterUrlIndex = 0;
                    }
                }
            }
            chapterUrl = chapterUrls.size() > 0 ? chapterUrls.get(chapterUrlIndex) : "http://chapterup.novelreader.example";
        } catch (Exception e) {
            chapterUrlIndex = 0;
            chapterUrl = "http://chapterup.novelreader.example";
        } finally {
            // Stored in finally, so the catch branch's fallback URL is saved as well.
            com.arcsoft.hpay100.b.c.g(MyApplication.getInstance(), "chapter_url_key", chapterUrl);
            ApiService.onChapterUrlChanged();
        }
    }

    public static boolean shouldSwitchHost(String responseCode, String url) {
        boolean flag = false;
        if (url != null) {
            for (String str : chapterUrls) {
                if (str.contains(url)) {
                    flag = true;
                    break;
                }
            }
            // Needs a non-null responseCode once url matches; for example "502" is true and "200"
            // or "304" is false.
            if (flag && !responseCode.startsWith("2") && !responseCode.startsWith("3")) {
                return true;
            }
        }
        return false;
    }

}

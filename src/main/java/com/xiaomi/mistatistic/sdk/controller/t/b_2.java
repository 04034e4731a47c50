package com.xiaomi.mistatistic.sdk.controller.t;

/**
 * The app's own callback under a foreign name: it takes one string (the epub reader's link-click
 * listener receives the clicked URL through it).
 */
public interface b_2 {
    void a(String value);
}

package com.umeng.update;

/**
 * The app's own int callback under a foreign name: the update check's dialog listener
 * (b_2.a(a_2)) and the button-click listener of the reader menus and action bars.
 */
public interface a_2 {
    void a(int id);
}

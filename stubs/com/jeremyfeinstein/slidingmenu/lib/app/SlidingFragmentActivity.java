package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Stand-in for SlidingMenu's SlidingFragmentActivity: a FragmentActivity that holds the view of
 * the menu behind its content. Nothing in the app slides the menu open, so it is never shown.
 */
public class SlidingFragmentActivity extends FragmentActivity {
    private View behindContentView;

    public void setBehindContentView(View view) {
        this.behindContentView = view;
    }

    public View getBehindContentView() {
        return behindContentView;
    }
}

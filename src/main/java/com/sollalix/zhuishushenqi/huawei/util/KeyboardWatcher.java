package com.sollalix.zhuishushenqi.huawei.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard comes up over the view's window or goes away: the window's visible
 * part shrinks by more than a quarter of its height while the keyboard shows.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private KeyboardVisibilityCallback listener;
    private boolean shown;

    public KeyboardWatcher(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardVisibilityCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        this.view.getWindowVisibleDisplayFrame(visible);
        int height = this.view.getRootView().getHeight();
        boolean nowShown = height - visible.height() > height / 4;
        if (nowShown != this.shown && this.listener != null) {
            this.shown = nowShown;
            if (nowShown) {
                this.listener.onKeyboardShown();
            } else {
                this.listener.onKeyboardHidden();
            }
        }
    }

    public interface KeyboardVisibilityCallback {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}

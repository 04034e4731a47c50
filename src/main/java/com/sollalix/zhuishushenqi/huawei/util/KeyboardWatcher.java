package com.sollalix.zhuishushenqi.huawei.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard comes up or goes away over a view's window: the window's visible
 * part shrinks by more than a quarter while it is up.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private KeyboardVisibilityCallback listener;
    private boolean shown;

    public interface KeyboardVisibilityCallback {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public KeyboardWatcher(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardVisibilityCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        View root = this.view.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        boolean nowShown = root.getHeight() - visible.height() > root.getHeight() / 4;
        if (nowShown != this.shown && this.listener != null) {
            this.shown = nowShown;
            if (nowShown) {
                this.listener.onKeyboardShown();
            } else {
                this.listener.onKeyboardHidden();
            }
        }
    }
}

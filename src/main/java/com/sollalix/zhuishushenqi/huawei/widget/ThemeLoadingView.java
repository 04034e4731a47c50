/*
 * A framed loading indicator holding a light and a dark LoadingProgressView, with only one shown
 * according to mode. The mode selects the visible child, the background, and which child show and
 * hide start or stop. The hidden flag guards both: show clears it at once, while hide only asks
 * the current child to stop with a ThemeLoadingListener and leaves the flag unchanged. Package
 * code can reset the flag through setHidden. onFinishInflate must run before setDarkMode, show or
 * hide, because it looks up both children.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sollalix.zhuishushenqi.huawei.R;

public class ThemeLoadingView extends FrameLayout {
    private Mode mode = Mode.LIGHT;
    private LoadingProgressView lightLoadingView;
    private LoadingProgressView darkLoadingView;
    /**
     * Starts true, so the first show call makes the view visible and starts the animation.
     */
    boolean hidden = true;

    static void setHidden(ThemeLoadingView view, boolean hidden) {
        view.hidden = hidden;
    }

    public ThemeLoadingView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example, setDarkMode(true) shows the dark child, hides the light one, applies the dark
     * background, and calls show if the dark child is not animating. That show call only has an
     * effect while hidden is still true.
     */
    public final void setDarkMode(boolean dark) {
        mode = dark ? Mode.DARK : Mode.LIGHT;
        if (mode == Mode.LIGHT) {
            lightLoadingView.setVisibility(View.VISIBLE);
            darkLoadingView.setVisibility(View.GONE);
        } else {
            darkLoadingView.setVisibility(View.VISIBLE);
            lightLoadingView.setVisibility(View.GONE);
        }
        updateBackground();

        LoadingProgressView current = currentLoadingView();
        if (!current.isAnimating()) {
            show();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The same dimension value is applied to all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.theme_loading_padding);
        setPadding(padding, padding, padding, padding);
        lightLoadingView = (LoadingProgressView) findViewById(R.id.light_loading);
        darkLoadingView = (LoadingProgressView) findViewById(R.id.dark_loading);
        updateBackground();
    }

    private void updateBackground() {
        if (mode == Mode.LIGHT) {
            setBackgroundResource(R.drawable.bg_theme_loading_light);
        } else {
            setBackgroundResource(R.drawable.bg_theme_loading_dark);
        }
    }

    public final void show() {
        LoadingProgressView current = currentLoadingView();
        if (hidden) {
            hidden = false;
            setVisibility(View.VISIBLE);
            current.start();
        }
    }

    public final void hide() {
        LoadingProgressView current = currentLoadingView();
        if (!hidden) {
            // hidden stays false here, so show calls have no effect until the flag is reset
            // through setHidden.
            current.stop(new ThemeLoadingListener(this));
        }
    }

    private LoadingProgressView currentLoadingView() {
        return mode == Mode.LIGHT ? lightLoadingView : darkLoadingView;
    }

    public enum Mode {
        LIGHT, DARK
    }
}

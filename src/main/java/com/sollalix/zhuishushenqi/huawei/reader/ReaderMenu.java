package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * The reader's menu over the page (a tap in the middle of the page shows it): the top bar
 * (ReaderActionBar), the bottom bar (toc, settings, cache; the TXT reader's toc and settings) and
 * the settings panel. The bottom bar's buttons go to the listener as their view ids, as the top
 * bar's do.
 */
public class ReaderMenu extends FrameLayout {
    private SettingWidget settingWidget;
    private View bottomBar;

    public ReaderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.settingWidget = (SettingWidget) findViewById(R.id.reader_setting_widget);
        this.bottomBar = findViewById(R.id.reader_bottom_bar);
    }

    public void setOnBtnClickListener(com.umeng.update.a_2 listener) {
        ((ReaderActionBar) findViewById(R.id.reader_top_bar)).setOnBtnClickListener(listener);
        for (int id : new int[] {R.id.read_opt_toc, R.id.read_opt_setting, R.id.reader_download}) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(new ReaderActionBar.BarClickListener(listener));
            }
        }
    }

    public SettingWidget getSettingWidget() {
        return this.settingWidget;
    }

    /** The bars, without the settings panel (which the reader shows without the top bar). */
    public void show() {
        this.settingWidget.close();
        findViewById(R.id.reader_top_bar).setVisibility(View.VISIBLE);
        this.bottomBar.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /** The settings panel in place of the bottom bar. */
    public void showSettings() {
        this.settingWidget.show();
        this.bottomBar.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
    }

    /** The reading options (ReaderOptionActivity) are offered only in the paged mode. */
    public void setReadOptionEnable(boolean enabled) {
        findViewById(R.id.reader_setting_more).setEnabled(enabled);
    }

    /** The read-aloud button, where the bar has one. */
    public void setReadButtonEnable(boolean enabled) {
        View readButton = findViewById(R.id.reader_ab_tts);
        if (readButton != null) {
            readButton.setEnabled(enabled);
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.reader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * The reader's settings panel (layout reader_setting_widget, shown from the menu's Aa): the text
 * size, the brightness, the line spacing (tight, medium, loose), the ten read modes, eye
 * protection, traditional characters and the ways to the fonts and the reading options. Each
 * change is kept and goes to the pages through the reader's ReaderThemeUtil (settings, controller
 * and readerView are that one object).
 */
public class SettingWidget extends LinearLayout {
    /** The options button (ReaderOptionActivity) or the font button. */
    public interface OnFontSettingListener {
        void onFontSettingClick();
    }

    /** The read button: the page read another way. */
    public interface OnReadModeListener {
        void onReadModeClick();
    }

    public interface SettingActionCallback {
        void onActionClick();
    }

    ReaderThemeUtil settings;
    ReaderThemeUtil controller;
    ReaderThemeUtil readerView;
    View modeButton1;
    View modeButton2;
    View modeButton3;
    View modeButton4;
    View modeButton5;
    View modeButton6;
    View modeButton7;
    View modeButton8;
    View modeButton9;
    View modeButton10;
    /** Medium, tight and loose spacing (zhongView, jinView and songView are the same three). */
    ImageView spacingIcon1;
    ImageView spacingIcon2;
    ImageView spacingIcon3;
    ImageView zhongView;
    ImageView jinView;
    ImageView songView;
    ImageView eyeProtectView;
    boolean eyeProtectOn;
    ImageView convertIcon;
    /** True while the pages show simplified characters. */
    boolean traditional;
    TextView previewText;
    CheckBox fontFollowCheck;
    private SeekBar fontSizeBar;
    private SeekBar brightnessBar;

    public SettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the panel's views to the reader's settings; options opens the reading options, font the fonts. */
    public void init(ReaderThemeUtil theme, OnFontSettingListener options, OnFontSettingListener font) {
        this.settings = theme;
        this.controller = theme;
        this.readerView = theme;
        this.fontSizeBar = (SeekBar) findViewById(R.id.reader_setting_font_size);
        this.fontSizeBar.setOnSeekBarChangeListener(new FontSizeSeekBarListener(this));
        this.fontFollowCheck = (CheckBox) findViewById(R.id.reader_setting_font_follow);
        this.brightnessBar = (SeekBar) findViewById(R.id.reader_setting_brightness);
        this.brightnessBar.setOnSeekBarChangeListener(new BrightnessListener());
        this.spacingIcon1 = this.zhongView = (ImageView) findViewById(R.id.reader_setting_spacing_medium);
        this.spacingIcon2 = this.jinView = (ImageView) findViewById(R.id.reader_setting_spacing_tight);
        this.spacingIcon3 = this.songView = (ImageView) findViewById(R.id.reader_setting_spacing_loose);
        this.zhongView.setOnClickListener(new ResetThemeClickListener(this));
        this.jinView.setOnClickListener(new LineSpacingSmallClickListener(this));
        this.songView.setOnClickListener(new LineSpacingLargeClickListener(this));
        View[] modes = new View[10];
        LinearLayout modeRow = (LinearLayout) findViewById(R.id.reader_setting_modes);
        for (int i = 0; i < modes.length; i++) {
            modes[i] = modeRow.getChildAt(i);
        }
        this.modeButton1 = modes[0];
        this.modeButton2 = modes[1];
        this.modeButton3 = modes[2];
        this.modeButton4 = modes[3];
        this.modeButton5 = modes[4];
        this.modeButton6 = modes[5];
        this.modeButton7 = modes[6];
        this.modeButton8 = modes[7];
        this.modeButton9 = modes[8];
        this.modeButton10 = modes[9];
        View.OnClickListener[] modeListeners = {new ReaderModeClickListener1(this), new ReaderModeClickListener2(this),
                new ReaderModeClickListener3(this), new ReaderModeClickListener4(this), new ReaderModeClickListener5(this),
                new ReaderModeClickListener6(this), new ReaderModeClickListener7(this), new ReaderModeClickListener8(this),
                new ReaderModeClickListener9(this), new ReaderModeClickListener10(this)};
        int[] backgrounds = getResources().getIntArray(R.array.reader_mode_backgrounds);
        for (int i = 0; i < modes.length; i++) {
            modes[i].setBackgroundColor(backgrounds[i]);
            modes[i].setOnClickListener(modeListeners[i]);
        }
        this.eyeProtectView = (ImageView) findViewById(R.id.reader_setting_eye_protect);
        this.eyeProtectView.setOnClickListener(new EyeProtectClickListener(this));
        this.convertIcon = (ImageView) findViewById(R.id.reader_setting_traditional);
        this.convertIcon.setOnClickListener(new ConvertToggleClickListener(this));
        this.previewText = (TextView) findViewById(R.id.reader_setting_preview);
        ((CheckBox) findViewById(R.id.reader_setting_highlight)).setOnCheckedChangeListener(new TextColorCheckedListener(this));
        findViewById(R.id.reader_setting_more).setOnClickListener(new SettingAltActionClickListener(this, options));
        findViewById(R.id.reader_setting_font).setOnClickListener(new SettingActionClickListener(this, font));
        refreshViews();
    }

    /** The panel as the settings stand. */
    public void show() {
        refreshViews();
        setVisibility(View.VISIBLE);
    }

    /** The views show the settings as they are kept. */
    public void refreshViews() {
        this.fontSizeBar.setProgress(this.controller.getFontSize());
        this.brightnessBar.setProgress(com.arcsoft.hpay100.b.c.a(getContext(), "brightness", 255));
        int height = com.arcsoft.hpay100.b.c.a(getContext(), "new_line_height", 3);
        this.zhongView.setImageResource(height == 3 ? R.drawable.zhong1 : R.drawable.zhong);
        this.jinView.setImageResource(height == 2 ? R.drawable.jin1 : R.drawable.jin);
        this.songView.setImageResource(height == 1 ? R.drawable.song1 : R.drawable.song);
        View[] modes = {this.modeButton1, this.modeButton2, this.modeButton3, this.modeButton4, this.modeButton5,
                this.modeButton6, this.modeButton7, this.modeButton8, this.modeButton9, this.modeButton10};
        for (int i = 0; i < modes.length; i++) {
            modes[i].setSelected(this.settings.readMode == i + 1);
        }
        this.eyeProtectOn = com.arcsoft.hpay100.b.c.a(getContext(), "protect_eye", false);
        this.eyeProtectView.setImageResource(this.eyeProtectOn ? R.drawable.ic_read_protect_pressed : R.drawable.ic_read_protect_normal);
        this.traditional = !com.arcsoft.hpay100.b.c.a(getContext(), "convert_t", false);
        this.convertIcon.setImageResource(this.traditional ? R.drawable.fanti_red : R.drawable.fanti);
    }

    /** Keeps the read mode shown now. */
    public void saveSettings() {
        com.arcsoft.hpay100.b.c.b(getContext(), "reader_read_mode", this.settings.readMode);
    }

    public void close() {
        setVisibility(View.GONE);
    }

    /** The screen's brightness, 15 at least, kept as "brightness" (0 to 255). */
    final class BrightnessListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                progress = Math.max(15, progress);
                com.arcsoft.hpay100.b.c.b(getContext(), "brightness", progress);
                applyBrightness((Activity) getContext());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** The kept brightness on the activity's window. */
    static void applyBrightness(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = com.arcsoft.hpay100.b.c.a(activity, "brightness", 255) / 255f;
        activity.getWindow().setAttributes(attributes);
    }
}

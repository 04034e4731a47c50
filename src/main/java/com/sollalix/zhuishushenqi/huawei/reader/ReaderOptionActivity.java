package com.sollalix.zhuishushenqi.huawei.reader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ReaderDefaults;

/**
 * The reading options (from the settings panel's 更多设置, for a result): the page mode (scrolled
 * upright, turned with or without the animation), the volume keys and the left of the page
 * turning on, full screen, traditional characters, buying the book's chapters as they come, and
 * how long the screen stays on. Each is kept as it is switched; a new page mode is this screen's
 * result, so the reader opens again in it.
 */
public class ReaderOptionActivity extends BaseActivity {
    String[] pageScrollLabels;
    int[] pageScrollValues;
    int pageScrollIndex;
    TextView pageScrollText;
    String[] screenOffTimeLabels;
    int[] screenOffTimeValues;
    int screenOffTimeIndex;
    TextView screenOffTimeText;
    ImageView volumeKeysFlipSwitch;
    ImageView screenClickFlipSwitch;
    ImageView fullScreenSwitch;
    ImageView traditionalChineseSwitch;
    ImageView autoBuyChapterSwitch;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ReaderOptionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_option);
        setTitleBarRes(R.string.reader_setting_more);
        this.pageScrollLabels = getResources().getStringArray(R.array.reader_page_scroll_labels);
        this.pageScrollValues = getResources().getIntArray(R.array.reader_page_scroll_values);
        this.screenOffTimeLabels = getResources().getStringArray(R.array.reader_screen_off_labels);
        this.screenOffTimeValues = getResources().getIntArray(R.array.reader_screen_off_values);
        this.pageScrollText = (TextView) findViewById(R.id.reader_option_page_scroll);
        this.screenOffTimeText = (TextView) findViewById(R.id.reader_option_screen_off);
        this.volumeKeysFlipSwitch = (ImageView) findViewById(R.id.reader_option_volume_flip);
        this.screenClickFlipSwitch = (ImageView) findViewById(R.id.reader_option_click_flip);
        this.fullScreenSwitch = (ImageView) findViewById(R.id.reader_option_full_screen);
        this.traditionalChineseSwitch = (ImageView) findViewById(R.id.reader_option_traditional);
        this.autoBuyChapterSwitch = (ImageView) findViewById(R.id.reader_option_auto_buy);
        findViewById(R.id.reader_option_page_scroll_row).setOnClickListener(new PageFlipAnimationClickListener(this));
        findViewById(R.id.reader_option_screen_off_row).setOnClickListener(new ScreenOffRowClickListener());
        this.volumeKeysFlipSwitch.setOnClickListener(new VolumeKeysFlipListener(this));
        this.screenClickFlipSwitch.setOnClickListener(new FlipOnScreenClickListener(this));
        this.fullScreenSwitch.setOnClickListener(new FullScreenToggleListener(this));
        this.traditionalChineseSwitch.setOnClickListener(new TraditionalChineseToggleListener(this));
        this.autoBuyChapterSwitch.setOnClickListener(new AutoBuyChapterToggleListener(this));
        refreshOptions();
    }

    /** The switches and choices as they are kept. */
    void refreshOptions() {
        this.pageScrollIndex = indexOf(this.pageScrollValues, com.arcsoft.hpay100.b.c.a(this, "reader_page_scroll", 1));
        this.pageScrollText.setText(this.pageScrollLabels[this.pageScrollIndex]);
        this.screenOffTimeIndex = indexOf(this.screenOffTimeValues, com.arcsoft.hpay100.b.c.a(this, "reader_screen_off_time", 0));
        this.screenOffTimeText.setText(this.screenOffTimeLabels[this.screenOffTimeIndex]);
        setSwitch(this.volumeKeysFlipSwitch, com.arcsoft.hpay100.b.c.a(this, "volume_keys_flip", false));
        setSwitch(this.screenClickFlipSwitch, com.arcsoft.hpay100.b.c.a(this, "flip_on_screen_click", false));
        setSwitch(this.fullScreenSwitch, com.arcsoft.hpay100.b.c.a(this, "reader_opt_full_screen", false));
        setSwitch(this.traditionalChineseSwitch, com.arcsoft.hpay100.b.c.a(this, "convert_t", false));
        setSwitch(this.autoBuyChapterSwitch, com.arcsoft.hpay100.b.c.a(this, "auto_buy_chapter" + ReaderDefaults.keySuffix, false));
        boolean paged = this.pageScrollValues[this.pageScrollIndex] != 0;
        this.volumeKeysFlipSwitch.setClickable(paged);
        this.screenClickFlipSwitch.setClickable(paged);
    }

    private static void setSwitch(ImageView view, boolean on) {
        view.setImageResource(on ? R.drawable.setting_open : R.drawable.setting_close);
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return 0;
    }

    /** The page mode changed: the reader opens again in it. */
    void updatePageScroll(boolean changed) {
        if (changed) {
            setResult(RESULT_OK);
        }
    }

    void showPageScrollDialog() {
        showChoices(this.pageScrollLabels, true);
    }

    /** One row a choice; a tap on a row keeps it (ReaderPageScrollDialogListener, ReaderScreenOffTimeListener). */
    private void showChoices(String[] labels, boolean pageScroll) {
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(list).create();
        for (int i = 0; i < labels.length; i++) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.reader_option_choice, list, false);
            row.setText(labels[i]);
            row.setOnClickListener(pageScroll ? new ReaderPageScrollDialogListener(this, labels, i, dialog)
                    : new ReaderScreenOffTimeListener(this, i, dialog));
            list.addView(row);
        }
        dialog.show();
    }

    final class ScreenOffRowClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showChoices(screenOffTimeLabels, false);
        }
    }
}

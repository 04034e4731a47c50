/*
 * Brightness panel shown over the reader. show attaches it to the root view set by setRootView,
 * and tapping its background removes it. Its seek bar applies user-chosen brightness through the
 * chapter loader and passes the value to c.b with the "brightness" key. Its starting progress
 * comes from c.a with the same key and 125.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.arcsoft.hpay100.b.c;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;

@NBSInstrumented
public class SettingPopLayout extends RelativeLayout implements View.OnClickListener {

    private ViewGroup rootView;
    private SeekBar brightnessBar;

    public SettingPopLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.cartoon_setting_layout, this);

        View rl_setting = view.findViewById(R.id.ll_cartoon_setting);
        rl_setting.setOnClickListener(this);

        brightnessBar = (SeekBar) findViewById(R.id.sb_brightness);
        // The listener is attached before setProgress, but that change arrives with fromUser
        // false, so opening the panel does not change the screen brightness.
        brightnessBar.setOnSeekBarChangeListener(new BrightnessListener());
        brightnessBar.setProgress(c.a(MyApplication.getInstance(), "brightness",125));

    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public final void show() {
        // Adding only when unattached avoids adding the same view twice, which a ViewGroup rejects
        // with an exception.
        if (getParent() == null && rootView != null) {
            rootView.addView(this);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ll_cartoon_setting:
                if (rootView != null) {
                    rootView.removeView(this);
                }
                    break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }

    final class BrightnessListener implements SeekBar.OnSeekBarChangeListener {
        private SettingPopLayout panel;

        private BrightnessListener() {
            panel = SettingPopLayout.this;
        }

        public final void onProgressChanged(SeekBar seekBar, int progress,
                                            boolean fromUser) {
            if (fromUser) {
                // Values below 15 are raised to 15 before use: dragging to 5 applies and stores
                // 15, while the bar itself still shows 5.
                if (progress < 15) {
                    progress = 15;
                }
                CartoonChapterLoader.getInstance().setScreenBrightness((Activity) panel.getContext(), progress);
                c.b(MyApplication.getInstance(), "brightness", progress);
            }
        }

        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}

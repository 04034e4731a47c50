/*
 * A switch whose preference key and default value come from XML attributes. After inflation, its
 * initial checked state is whatever the call made with the context, prefKey and defaultValue
 * returns. A listener that is given this view is then attached.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.sollalix.zhuishushenqi.huawei.R;

public class SettingCheckBox extends SwitchCompat {
    final String prefKey;
    private final boolean defaultValue;

    public SettingCheckBox (Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingCheckBox);
        // Indices 0 and 1 follow the attribute order of the SettingCheckBox styleable. A missing
        // key gives null, and a missing default gives false.
        prefKey = ta.getString(0);
        defaultValue = ta.getBoolean(1, false);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setChecked(com.arcsoft.hpay100.b.c.a(getContext(), prefKey, defaultValue));
        // The listener is attached after setChecked, so setting the initial state does not reach
        // it.
        setOnCheckedChangeListener(new SettingCheckBoxListener(this));
    }
}

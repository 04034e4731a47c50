/*
 * A clickable row that keeps its own checked flag and mirrors it onto the first SwitchCompat in
 * its subtree. A click toggles the flag through setChecked. setChecked returns early when the
 * value is unchanged; otherwise it updates the switch and notifies checkListener. The switch is
 * searched for on each change rather than cached. Click handling is wrapped in NBSEventTraceEngine
 * enter and exit calls.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class SettingItem extends RelativeLayout implements View.OnClickListener, Checkable {
    /**
     * This is the source of truth. It starts false, and the switch's own state is never read back.
     */
    private boolean checked;
    private CompoundButton.OnCheckedChangeListener checkListener;

    public SettingItem (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The row registers itself as its click listener only after inflation, so the whole row is
        // the tap target.
        setOnClickListener(this);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The equality guard means repeated calls with the same value neither touch the switch nor
        // notify the listener.
        if (this.checked != checked) {
            this.checked = checked;
            SwitchCompat switchView = findSwitch(this);
            if (switchView != null) {
                switchView.setChecked(checked);
            }
            if (checkListener != null) {
                // The button argument is always null here, so listeners must rely only on the
                // boolean.
                checkListener.onCheckedChanged(null, this.checked);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        toggle();
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * A depth-first search in child order. It returns the view itself if it is a SwitchCompat,
     * otherwise the first match among its descendants, or null if there is none.
     */
    private static SwitchCompat findSwitch(View view) {
        if (view instanceof SwitchCompat) {
            return (SwitchCompat) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwitchCompat found = findSwitch(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Flips the volume-key switch: it negates what c.a returns for "volume_keys_flip" (called with
 * false), passes the result to c.b under that key, and updates the switch image.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class VolumeKeysFlipListener implements View.OnClickListener {
    private ReaderOptionActivity activity;

    VolumeKeysFlipListener(ReaderOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Boolean current;
        current = com.arcsoft.hpay100.b.c.a(activity, "volume_keys_flip", false);
        boolean enabled = !current.booleanValue();
        // ReaderPageScrollDialogListener also passes false under this key for page-scroll option 0
        // and makes this switch unclickable.
        com.arcsoft.hpay100.b.c.b(activity, "volume_keys_flip", enabled);
        activity.volumeKeysFlipSwitch.setImageResource(enabled ? R.drawable.setting_open : R.drawable.setting_close);
    }
}

package com.sollalix.zhuishushenqi.huawei.util;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.GenderPreferenceEvent;

/**
 * The reader prefers books for male readers (1).
 */
final class GenderIntroMaleListener implements View.OnClickListener {
    private DialogUtil.GenderIntroDialog dialog;

    GenderIntroMaleListener(DialogUtil.GenderIntroDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BusProvider.getDefault().post(new GenderPreferenceEvent(1));
        dialog.dismiss();
    }
}

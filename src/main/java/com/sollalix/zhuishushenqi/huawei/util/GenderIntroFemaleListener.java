package com.sollalix.zhuishushenqi.huawei.util;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.GenderPreferenceEvent;

/**
 * The reader prefers books for female readers (2).
 */
final class GenderIntroFemaleListener implements View.OnClickListener {
    private DialogUtil.GenderIntroDialog dialog;

    GenderIntroFemaleListener(DialogUtil.GenderIntroDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BusProvider.getDefault().post(new GenderPreferenceEvent(2));
        dialog.dismiss();
    }
}

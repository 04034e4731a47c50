/*
 * Turns the confirm button on or off as the verification-code field changes, so confirmation can
 * be clicked only while the field holds some text.
 */
package com.sollalix.zhuishushenqi.huawei.pay.rdo;

import android.text.Editable;
import android.text.TextWatcher;

import com.sollalix.zhuishushenqi.huawei.R;

final class ButtonStateWatcher implements TextWatcher {
    private RdoCodeActivity activity;

    ButtonStateWatcher(RdoCodeActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text counts, including spaces only; the confirm click handler trims the
        // code and rejects blank input on its own.
        if (s.length() > 0) {
            this.activity.confirmButton.setBackgroundResource(R.drawable.common_btn_red_bg);
            this.activity.confirmButton.setClickable(true);
            return;
        }
        this.activity.confirmButton.setBackgroundResource(R.drawable.bg_sms_commit_disable);
        this.activity.confirmButton.setClickable(false);
    }

    @Override // android.text.TextWatcher
	public final void afterTextChanged(Editable s) {
    }
}

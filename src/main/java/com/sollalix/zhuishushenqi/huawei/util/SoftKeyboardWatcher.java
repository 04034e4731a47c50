package com.sollalix.zhuishushenqi.huawei.util;

import android.view.View;

/**
 * KeyboardWatcher under the name the answer editor uses.
 */
public class SoftKeyboardWatcher extends KeyboardWatcher {

    public SoftKeyboardWatcher(View view) {
        super(view);
    }
}

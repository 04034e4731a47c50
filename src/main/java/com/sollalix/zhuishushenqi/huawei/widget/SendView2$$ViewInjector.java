/*
 * Binds SendView2's input and button fields to the views with ids send_content2 and commit2 found
 * in source, and reset clears them again. ButterKnife's findRequiredView throws, using the given
 * field description, when a view is missing.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class SendView2$$ViewInjector {
    public static void inject (ButterKnife.Finder finder, SendView2 target, Object source) {
        target.mSendContent = (EditText) finder.findRequiredView(source, R.id.send_content2, "field 'mSendContent'");
        target.mSendView = (TextView) finder.findRequiredView(source, R.id.commit2, "field 'mSendView'");
    }

    public static void reset (SendView2 target) {
        target.mSendContent = null;
        target.mSendView = null;
    }
}

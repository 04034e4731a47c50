/*
 * A horizontal input-and-send row in which the send button is enabled only while the input holds
 * text. After inflation ButterKnife binds both fields, the button state is set once from the
 * current text, and then a watcher that is given this view is attached. updateSendButtonState is
 * package-visible, so that watcher can call it.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollalix.zhuishushenqi.huawei.R;

public class SendView2 extends LinearLayout {
    @InjectView(R.id.send_content2)
    EditText mSendContent;
    @InjectView(R.id.commit2)
    TextView mSendView;

    public SendView2 (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This must run first, because the next two lines dereference the injected fields.
        ButterKnife.inject(this);
        updateSendButtonState();
        mSendContent.addTextChangedListener(new SendView2TextWatcher(this));
    }

    final void updateSendButtonState() {
        // Only length is checked: "" disables the button, while a single space enables it.
        mSendView.setEnabled(mSendContent.getText().toString().length() > 0);
    }

    public final EditText getSendContent() {
        return mSendContent;
    }

    /**
     * Only the reference is swapped. The watcher added in onFinishInflate stays on the EditText
     * that was bound at inflation.
     */
    public void setSendContent(EditText sendContent) {
        mSendContent = sendContent;
    }

    public void setSendView(TextView sendView) {
        mSendView = sendView;
    }
}

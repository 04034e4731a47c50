package com.sollalix.zhuishushenqi.huawei.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * A dialog of a title, a message and two actions; each action's listener decides whether the
 * dialog closes.
 */
public class ActionDialog extends Dialog {
    public ActionDialog(Context context, String title, String message) {
        super(context);
        setContentView(R.layout.dialog_action);
        setTitle(title);
        ((TextView) findViewById(R.id.action_dialog_message)).setText(message);
    }

    public void setAction(String text, View.OnClickListener listener) {
        setButton(R.id.action_dialog_action, text, listener);
    }

    public void setCancel(String text, View.OnClickListener listener) {
        setButton(R.id.action_dialog_cancel, text, listener);
    }

    private void setButton(int id, String text, View.OnClickListener listener) {
        TextView button = (TextView) findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
    }
}

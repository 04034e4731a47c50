package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * Publishes the short comment once its publishing is confirmed.
 */
final class PostConfirmListener implements DialogInterface.OnClickListener {
    private EditShortCommentActivity activity;
    private String token;

    PostConfirmListener(EditShortCommentActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.new PostCommentTask(this.activity, R.string.post_publish_loading).start(new String[] {this.token,
                this.activity.bookId, this.activity.contentEdit.getText().toString(), String.valueOf(this.activity.rating)});
    }
}

package com.sollalix.zhuishushenqi.huawei.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.ShortComment;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * Reports a short comment (after a confirmation; signed in only). A reported comment leaves the
 * list: the adapter's comment becomes it and the list's callback takes it out.
 */
final class ShortCommentReportClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private ShortCommentAdapter adapter;
    private ShortComment.DocsBean comment;

    ShortCommentReportClickListener(ShortCommentAdapter adapter, ShortComment.DocsBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.adapter.context;
        if (!UserSession.isLoggedIn()) {
            ActivityStack.showToast(activity, activity.getString(R.string.short_comment_report_login));
            return;
        }
        new AlertDialog.Builder(activity).setMessage(R.string.short_comment_report_message)
                .setPositiveButton(R.string.short_comment_report, this).setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new ReportTask().start(this.comment.get_id(), UserSession.getToken());
    }

    final class ReportTask extends BaseAsyncTask<String, Void, Root> {
        @Override
        protected Root doInBackground(String... params) {
            try {
                return ApiClient.getApi().reportShortComment(params[0], params[1]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Root result) {
            Activity activity = (Activity) adapter.context;
            if (result != null && result.isOk()) {
                adapter.comment = comment;
                adapter.callback.refresh();
                ActivityStack.showToast(activity, activity.getString(R.string.post_report_successful));
            } else {
                ActivityStack.showToast(activity, activity.getString(R.string.short_comment_report_failed));
            }
        }
    }
}

/*
 * Runs report, delete and moderation actions on posts for one Activity. Confirm methods fill an f
 * instance and hand it a click listener that holds this helper. Three BaseAsyncTask subclasses
 * carry the requests: ReportTask, DeleteTask, and PostStateTask, whose PostState picks the
 * moderator request. Each task sends its request in doInBackground, where caught failures become
 * null. In onPostExecute it shows a toast, then refreshes the stored callback, posts a TitleEvent
 * or finishes the activity. Actions that need login get the account from
 * UserSession.requireAccount and stop when that returns null.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.TitleEvent;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.DeleteResult;
import com.sollalix.zhuishushenqi.huawei.model.ResultStatus;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.io.IOException;

import uk.me.lewisdeane.ldialogs.f;

public final class PostHelper
{
    /**
     * The tasks show their toasts, set results and finish through this activity.
     */
    Activity activity;
    /**
     * Posted as a TitleEvent after a successful state change; it stays null with the one-argument
     * constructor, and the event is then skipped.
     */
    private String title;
    /**
     * Third argument of the top, distillate and moderator delete requests; null when the
     * one-argument constructor was used.
     */
    private String requestExtra;
    /**
     * Set by showDeleteConfirm and refreshed only after a mode 1 delete succeeds.
     */
    private Refreshable callback;

    public PostHelper(Activity activity)
    {
        this.activity = activity;
    }

    public PostHelper(Activity activity, String title, String requestExtra)
    {
        this.activity = activity;
        this.title = title;
        this.requestExtra = requestExtra;
    }

    public final void reportPost(String postId)
    {
        // When requireAccount returns null, the call ends and nothing is sent.
        Account account = UserSession.requireAccount(this.activity);
        if (account != null)
            sendReport(account.getToken(), postId);
    }

    public final void sendReport(String token, String postId)
    {
        // Order matters: reportRequest reads params[0] as the token and params[1] as the post id.
        new ReportTask(this.activity).start(new String[] { token, postId });
    }

    public final void showReportDialog(String postId, String targetId)
    {
        // Same as showReportOptions with flag set to false.
        showReportOptions(postId, targetId, false);
    }

    public final void showReportOptions(String postId, String targetId, boolean flag)
    {
        String[] reasons = this.activity.getResources().getStringArray(R.array.post_detail_report);
        f builder = new f(this.activity);
        builder.d = "";
        builder.a(reasons, new ReportPostClickListener(this, flag, targetId, postId)).b();
    }

    public final void showReportList(String postId)
    {
        String[] reasons = this.activity.getResources().getStringArray(R.array.post_detail_report);
        f builder = new f(this.activity);
        builder.d = "";
        builder.a(reasons, new ReportCommentClickListener(this, postId)).b();
    }

    public final void confirmTop(String postId)
    {
        Account account = UserSession.requireAccount(this.activity);
        if (account != null)
        {
            // The token is read once here and captured by the listener; the second button gets a
            // null listener.
            String token = account.getToken();
            f builder = new f(this.activity);
            builder.d = "";
            builder.e = "\u786e\u5b9a\u8981\u7f6e\u9876\u8fd9\u6761\u5e16\u5b50\u5417\uff1f";
            builder.a("确定", new TopPostClickListener(this, token, postId)).b("取消", null).b();
        }
    }

    public final void confirmDistillate(String postId)
    {
        Account account = UserSession.requireAccount(this.activity);
        if (account != null)
        {
            String token = account.getToken();
            f builder = new f(this.activity);
            builder.d = "";
            builder.e = "\u786e\u5b9a\u8981\u8bbe\u7f6e\u4e3a\u7cbe\u534e\u5e16\u5417\uff1f";
            builder.a("确定", new DistillatePostClickListener(this, token, postId)).b("取消", null).b();
        }
    }

    public final void confirmDelete(String postId)
    {
        Account account = UserSession.requireAccount(this.activity);
        if (account != null)
        {
            String token = account.getToken();
            f builder = new f(this.activity);
            builder.d = "";
            builder.e = "\u786e\u5b9a\u8981\u5220\u9664\u8fd9\u6761\u5e16\u5b50\u5417\uff1f";
            builder.a("确定", new DeletePostClickListener(this, token, postId)).b("取消", null).b();
        }
    }

    public final void deletePost(String id)
    {
        // Mode 1 calls deleteUserPost and, on success, refreshes the callback instead of finishing
        // the activity.
        new DeleteTask(this.activity, 1).start(new String[] { id });
    }

    public final void deleteReply(String id)
    {
        // Modes 2 and 3 set result 1001 and finish the activity after success.
        new DeleteTask(this.activity, 2).start(new String[] { id });
    }

    public final void deleteMoment(String id)
    {
        new DeleteTask(this.activity, 3).start(new String[] { id });
    }

    public final void showDeleteConfirm(int type, String id, String targetId, Refreshable callback)
    {
        // Stored before the prompt is built, so a later mode 1 delete can call refresh. Any type
        // other than 2 or 3 leaves the message empty.
        this.callback = callback;
        String message = "";
        if (type == 1)
            message = "";
        else if (type == 2)
            message = "\u662f\u5426\u786e\u5b9a\u5220\u9664\u8be5\u5e16\u5b50\uff1f";
        else if (type == 3)
            message = "\u662f\u5426\u786e\u5b9a\u5220\u9664\u8be5\u52a8\u6001\uff1f";
        f builder = new f(this.activity);
        builder.d = "";
        builder.e = message;
        // The listener receives type, targetId and id, in that order.
        builder.a("确定", new ActionDialogClickListener(this, type, targetId, id)).b("取消", null).b();
    }

    final class DeleteTask extends BaseAsyncTask
    {
        // 1, 2 or 3: selects which delete request is sent
        private int mode;

        @Override
        protected final Object doInBackground(Object[] params)
        {
            return deleteRequest((String[]) params);
        }

        @Override
        protected final void onPostExecute(Object result)
        {
            DeleteResult deleteResult = (DeleteResult) result;
            super.onPostExecute(deleteResult);
            // Null means the request threw or the mode matched none of 1, 2 or 3.
            if ((deleteResult != null) && (deleteResult.isOk()))
            {
                ActivityStack.showToast(PostHelper.this.activity, "");
                if (this.mode == 1)
                {
                    if (PostHelper.this.callback != null)
                        PostHelper.this.callback.refresh();
                }
                else
                {
                    // setResult comes before finish so the result code reaches the caller's
                    // onActivityResult.
                    PostHelper.this.activity.setResult(1001);
                    PostHelper.this.activity.finish();
                }
            }
            else
            {
                ActivityStack.showToast(PostHelper.this.activity, "");
            }
        }

        public DeleteTask(Context context, int mode)
        {
            super(context);
            this.mode = mode;
        }

        private DeleteResult deleteRequest(String... params)
        {
            try
            {
                String token = "";
                if (UserSession.isLoggedIn())
                    token = UserSession.getAccount().getToken();
                // A mode other than 1, 2 or 3 skips every branch and ends in return null.
                if (this.mode == 1)
                {
                    ApiClient.getInstance();
                    return ApiClient.getApi().deleteUserPost(token, params[0]);
                }
                if (this.mode == 2)
                {
                    ApiClient.getInstance();
                    return ApiClient.getApi().deleteUserReply(token, params[0]);
                }
                if (this.mode == 3)
                {
                    ApiClient.getInstance();
                    return ApiClient.getApi().deleteUserMoment(token, params[0]);
                }
            }
            catch (Exception e)
            {
                // Any exception, including one from an API call, ends as null and leads to the
                // failure toast.
                e.printStackTrace();
            }
            return null;
        }
    }

    final class PostStateTask extends BaseAsyncTask
    {
        private PostState state;

        @Override
        protected final Object doInBackground(Object[] params)
        {
            return postStateRequest((String[]) params);
        }

        @Override
        protected final void onPostExecute(Object result)
        {
            Root root = (Root) result;
            super.onPostExecute(root);
            if ((root != null) && (root.isOk()))
            {
                String message = "";
                switch (this.state)
                {
                case TOP:
                    message = "";
                    break;
                case DISTILLATE:
                    message = "";
                    break;
                case DELETE:
                    message = "";
                    break;
                default:
                    break;
                }
                ActivityStack.showToast(PostHelper.this.activity, message);
                if (PostHelper.this.title != null)
                    BusProvider.getInstance().post(new TitleEvent(PostHelper.this.title));
                // Only DELETE closes the activity; TOP and DISTILLATE leave it open.
                if (this.state == PostState.DELETE)
                    PostHelper.this.activity.finish();
            }
            else if ((root != null) && (root.getCode() != null))
            {
                // getCode was checked for null first because switching on a null String throws
                // NullPointerException. INVALID_TOKEN and NO_PERMISSION get their own toast calls,
                // and any other code falls to the default.
                switch (root.getCode())
                {
                case "INVALID_TOKEN":
                    ActivityStack.showToast(PostHelper.this.activity, "");
                    break;
                case "NO_PERMISSION":
                    ActivityStack.showToast(PostHelper.this.activity, "");
                    break;
                default:
                    ActivityStack.showToast(PostHelper.this.activity, "");
                    break;
                }
            }
            else
                ActivityStack.showToast(PostHelper.this.activity, "");
        }

        public PostStateTask(Context context, PostState state)
        {
            super(context);
            this.state = state;
        }

        private Root postStateRequest(String... params)
        {
            try
            {
                // params[0] and params[1] go to the API in that order, with requestExtra as the
                // third argument. Only IOException is caught here; other exceptions pass through.
                switch (this.state)
                {
                case TOP:
                    ApiClient.getInstance();
                    return ApiClient.getApi().topPost(params[0], params[1], PostHelper.this.requestExtra);
                case DISTILLATE:
                    ApiClient.getInstance();
                    return ApiClient.getApi().distillatePost(params[0], params[1], PostHelper.this.requestExtra);
                case DELETE:
                    ApiClient.getInstance();
                    return ApiClient.getApi().moderatorDeletePost(params[0], params[1], PostHelper.this.requestExtra);
                default:
                    break;
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            return null;
        }
    }

    final class ReportTask extends BaseAsyncTask
    {
        private ResultStatus reportRequest(String... params)
        {
            ResultStatus status;
            try
            {
                ApiClient.getInstance();
                status = ApiClient.getApi().submitReport(params[0], params[1]);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                status = null;
            }
            return status;
        }

        public ReportTask(Context context)
        {
            super(context);
        }

        @Override
        protected final Object doInBackground(Object[] params)
        {
            return reportRequest((String[]) params);
        }

        @Override
        protected final void onPostExecute(Object result)
        {
            ResultStatus status = (ResultStatus) result;
            super.onPostExecute(status);
            // A null status comes from an IOException in reportRequest.
            if (status != null)
            {
                if (status.isOk())
                    ActivityStack.showToast(PostHelper.this.activity, "");
                else if ("".equals(status.getCode()))
                    ActivityStack.showToast(PostHelper.this.activity, "");
            }
            else
                ActivityStack.showToast(PostHelper.this.activity, "");
        }
    }

    /**
     * Chooses both the request made in postStateRequest and the handling in onPostExecute.
     */
    enum PostState
    {
        TOP,
        DISTILLATE,
        DELETE
    }
}

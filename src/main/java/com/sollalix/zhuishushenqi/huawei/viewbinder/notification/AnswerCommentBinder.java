/*
 * Notification binder for a comment on the user's help answer. The main line joins the commenter's
 * nickname and the comment text, the sub line shows the user's own answer, and a tap opens that
 * answer's detail screen.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpAnswerDetailActivity;

public class AnswerCommentBinder extends NotifBinder {
    public static final String LABEL = "bookaid_answer_comment";

    public AnswerCommentBinder(NotificationItem item) {
        super(item);
    }

    @Override
    public String getMainText() {
        // If any part is missing, the main line is empty instead of partial text containing null.
        if (getItem() == null || getItem().getTrigger() == null
                || getItem().getTrigger().getNickname() == null
                || getItem().getBookAidComment() == null
                || getItem().getBookAidComment().getContent() == null)
            return "";
        // Uses a full-width colon as separator; e.g. nickname A and comment B give A：B.
        return String.format("%s：%s",new Object[]{getItem().getTrigger().getNickname() ,getItem().getBookAidComment().getContent()});
    }

    @Override
    public String getSubText() {
        // Expects the item and its own answer to be present; there are no null checks here.
        return getItem().getMyBookAidAnswer().getContent();
    }

    @Override
    public String getLabel() {
        return "bookaid_answer_comment";
    }

    @Override
    protected int getIconRes() {
        return R.drawable.ic_notif_post;
    }


    @Override
    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, NewBookHelpAnswerDetailActivity.class);
        // The id comes from the user's own answer, the same one the sub line shows.
        intent.putExtra("answerId", getItem().getMyBookAidAnswer().get_id());
        return intent;
    }

}

/*
 * Builds the row for a book-aid answer notification tagged with the follow label: the main text
 * joins the answerer's nickname and answer content, the sub text is the question's title, and a
 * tap opens the answer detail screen.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpAnswerDetailActivity;

public class FollowQuestionAnswerBinder extends NotifBinder {
    public static final String LABEL = "bookaid_question_answer_follow";

    public FollowQuestionAnswerBinder(NotificationItem item) {
        super(item);
    }

    public String getMainText() {
        // Any missing link among item, trigger, nickname, answer or content yields an empty
        // string, never a partial line.
        if (getItem() == null || getItem().getTrigger() == null || getItem().getTrigger().getNickname() == null || getItem().getBookAidAnswer() == null || getItem().getBookAidAnswer().getContent() == null) {
            return "";
        }
        // Uses a full-width colon, so nickname "Reader" and content "Try volume two" give
        // "Reader：Try volume two".
        return String.format("%s：%s", new Object[]{getItem().getTrigger().getNickname(), getItem().getBookAidAnswer().getContent()});
    }

    public String getSubText() {
        return getItem().getMyBookAidQuestion().getTitle();
    }

    public String getLabel() {
        return LABEL;
    }

    protected int getIconRes() {
        return R.drawable.ic_notif_post;
    }

    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, NewBookHelpAnswerDetailActivity.class);
        // Only the answer's id travels, under the key "answerId".
        intent.putExtra("answerId", getItem().getBookAidAnswer().get_id());
        return intent;
    }
}

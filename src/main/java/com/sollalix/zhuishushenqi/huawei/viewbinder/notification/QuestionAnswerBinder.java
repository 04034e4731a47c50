/*
 * Formats a book-aid answer notification: the answerer's nickname and answer content form the main
 * text, the question title is the sub text, and a tap opens the answer detail screen with the
 * answer's id.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpAnswerDetailActivity;

public class QuestionAnswerBinder extends NotifBinder {
    public static final String LABEL = "bookaid_question_answer";

    public QuestionAnswerBinder(NotificationItem item) {
        super(item);
    }

    public String getMainText() {
        // If the item, trigger, nickname, answer or content is null, it returns an empty string
        // instead of a half-built line.
        if (getItem() == null || getItem().getTrigger() == null || getItem().getTrigger().getNickname() == null || getItem().getBookAidAnswer() == null || getItem().getBookAidAnswer().getContent() == null) {
            return "";
        }
        // For example, "Reader" and "See chapter ten" become "Reader：See chapter ten", with a
        // full-width colon.
        return String.format("%s：%s", new Object[]{getItem().getTrigger().getNickname(), getItem().getBookAidAnswer().getContent()});
    }

    public String getSubText() {
        return getItem().getMyBookAidQuestion().getTitle();
    }

    public String getLabel() {
        // Repeats LABEL's literal, so editing one without the other splits them.
        return "bookaid_question_answer";
    }

    protected int getIconRes() {
        return R.drawable.ic_notif_post;
    }

    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, NewBookHelpAnswerDetailActivity.class);
        // The extra "answerId" is the only data handed to the detail activity.
        intent.putExtra("answerId", getItem().getBookAidAnswer().get_id());
        return intent;
    }
}

/*
 * Link span that opens the detail screen of one book. It adds extras chosen by comparing the
 * question and answer values it was given with the current user.
 */
package com.sollalix.zhuishushenqi.huawei.span;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.model.BookDetailRange;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

public final class BookInfoSpan extends BaseLinkSpan {
    private BookDetailRange bookRange;
    private String answer;
    private String question;

    public BookInfoSpan(Context context, BookDetailRange bookDetailRange, String question, String answer) {
        super(context);
        this.bookRange = bookDetailRange;
        this.answer = answer;
        this.question = question;
    }

    @Override
    final Intent buildIntent() {
        Intent intent = BookInfoActivity.createIntent(context, bookRange.getBookId());

        // The title and position results are put under param8 and param7 respectively, the reverse
        // of the order in which they are read.
        String recommendation_task_title = com.arcsoft.hpay100.b.c.f(MyApplication.getInstance(), "shuhuang_title", "");
        String recommendation_task_position = com.arcsoft.hpay100.b.c.f(MyApplication.getInstance(), "shuhuang_position", "");

        intent.putExtra("param7", recommendation_task_position);
        intent.putExtra("param8", recommendation_task_title);

        AnalyticsTracker.trackEvent(context, "书荒首页跳转书籍详情");
        // At most one flag is added: is_question_user when question matches the current user,
        // otherwise is_no_question_or_answer_user when answer does not match either. When only
        // answer matches, neither extra is set.
        if (UserSession.isCurrentUser(this.question)) {
            intent.putExtra("is_question_user", true);
        } else if (!UserSession.isCurrentUser(this.answer)) {
            intent.putExtra("is_no_question_or_answer_user", true);
        }
        return intent;
    }
}

/*
 * Upvotes a row's best answer from the list. A logged-in tap locks the checkbox, shows the count
 * plus one at once, and starts the adapter's PraiseTask with the answer id and token. A logged-out
 * tap is undone and a toast is shown.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class UpvoteClickListener2
    implements View.OnClickListener
{
    private NewBookHelpItem item;
    private CheckBox checkBox;
    private TextView countView;
    private NewBookHelpQuestonBean.QuestionsBean.BestAnswerBean bestAnswer;

    UpvoteClickListener2(NewBookHelpItem item, CheckBox checkBox, TextView countView, NewBookHelpQuestonBean.QuestionsBean.BestAnswerBean bestAnswer)
    {
        this.item = item;
        this.checkBox = checkBox;
        this.countView = countView;
        this.bestAnswer = bestAnswer;
    }

    @Override
    public final void onClick(View view)
    {
        if (UserSession.isLoggedIn())
        {
            this.checkBox.setChecked(true);
            // Disabling the box makes the upvote a single action for this bound row, which matches
            // how bindData shows answers that are already upvoted.
            this.checkBox.setEnabled(false);
            this.checkBox.setClickable(false);
            // The count text may have been hidden because the count was zero; for example, 0
            // becomes visible as 1.
            this.countView.setVisibility(View.VISIBLE);
            this.countView.setText(String.format("%s ", com.arcsoft.hpay100.b.c.d(this.bestAnswer.getUpvoteCount() + 1)));
            this.item.new PraiseTask(this.bestAnswer, this.item.context).start(new String[] { this.bestAnswer.getId(), UserSession.getAccount().getToken() });
        }
        else
        {
            this.checkBox.setChecked(false);
            Toast.makeText(this.item.context, "请先登录哦～～", Toast.LENGTH_SHORT).show();
        }
    }
}

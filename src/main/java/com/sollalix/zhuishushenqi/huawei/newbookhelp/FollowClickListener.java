/*
 * Toggles following a question from its list row. It updates the checkbox and the count text at
 * once, then starts the adapter's FollowTask or UnfollowTask with the question id and the session
 * token. The task's result is reported only by a toast.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class FollowClickListener
    implements View.OnClickListener
{
    private NewBookHelpItem item;
    private CheckBox checkBox;
    private TextView countView;
    private NewBookHelpQuestonBean.QuestionsBean question;

    FollowClickListener(NewBookHelpItem item, CheckBox checkBox, TextView countView, NewBookHelpQuestonBean.QuestionsBean question)
    {
        this.item = item;
        this.checkBox = checkBox;
        this.countView = countView;
        this.question = question;
    }

    @Override
    public final void onClick(View view)
    {
        // A logged-out tap is undone by unchecking the box, so the row does not show a follow that
        // was never sent.
        if (!UserSession.isLoggedIn())
        {
            this.checkBox.setChecked(false);
            Toast.makeText(this.item.context, "请先登录哦～～", Toast.LENGTH_SHORT).show();
        }
        else if (this.checkBox.isChecked())
        {
            // The box has already toggled by the time onClick runs, so checked means the user just
            // chose to follow, and the text shows the bound count plus one; for example, 41 is
            // shown as 42.
            this.checkBox.setChecked(true);
            this.countView.setText(String.format("%s 人关注问题", com.arcsoft.hpay100.b.c.d(this.question.getFollowCount() + 1)));
            // The order of the array matters: the task reads index 0 as the question id and index
            // 1 as the token.
            this.item.new FollowTask(this.question, this.item.context).start(new String[] { this.question.getId(), UserSession.getAccount().getToken() });
        }
        else
        {
            // Unchecked means an unfollow, so the text shows the bound count minus one.
            this.checkBox.setChecked(false);
            this.countView.setText(String.format("%s 人关注问题", com.arcsoft.hpay100.b.c.d(this.question.getFollowCount() - 1)));
            this.item.new UnfollowTask(this.question, this.item.context).start(new String[] { this.question.getId(), UserSession.getAccount().getToken() });
        }
    }
}

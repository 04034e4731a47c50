package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyBookHelpTest {

    private static ListAdapter questions(MyBookHelpActivity mine, String tab) {
        MyBookHelpFragment fragment = (MyBookHelpFragment) mine.getSupportFragmentManager().findFragmentByTag(tab);
        return ReflectionHelpers.getField(fragment, "questionAdapter");
    }

    @Test
    public void aQuestionFollowedAndUpvotedOnTheFirstPageShowsInTheUserCentresBookHelp() throws Exception {
        signInAs("u1001");
        NewBookHelpFirstPageActivity2 page = BookHelpFlow.openBookHelp();
        // q04, asked by u1002, with a03 as its best answer
        View row = BookHelpFlow.hotQuestionRow(page, 0);
        row.findViewById(R.id.attention).performClick();
        assertEquals("11 人关注问题", ((TextView) row.findViewById(R.id.attention_count)).getText().toString());
        ((CheckBox) row.findViewById(R.id.prise)).performClick();
        await(() -> TestMyApplication.server.collection("helpupvotes").toString().contains("{\"user\":\"u1001\",\"answer\":\"a03\"}")
                && TestMyApplication.server.collection("helpfollows").toString().contains("{\"user\":\"u1001\",\"question\":\"q04\"}"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_topic).performClick();
        home.findViewById(R.id.topic_user).performClick();
        UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        centre.findViewById(R.id.user_book_help).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        MyBookHelpActivity mine = Robolectric.buildActivity(MyBookHelpActivity.class, intent).setup().get();
        // u1001 asked seven questions, the newest first
        await(() -> questions(mine, "我的提问").getCount() == 7);
        assertEquals("q13", ((NewBookHelpQuestonBean.QuestionsBean) questions(mine, "我的提问").getItem(0)).getId());

        mine.findViewById(R.id.rb_attention).performClick();
        assertEquals(1, mine.viewPager.getCurrentItem());
        await(() -> questions(mine, "我的关注").getCount() == 1);
        assertEquals("q04", ((NewBookHelpQuestonBean.QuestionsBean) questions(mine, "我的关注").getItem(0)).getId());
    }
}

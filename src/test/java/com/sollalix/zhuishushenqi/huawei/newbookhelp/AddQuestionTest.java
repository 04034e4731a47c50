package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddQuestionTest {

    private static AddQuestionActivity ask(NewBookHelpFirstPageActivity2 page, String title, String tags) {
        page.findViewById(R.id.search_cancel).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        AddQuestionActivity ask = Robolectric.buildActivity(AddQuestionActivity.class, intent).setup().get();
        ((EditText) ask.findViewById(R.id.add_question_title)).setText(title);
        ((EditText) ask.findViewById(R.id.add_question_tags)).setText(tags);
        ask.findViewById(R.id.actionbar_custom_right_text).performClick();
        return ask;
    }

    @Test
    public void aQuestionAskedLeadsTheAllTabAndAskingNeedsASignIn() throws Exception {
        UserSession.setAccount(null);
        NewBookHelpFirstPageActivity2 page = BookHelpFlow.openBookHelp();
        AddQuestionActivity signedOut = ask(page, "Books about lighthouse keepers", "sea");
        assertEquals(AuthLoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        assertFalse(signedOut.isFinishing());

        signInAs("u1001");
        AddQuestionActivity signedIn = ask(page, "Books about lighthouse keepers", "sea, quiet");
        await(signedIn::isFinishing);
        assertTrue(TestMyApplication.server.collection("helpquestions").toString().contains("[{\"name\":\"sea\"},{\"name\":\"quiet\"}]"));
        // the first page turns to its "all" tab, which shows the new question first
        assertEquals(1, ((ViewPager) page.findViewById(R.id.bookhelp_vp)).getCurrentItem());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        NewBookHelpFragment2 all = (NewBookHelpFragment2) page.getSupportFragmentManager().findFragmentByTag("全部");
        await(() -> "Books about lighthouse keepers".equals(((NewBookHelpQuestonBean.QuestionsBean) BookHelpFlow.questions(all).getItem(0)).getTitle()));
    }
}

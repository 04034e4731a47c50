package com.sollalix.zhuishushenqi.huawei.util;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.text.Spanned;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.exception.UnImplementException;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpFirstPageActivity2;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpQuestionDetailActivity;
import com.sollalix.zhuishushenqi.huawei.span.InsideLinkSpan;
import com.sollalix.zhuishushenqi.huawei.ui.post.PostDetailActivity;
import com.sollalix.zhuishushenqi.huawei.widget.LinkifyTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InsideLinkTest {

    @Test
    public void inAppLinkInAnAnswerShowsAsItsLabelAndOpensItsScreen() throws Exception {
        UserSession.setAccount(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBookHelpFirstPageActivity2.class).putExtra("post_block", "help");
        NewBookHelpFirstPageActivity2 page = Robolectric.buildActivity(NewBookHelpFirstPageActivity2.class, intent).setup().get();
        ListView list = ReflectionHelpers.getField(page.getSupportFragmentManager().findFragmentByTag("全部"), "listView");
        ListAdapter questions = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await(() -> questions.getCount() == 10);
        int position = 0;
        while (!"q06".equals(((NewBookHelpQuestonBean.QuestionsBean) questions.getItem(position)).getId())) {
            position++;
        }
        LinkifyTextView answer = (LinkifyTextView) questions.getView(position, null, list).findViewById(R.id.content);
        Spanned text = (Spanned) answer.getText();
        assertEquals("《Winter Garden》, talked over in the ferryman thread", text.toString());
        InsideLinkSpan[] links = text.getSpans(0, text.length(), InsideLinkSpan.class);
        assertEquals(1, links.length);
        assertEquals("the ferryman thread", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(answer);
        Intent post = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("p01", post.getStringExtra("Post_Id"));
    }

    @Test
    public void inAppLinkInAPostBodyOpensTheBookHelpQuestion() throws Exception {
        UserSession.setAccount(null);
        Intent intent = PostDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "p09", null, null);
        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        await(() -> post.findViewById(R.id.post_detail_content) != null && ((TextView) post.findViewById(R.id.post_detail_content)).length() > 0);
        TextView body = (TextView) post.findViewById(R.id.post_detail_content);
        Spanned text = (Spanned) body.getText();
        assertEquals("Twelve books, one a month; the first from the courier question.", text.toString());
        InsideLinkSpan[] links = text.getSpans(0, text.length(), InsideLinkSpan.class);
        assertEquals("the courier question", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(body);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewBookHelpQuestionDetailActivity question = Robolectric.buildActivity(NewBookHelpQuestionDetailActivity.class, opened).setup().get();
        TextView title = ReflectionHelpers.getField(question, "headerTitle");
        await(() -> "Any good courier adventures?".equals(title.getText().toString()));
    }

    @Test
    public void linkOfAnUnknownTypeOpensNothingAndItsTextShowsAsItIs() {
        try {
            new InsideLinkIntent(RuntimeEnvironment.getApplication(), "c-shelf:b001");
            fail("an unknown link type opened a screen");
        } catch (UnImplementException expected) {
        }
        LinkifyTextView view = new LinkifyTextView(RuntimeEnvironment.getApplication(), null);
        view.setLinkifyText("see [[c-shelf:b001|my shelf]]", false, true);
        assertEquals("see [[c-shelf:b001|my shelf]]", view.getText().toString());
        assertTrue(((Spanned) view.getText()).getSpans(0, view.getText().length(), InsideLinkSpan.class).length == 0);
    }
}

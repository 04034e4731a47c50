package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BookHelpFirstPageTest {

    @Test
    public void theAllTabPagesTenQuestionsAtATimeUntilTheLast() throws Exception {
        UserSession.setAccount(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBookHelpFirstPageActivity2.class).putExtra("post_block", "help");
        NewBookHelpFirstPageActivity2 page = Robolectric.buildActivity(NewBookHelpFirstPageActivity2.class, intent).setup().get();
        NewBookHelpFragment2 hot = (NewBookHelpFragment2) page.getSupportFragmentManager().findFragmentByTag("热门");
        NewBookHelpFragment2 all = (NewBookHelpFragment2) page.getSupportFragmentManager().findFragmentByTag("全部");
        // the most followed question leads the hot tab, under its ranking of active users
        await(() -> questions(hot).getCount() == 10 && hot.activeUsers != null);
        assertEquals("Any good courier adventures?", ((NewBookHelpQuestonBean.QuestionsBean) questions(hot).getItem(0)).getTitle());
        assertEquals("u1001", hot.activeUsers.get(0).getUser().get_id());

        page.findViewById(R.id.rb_all).performClick();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.bookhelp_vp)).getCurrentItem());
        await(() -> questions(all).getCount() == 10);
        assertTrue(all.hasMore);

        // the list stops at its end: the next page (the last three) is appended
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(all.listView, "mOnScrollListener");
        scroll.onScroll(all.listView, 3, 10, 13);
        scroll.onScrollStateChanged(all.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> questions(all).getCount() == 13);
        assertFalse(all.hasMore);
    }

    @Test
    public void aNextPageAnsweredOkWithoutQuestionsKeepsTheListShown() throws Exception {
        UserSession.setAccount(null);
        NewBookHelpFragment2 hot = (NewBookHelpFragment2) BookHelpFlow.openBookHelp().getSupportFragmentManager().findFragmentByTag("热门");
        await(() -> questions(hot).getCount() == 10);
        hot.new LoadMoreTask((byte) 0).onPostExecute(JsonUtils.fromJson("{\"ok\":true}", NewBookHelpQuestonBean.class));
        assertEquals(10, questions(hot).getCount());
    }

    private static ListAdapter questions(NewBookHelpFragment2 tab) {
        return ((HeaderViewListAdapter) tab.listView.getAdapter()).getWrappedAdapter();
    }
}

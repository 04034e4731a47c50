package com.sollalix.zhuishushenqi.huawei.ui.home;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.HomeTopicBean;
import com.sollalix.zhuishushenqi.huawei.ui.post.TweetTabActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {
    private HomeActivity home;
    private HomeTopicFragment topics;

    @Before
    public void openCommunity() throws Exception {
        UserSession.setAccount(null);
        HomeShelfTest.shelve("b001", "The Lantern Road", 2000L);
        this.home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        this.home.findViewById(R.id.home_tab_topic).performClick();
        this.topics = (HomeTopicFragment) this.home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAG_TOPIC);
        await(() -> this.topics.topicBlocks.size() == 6);
    }

    private List<String> blockNames() {
        List<String> names = new ArrayList<String>();
        for (HomeTopicBean block : this.topics.topicBlocks) {
            names.add(block.getName());
        }
        return names;
    }

    @Test
    public void communityShowsTheBlocksAndTheShelfBooksNewPosts() throws Exception {
        assertEquals("[动态, 综合讨论区, 书荒互助区, 书评区, 女生区, 原创区]", blockNames().toString());
        ListView list = this.topics.listView;
        // the book's community has two posts, none seen yet
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            View row = list.getChildAt(list.getHeaderViewsCount() + 1);
            TextView badge = row == null ? null : (TextView) row.findViewById(R.id.home_topic_badge);
            return badge != null && badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString());
        });

        ((ViewGroup) this.topics.getView().findViewById(R.id.topic_entries)).getChildAt(0).performClick();
        Intent posts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TweetTabActivity.class.getName(), posts.getComponent().getClassName());
    }

    @Test
    public void sortingTheBlocksIsKept() throws Exception {
        this.topics.getView().findViewById(R.id.topic_sort).performClick();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SortHomeTopicActivity sort = Robolectric.buildActivity(SortHomeTopicActivity.class, intent).setup().get();
        assertEquals(6, sort.adapter.getCount());

        // drag the review block (row 3) up to row 1; row 0 stays put
        new SortBlockDropListener(sort).a(3, 1);
        new SortBlockDropListener(sort).a(2, 0);
        sort.onBackPressed();
        this.topics.onResume();

        assertEquals("[动态, 书评区, 综合讨论区, 书荒互助区, 女生区, 原创区]", blockNames().toString());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeTopicFragment reopened = (HomeTopicFragment) again.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAG_TOPIC);
        await(() -> reopened.topicBlocks.size() == 6);
        assertEquals("书评区", reopened.topicBlocks.get(1).getName());
    }
}

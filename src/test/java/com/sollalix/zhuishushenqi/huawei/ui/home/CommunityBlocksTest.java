package com.sollalix.zhuishushenqi.huawei.ui.home;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpFirstPageActivity2;
import com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.GirlTopicListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.ReviewListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.TweetTabActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommunityBlocksTest {
    private HomeTopicFragment topics;

    @Before
    public void openCommunity() throws Exception {
        UserSession.setAccount(null);
        HomeShelfTest.shelve("b001", "The Lantern Road", 2000L);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_topic).performClick();
        this.topics = (HomeTopicFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAG_TOPIC);
        await(() -> this.topics.topicBlocks.size() == 6);
        ListView list = this.topics.listView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    /** Taps the block in the grid's slot and returns the screen it starts (null when none). */
    private Intent tapBlock(int slot) {
        ViewPager pager = (ViewPager) this.topics.getView().findViewById(R.id.topic_grid_pager);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.performItemClick(null, slot, slot);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void eachKindOfBlockOpensItsScreen() throws Exception {
        // 动态, 综合讨论区 (ramble), 书荒互助区 (help), 书评区 (review), 女生区 (girl), 原创区 (original)
        Intent moments = tapBlock(0);
        assertEquals(TweetTabActivity.class.getName(), moments.getComponent().getClassName());

        Intent ramble = tapBlock(1);
        assertEquals(CommonPostListActivity.class.getName(), ramble.getComponent().getClassName());
        assertEquals("综合讨论区", ramble.getStringExtra("post_block_title"));

        Intent help = tapBlock(2);
        assertEquals(NewBookHelpFirstPageActivity2.class.getName(), help.getComponent().getClassName());
        assertEquals("help", help.getStringExtra("post_block"));

        assertEquals(ReviewListActivity.class.getName(), tapBlock(3).getComponent().getClassName());
        assertEquals(GirlTopicListActivity.class.getName(), tapBlock(4).getComponent().getClassName());

        Intent original = tapBlock(5);
        assertEquals(CommonPostListActivity.class.getName(), original.getComponent().getClassName());
        assertEquals("original", original.getStringExtra("post_block"));
        assertEquals("原创区", original.getStringExtra("post_block_title"));

        for (Intent intent : new Intent[] {moments, ramble, help, original}) {
            assertEquals(false, start(intent).isFinishing());
        }
    }

    @Test
    public void theGirlsBlockStaysClosedToMen() throws Exception {
        User user = new User();
        user.setId("u1002");
        user.setGender("male");
        Account account = new Account();
        account.setToken("token-u1002");
        account.setUser(user);
        UserSession.setAccount(account);

        assertNull(tapBlock(4));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.topic_girl_only), ShadowToast.getTextOfLatestToast());
        assertEquals(ReviewListActivity.class.getName(), tapBlock(3).getComponent().getClassName());
    }

    @Test
    public void aShelfBooksCommunityListsItsPostsReviewsAndShortComments() throws Exception {
        ListView list = this.topics.listView;
        // the label row comes before the books
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookPostTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("b001", intent.getStringExtra("BOOK_ID"));

        BookPostTabActivity community = Robolectric.buildActivity(BookPostTabActivity.class, intent).setup().get();
        await(() -> "The Lantern Road".equals(((TextView) community.findViewById(R.id.title)).getText().toString()));
        ListView posts = listOfTab(community, 0);
        await(() -> posts.getAdapter().getCount() == 2 + 2);
        assertEquals("Who is the ferryman?", title(posts, 1, R.id.topic_post_title));
        assertEquals("已收藏", ((TextView) community.findViewById(R.id.collect)).getText().toString());

        community.findViewById(R.id.tab_book_comment).performClick();
        ListView reviews = listOfTab(community, 1);
        await(() -> reviews.getAdapter().getCount() == 2 + 2);
        assertEquals("A road worth walking", title(reviews, 1, R.id.book_review_title));

        community.findViewById(R.id.tab_short_comment).performClick();
        ListView shorts = listOfTab(community, 2);
        await(() -> shorts.getAdapter().getCount() == 2 + 2);
        // most liked first
        assertEquals("Read it in one night.", title(shorts, 1, R.id.content));
    }

    @Test
    public void aCommunityOpenedAgainForAnotherBookShowsThatBook() throws Exception {
        org.robolectric.android.controller.ActivityController<BookPostTabActivity> controller = Robolectric.buildActivity(BookPostTabActivity.class,
                BookPostTabActivity.buildIntent(RuntimeEnvironment.getApplication(), "b001", "The Lantern Road")).setup();
        TextView title = (TextView) controller.get().findViewById(R.id.title);
        await(() -> "The Lantern Road".equals(title.getText().toString()));
        controller.newIntent(BookPostTabActivity.buildIntent(RuntimeEnvironment.getApplication(), "b002", "Salt and Iron"));
        await(() -> "Salt and Iron".equals(title.getText().toString()));
        assertEquals("收藏本书", ((TextView) controller.get().findViewById(R.id.collect)).getText().toString());
    }

    @Test
    public void aRecreatedCommunityKeepsOnePageForEachTab() throws Exception {
        org.robolectric.android.controller.ActivityController<BookPostTabActivity> controller = Robolectric.buildActivity(BookPostTabActivity.class,
                BookPostTabActivity.buildIntent(RuntimeEnvironment.getApplication(), "b001", "The Lantern Road")).setup();
        controller.recreate();
        assertEquals(3, controller.get().getSupportFragmentManager().getFragments().size());
    }

    private static ListView listOfTab(BookPostTabActivity community, int tab) {
        View page = community.getSupportFragmentManager().getFragments().get(tab).getView();
        return (ListView) page.findViewById(android.R.id.list);
    }

    private static String title(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

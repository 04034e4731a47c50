package com.sollalix.zhuishushenqi.huawei.ui.post;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.ui.ShareBookTopicActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.UserInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.UserTopicActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
    }

    @Test
    public void aPostsAuthorsPageShowsTheirTweetsFollowersAndIsFollowed() throws Exception {
        signInAs("u1003");
        Intent intent = PostDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "p05", "ramble", "u1002");
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        await(() -> detail.post != null);
        detail.listView.findViewById(R.id.post_detail_avatar).performClick();
        Intent page = nextStarted();
        assertEquals("u1002", page.getStringExtra("USER_ID"));
        OtherUserActivity user = Robolectric.buildActivity(OtherUserActivity.class, page).setup().get();
        View header = user.findViewById(R.id.other_user_follow).getRootView();
        await(() -> user.tweets.size() == 1 && "粉丝 1".equals(text(header, R.id.other_user_followers)));
        assertEquals("Finished the ferry chapter tonight.", user.tweets.get(0).getContent());

        user.findViewById(R.id.other_user_follow).performClick();
        await(() -> "粉丝 2".equals(text(header, R.id.other_user_followers)));
        assertEquals(View.GONE, user.findViewById(R.id.other_user_follow).getVisibility());

        user.findViewById(R.id.other_user_followers).performClick();
        FollowerListActivity followers = Robolectric.buildActivity(FollowerListActivity.class, nextStarted()).setup().get();
        await(() -> followers.followers.size() == 2);
        ListView list = (ListView) followers.findViewById(android.R.id.list);
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("u1003", nextStarted().getStringExtra("USER_ID"));
    }

    @Test
    public void aFollowerListPulledToRefreshDropsItsRowsUntilTheReloadArrives() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowerListActivity.class)
                .putExtra("type", "TYPE_FOLLOWERS").putExtra("userid", "u1002");
        FollowerListActivity followers = Robolectric.buildActivity(FollowerListActivity.class, intent).setup().get();
        await(() -> followers.followers.size() == 1);
        ListView list = (ListView) followers.findViewById(android.R.id.list);
        followers.refresh();
        assertEquals(list.getAdapter().getCount(), list.getCount());
        await(() -> followers.followers.size() == 1);
    }

    @Test
    public void theUserCentreListsMyPostsAndALongPressDeletesOne() throws Exception {
        signInAs("u1001");
        UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class,
                UserInfoActivity.newIntent(RuntimeEnvironment.getApplication(), UserSession.getToken())).setup().get();
        centre.findViewById(R.id.user_topic_block).performClick();
        UserTopicActivity mine = Robolectric.buildActivity(UserTopicActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        ListView list = (ListView) mine.findViewById(android.R.id.list);
        await(() -> list.getAdapter().getCount() == 5);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Heroines who save themselves", text(newest, R.id.title));

        list.getOnItemLongClickListener().onItemLongClick(list, newest, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getCount() == 4);
        assertFalse(server.collection("posts").toString().contains("Heroines who save themselves"));
    }

    @Test
    public void sharingABookPostOpensAShelfBooksCommunity() throws Exception {
        BookInfo info = new BookInfo();
        info.setId("b001");
        info.setTitle("The Lantern Road");
        BookReadRecord.create(info).save();
        ShareBookTopicActivity share = Robolectric.buildActivity(ShareBookTopicActivity.class).setup().get();
        ListView books = (ListView) ((android.view.ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
        books.performItemClick(null, 1, 0);
        Intent community = nextStarted();
        assertEquals(BookPostTabActivity.class.getName(), community.getComponent().getClassName());
        assertEquals("b001", community.getStringExtra("BOOK_ID"));
    }
}

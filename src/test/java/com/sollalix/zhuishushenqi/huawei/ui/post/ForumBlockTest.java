package com.sollalix.zhuishushenqi.huawei.ui.post;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumBlockTest {

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The community tab's block in the grid's slot, tapped; the screen it starts. */
    static Intent tapBlock(int slot) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_topic).performClick();
        ViewPager pager = (ViewPager) home.findViewById(R.id.topic_grid_pager);
        View root = home.getWindow().getDecorView();
        await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            return pager.getChildCount() > 0 && ((GridView) pager.getChildAt(0)).getAdapter().getCount() == 6;
        });
        GridView grid = (GridView) pager.getChildAt(0);
        grid.performItemClick(null, slot, slot);
        return nextStarted();
    }

    static JsonObject document(String collection, String id) {
        for (JsonElement element : server.collection(collection)) {
            if (id.equals(element.getAsJsonObject().get("_id").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The pull starts the reload, which waits a second. */
    static void reloadAfterPull() {
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static PostDetailActivity openPost(String postId) throws Exception {
        Intent intent = PostDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), postId, "ramble", null);
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        await(() -> detail.post != null && detail.commentTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        return detail;
    }

    private static android.widget.GridView gridIn(View view) {
        if (view instanceof android.widget.GridView) {
            return (android.widget.GridView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.GridView grid = gridIn(((android.view.ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    private static void choose(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (item.contentEquals(items[i])) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    @Test
    public void theRambleBlockListsPostsSortsAndFiltersThemAndOpensOne() throws Exception {
        Intent intent = tapBlock(1);
        CommonPostListActivity forum = Robolectric.buildActivity(CommonPostListActivity.class, intent).setup().get();
        await(() -> forum.posts.size() == 2);
        // by last activity: the vote post was answered last
        assertEquals("Which ending did you prefer?", forum.posts.get(0).getTitle());

        forum.findViewById(R.id.common_post_sort).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sort_comment_count).performClick();
        reloadAfterPull();
        await(() -> "Favourite reading spot?".equals(forum.posts.get(0).getTitle()));

        forum.findViewById(R.id.common_post_filter).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.filter_featured).performClick();
        assertEquals("精品", forum.filterLabel.getText().toString());
        reloadAfterPull();
        await(() -> forum.posts.size() == 1);
        assertEquals("Which ending did you prefer?", forum.posts.get(0).getTitle());

        forum.listView.performItemClick(null, forum.listView.getHeaderViewsCount(), 0);
        Intent post = shadowOf(forum).getNextStartedActivityForResult().intent;
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("p06", post.getStringExtra("Post_Id"));
    }

    @Test
    public void aPostShowsItsCommentsNewestFirstWithTheFloorTheyReplyTo() throws Exception {
        PostDetailActivity detail = openPost("p05");
        assertEquals("Mine is the window seat on the night train.", text(detail.findViewById(R.id.content_list), R.id.post_detail_content));
        ListView list = detail.listView;
        View newest = row(list, list.getHeaderViewsCount());
        assertEquals("Rain helps.", text(newest, R.id.comment_content));
        assertEquals("回复 1楼", text(newest, R.id.comment_reply_to));
        assertEquals("1楼", text(row(list, list.getHeaderViewsCount() + 1), R.id.comment_floor));
    }

    @Test
    public void votingNeedsASignedInAccountAndCountsOnce() throws Exception {
        PostDetailActivity detail = openPost("p06");
        View options = detail.findViewById(R.id.post_detail_votes);
        ((android.view.ViewGroup) options).getChildAt(1).performClick();
        assertEquals(AuthLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signInAs("u1002");
        ((android.view.ViewGroup) options).getChildAt(1).performClick();
        await(() -> ShadowToast.showedToast("投票成功"));
        assertEquals(2, document("posts", "p06").getAsJsonArray("votes").get(1).getAsJsonObject().get("count").getAsInt());
        await(() -> ((android.view.ViewGroup) detail.findViewById(R.id.post_detail_votes)).getChildCount() == 2);
        ((android.view.ViewGroup) detail.findViewById(R.id.post_detail_votes)).getChildAt(0).performClick();
        await(() -> ShadowToast.showedToast("你已经投过票了"));
        assertEquals(3, document("posts", "p06").getAsJsonArray("votes").get(0).getAsJsonObject().get("count").getAsInt());
    }

    @Test
    public void aSignedInReaderFollowsTheAuthorCommentsRepliesAndReports() throws Exception {
        signInAs("u1002");
        PostDetailActivity detail = openPost("p06");
        await(() -> detail.followButton.getVisibility() == View.VISIBLE);
        detail.followButton.performClick();
        await(() -> detail.followState == 1);
        assertTrue(server.collection("follows").toString().contains("\"target\":\"u1001\""));

        ((TextView) detail.findViewById(R.id.post_input)).setText("The harbour, easily.");
        detail.findViewById(R.id.post_send).performClick();
        await(() -> ShadowToast.showedToast("评论成功"));
        ListView list = detail.listView;
        View mine = row(list, list.getHeaderViewsCount());
        assertEquals("The harbour, easily.", text(mine, R.id.comment_content));
        assertEquals("1楼", text(mine, R.id.comment_floor));

        // a tap on the comment: its menu; reply, written in the bar
        mine.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) detail.findViewById(R.id.post_input)).setText("Agreed with myself.");
        detail.findViewById(R.id.post_send).performClick();
        await(() -> server.collection("comments").toString().contains("Agreed with myself."));
        await(() -> "回复 1楼".equals(text(row(list, list.getHeaderViewsCount()), R.id.comment_reply_to)));
        assertEquals("2条评论", text(list, R.id.post_detail_comment_count));

        detail.findViewById(R.id.actionbar_custom_right_text).performClick();
        choose("举报");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> server.collection("reports").toString().contains("\"id\":\"p06\""));

        // sharing reaches no platform here: it ends cancelled
        detail.findViewById(R.id.actionbar_custom_right_text).performClick();
        choose("分享");
        android.widget.GridView targets = gridIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        targets.performItemClick(targets.getChildAt(0), 0, targets.getAdapter().getItemId(0));
        await(() -> ShadowToast.showedToast("分享失败"));
    }

    @Test
    public void aBlockManagerTopsAPostAndTheAuthorDeletesOne() throws Exception {
        signInAs("u1002");
        PostDetailActivity other = openPost("p06");
        other.findViewById(R.id.actionbar_custom_right_text).performClick();
        assertFalse(java.util.Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).toString().contains("置顶"));

        signInAs("u1001", "ramble");
        PostDetailActivity managed = openPost("p05");
        managed.findViewById(R.id.actionbar_custom_right_text).performClick();
        choose("置顶");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> document("posts", "p05").has("top"));

        signInAs("u1002");
        PostDetailActivity mine = openPost("p05");
        mine.findViewById(R.id.actionbar_custom_right_text).performClick();
        choose("删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(mine::isFinishing);
        assertEquals(1001, shadowOf(mine).getResultCode());
        assertEquals(null, document("posts", "p05"));
    }

    @Test
    public void aRefusedTokenSignsTheCommenterOut() throws Exception {
        UserSession.setAccount(JsonUtils.fromJson("{\"token\":\"token-ended\",\"user\":{\"_id\":\"u1002\"}}", Account.class));
        PostDetailActivity detail = openPost("p05");
        ((TextView) detail.findViewById(R.id.post_input)).setText("Hello?");
        detail.findViewById(R.id.post_send).performClick();
        await(() -> !UserSession.isLoggedIn());
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
    }
}

package com.sollalix.zhuishushenqi.huawei.ui.user;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.ui.ActiveUserActivity;
import com.sollalix.zhuishushenqi.huawei.ui.SettingsActivity;
import com.sollalix.zhuishushenqi.huawei.ui.UnimportantNotificationActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.TweetDetailActivity;
import com.sollalix.zhuishushenqi.huawei.ui.welfare.TaskCenterActivity;
import com.sollalix.zhuishushenqi.huawei.util.NotifCountManager;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.SettingCheckBox;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The user centre's messages (with the home screen's unread mark), level, settings, and the page
 * that leads to the WeChat account.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    @Before
    public void signIn() {
        User user = new User();
        user.setId("u1001");
        Account account = new Account();
        account.setToken("token-u1001");
        account.setUser(user);
        UserSession.setAccount(account);
    }

    private UserInfoActivity openUserCentre() throws Exception {
        this.home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        this.home.findViewById(R.id.home_tab_topic).performClick();
        this.home.findViewById(R.id.topic_user).performClick();
        UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(this.home).getNextStartedActivity()).setup().get();
        await(() -> centre.findViewById(R.id.user_info_content).getVisibility() == View.VISIBLE);
        return centre;
    }

    private static ListView listOf(Activity screen, int list) {
        ListView listView = (ListView) screen.findViewById(list).findViewById(android.R.id.list);
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
        return listView;
    }

    /** The notifications the screen's list holds. */
    private static int rows(Activity screen) {
        ListView listView = (ListView) screen.findViewById(R.id.notif_list).findViewById(android.R.id.list);
        return ((android.widget.HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter().getCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesListTheNotificationsOpenTheirScreensAndLeavingClearsThem() throws Exception {
        // the counts the app's start fetches for a signed-in user
        NotifCountManager.getInstance(this.app).refreshCounts(UserSession.getAccount());
        UserInfoActivity centre = openUserCentre();
        TextView mark = (TextView) this.home.findViewById(R.id.home_notif_mark);
        await(() -> mark.getVisibility() == View.VISIBLE);
        assertEquals("2", mark.getText().toString());
        assertEquals("2", centre.mMessageCount.getText().toString());

        centre.findViewById(R.id.user_message_block).performClick();
        ActivityController<MyMessageActivity> messages = Robolectric.buildActivity(MyMessageActivity.class, shadowOf(centre).getNextStartedActivity()).setup();
        await(() -> rows(messages.get()) == 2);
        ListView list = listOf(messages.get(), R.id.notif_list);
        // the header, then the newest first: a comment on the user's post (new), the book-help reward
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.red_dot).getVisibility());
        assertEquals("Reader Two: Same here, the last chapter was great.", text(list.getChildAt(1), R.id.notif_main));
        assertEquals("Finished The Lantern Road tonight.", text(list.getChildAt(1), R.id.notif_sub));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.notif_new).getVisibility());
        assertEquals("Your answer won this week's book-help reward.", text(list.getChildAt(2), R.id.notif_main));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.notif_new).getVisibility());

        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent tweet = shadowOf(messages.get()).getNextStartedActivity();
        assertEquals(TweetDetailActivity.class.getName(), tweet.getComponent().getClassName());
        assertEquals("t01", tweet.getStringExtra("tweetId"));
        list.performItemClick(list.getChildAt(2), 2, 0);
        assertEquals(ActiveUserActivity.class.getName(), shadowOf(messages.get()).getNextStartedActivity().getComponent().getClassName());

        list.getChildAt(0).performClick();
        Intent others = shadowOf(messages.get()).getNextStartedActivity();
        assertEquals(UnimportantNotificationActivity.class.getName(), others.getComponent().getClassName());
        messages.pause();
        ActivityController<UnimportantNotificationActivity> unimportant = Robolectric.buildActivity(UnimportantNotificationActivity.class, others).setup();
        await(() -> rows(unimportant.get()) == 1);
        ListView other = listOf(unimportant.get(), R.id.notif_list);
        assertEquals("Welcome to the community.", text(other.getChildAt(0), R.id.notif_main));
        other.performItemClick(other.getChildAt(0), 0, 0);
        assertNull(shadowOf(unimportant.get()).getNextStartedActivity());
        unimportant.pause();

        // both lists read: the counts are reset, on the server too, and the marks go
        await(() -> mark.getVisibility() == View.GONE);
        await(() -> NotifCountManager.getInstance(this.app).getUnimportantCount() == 0);
        for (JsonElement notification : server.collection("notifications")) {
            assertTrue(notification.getAsJsonObject().has("read"));
        }
        NotifCountManager.getInstance(this.app).refreshCounts(UserSession.getAccount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, NotifCountManager.getInstance(this.app).getNotifState());
    }

    @Test
    public void theLevelScreenShowsTheExperienceAndLeadsToTheTaskCentre() throws Exception {
        for (JsonElement user : server.collection("users")) {
            user.getAsJsonObject().addProperty("exp", 55);
        }
        UserInfoActivity centre = openUserCentre();
        centre.findViewById(R.id.user_level_block).performClick();
        UserLevelActivity level = Robolectric.buildActivity(UserLevelActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        // level 3 needs 110 to the next
        await(() -> "经验 55 / 110".equals(((TextView) level.findViewById(R.id.level_exp)).getText().toString()));
        assertEquals("等级3", text(level.findViewById(R.id.level_current), R.id.task_exp));

        level.findViewById(R.id.level_task_center).performClick();
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        assertTrue(level.isFinishing());
    }

    @Test
    public void settingsKeepTheReaderSwitches() throws Exception {
        UserInfoActivity centre = openUserCentre();
        centre.findViewById(R.id.user_setting_block).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        SettingCheckBox volumeKeys = (SettingCheckBox) settings.findViewById(R.id.setting_volume_flip);
        assertEquals(false, volumeKeys.isChecked());
        volumeKeys.performClick();
        assertTrue(com.arcsoft.hpay100.b.c.a(this.app, "volume_keys_flip", false));

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertTrue(((SettingCheckBox) again.findViewById(R.id.setting_volume_flip)).isChecked());
    }

    @Test
    public void theWeixinPageCopiesTheAccountAndOpensWeixinWhenInstalled() throws Exception {
        Intent intent = UserFollowWeixinActivity.createIntent(this.app, "阅读界面");
        UserFollowWeixinActivity page = Robolectric.buildActivity(UserFollowWeixinActivity.class, intent).setup().get();
        page.findViewById(R.id.rl_follow_weixin).performClick();
        assertTrue(ShadowToast.showedToast("请先安装微信"));
        ClipboardManager clipboard = (ClipboardManager) this.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("追书小说", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ComponentName weixin = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(this.app.getPackageManager()).addActivityIfNotPresent(weixin);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(this.app.getPackageManager()).addIntentFilterForActivity(weixin, filter);
        page.findViewById(R.id.rl_follow_weixin).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("com.tencent.mm", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
    }
}

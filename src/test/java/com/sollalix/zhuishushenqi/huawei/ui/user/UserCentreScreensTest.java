package com.sollalix.zhuishushenqi.huawei.ui.user;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpAnswerDetailActivity;
import com.sollalix.zhuishushenqi.huawei.ui.ActiveUserActivity;
import com.sollalix.zhuishushenqi.huawei.ui.CropPhotoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.SettingsActivity;
import com.sollalix.zhuishushenqi.huawei.ui.UnimportantNotificationActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.PostDetailActivity;
import com.sollalix.zhuishushenqi.huawei.ui.welfare.TaskCenterActivity;
import com.sollalix.zhuishushenqi.huawei.util.NotifCountManager;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.SettingCheckBox;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The user centre's screens: the profile editor (nickname, gender, avatar; the phone bound with the
 * SMS code the server made; the sign-in platforms bound to the account), the messages with the home
 * screen's unread mark, the level, settings, and the page that leads to the WeChat account.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    private UserInfoActivity centre;

    @Before
    public void signIn() {
        signInAs("u1001");
    }

    private UserInfoActivity openUserCentre() throws Exception {
        this.home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        this.home.findViewById(R.id.home_tab_topic).performClick();
        this.home.findViewById(R.id.topic_user).performClick();
        this.centre = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(this.home).getNextStartedActivity()).setup().get();
        await(() -> this.centre.findViewById(R.id.user_info_content).getVisibility() == View.VISIBLE);
        return this.centre;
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
        // the tweet (a post of the tweets' block) with its comments, the reply newest first
        PostDetailActivity tweet = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(messages.get()).getNextStartedActivity()).setup().get();
        ListView comments = (ListView) tweet.findViewById(R.id.content_list);
        await(() -> ((android.widget.HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter().getCount() == 2);
        assertEquals("Reading goals for the new year", text(comments, R.id.post_detail_title));
        assertEquals("Same here, the last chapter was great.", text(comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments), R.id.comment_content));
        list.performItemClick(list.getChildAt(2), 2, 0);
        assertEquals(ActiveUserActivity.class.getName(), shadowOf(messages.get()).getNextStartedActivity().getComponent().getClassName());

        list.getChildAt(0).performClick();
        Intent others = shadowOf(messages.get()).getNextStartedActivity();
        assertEquals(UnimportantNotificationActivity.class.getName(), others.getComponent().getClassName());
        messages.pause();
        ActivityController<UnimportantNotificationActivity> unimportant = Robolectric.buildActivity(UnimportantNotificationActivity.class, others).setup();
        await(() -> rows(unimportant.get()) == 2);
        ListView other = listOf(unimportant.get(), R.id.notif_list);
        assertEquals("Welcome to the community.", text(other.getChildAt(0), R.id.notif_main));
        other.performItemClick(other.getChildAt(0), 0, 0);
        assertNull(shadowOf(unimportant.get()).getNextStartedActivity());
        // a comment on the user's book-help answer opens the answer
        assertEquals("Reader Two：Thanks, adding it to my list.", text(other.getChildAt(1), R.id.notif_main));
        other.performItemClick(other.getChildAt(1), 1, 0);
        Intent answer = shadowOf(unimportant.get()).getNextStartedActivity();
        assertEquals(NewBookHelpAnswerDetailActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("a01", answer.getStringExtra("answerId"));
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
    public void theLevelScreenShowsTheDefaultPortraitWithoutAnAvatarTheExperienceAndTheTaskCentre() throws Exception {
        for (JsonElement user : server.collection("users")) {
            user.getAsJsonObject().addProperty("exp", 55);
        }
        // no avatar, as a new account: the default portrait
        serverUser().remove("avatar");
        UserInfoActivity centre = openUserCentre();
        centre.findViewById(R.id.user_level_block).performClick();
        UserLevelActivity level = Robolectric.buildActivity(UserLevelActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        // level 3 needs 110 to the next
        await(() -> "经验 55 / 110".equals(((TextView) level.findViewById(R.id.level_exp)).getText().toString()));
        assertEquals("等级3", text(level.findViewById(R.id.level_current), R.id.task_exp));
        View portrait = ((ViewGroup) ((ViewGroup) level.findViewById(R.id.level_portrait)).getChildAt(0)).getChildAt(1);
        assertEquals(R.drawable.avatar_default, shadowOf(((ImageView) portrait).getDrawable()).getCreatedFromResId());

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

    private static JsonObject serverUser() {
        for (JsonElement user : server.collection("users")) {
            if ("u1001".equals(user.getAsJsonObject().get("_id").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The community tab's "mine", the user centre, its portrait: the editor with the bound accounts. */
    private ModifyUserInfoActivity openEditor() throws Exception {
        openUserCentre().mPortrait.performClick();
        Intent intent = shadowOf(this.centre).getNextStartedActivity();
        ModifyUserInfoActivity editor = Robolectric.buildActivity(ModifyUserInfoActivity.class, intent).setup().get();
        await(() -> !"".equals(text(editor, R.id.modify_qq)));
        return editor;
    }

    private static void typeInDialog(String value) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void nicknameGenderAndAvatarChangeOnTheServer() throws Exception {
        ModifyUserInfoActivity editor = openEditor();
        assertEquals("Reader One", text(editor, R.id.modify_nickname));

        editor.findViewById(R.id.modify_nickname_row).performClick();
        typeInDialog("Reader Three");
        await(() -> "Reader Three".equals(serverUser().get("nickname").getAsString()));
        await(() -> "Reader Three".equals(text(editor, R.id.modify_nickname)));
        // the user centre loads the profile again
        await(() -> "Reader Three".equals(centre.mUserName.getText().toString()));

        editor.findViewById(R.id.modify_gender_row).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.gender_male).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "male".equals(serverUser().get("gender").getAsString()));
        await(() -> "男生".equals(text(editor, R.id.modify_gender)));

        // the avatar: a picture picked, cropped, uploaded
        editor.findViewById(R.id.modify_avatar_row).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        CropPhotoActivity cropper = Robolectric.buildActivity(CropPhotoActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.actionbar_custom_right_text).performClick();
        assertTrue(cropper.isFinishing());
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        await(() -> serverUser().get("avatar").getAsString().startsWith("/avatar/u1001-"));
        assertEquals(1, server.collection("avatars").size());
    }

    @Test
    public void aNicknameTheServerRefusesStays() throws Exception {
        ModifyUserInfoActivity editor = openEditor();
        editor.findViewById(R.id.modify_nickname_row).performClick();
        typeInDialog("Reader Two");
        await(() -> ShadowToast.showedToast("昵称已被使用"));
        assertEquals("Reader One", serverUser().get("nickname").getAsString());
        assertEquals("Reader One", text(editor, R.id.modify_nickname));
    }

    /** Asks for a code for the number; the server keeps it, and the test reads it there. */
    private static String sendCode(BindPhoneActivity screen, String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.bind_phone_number)).setText(phone);
        screen.findViewById(R.id.bind_phone_send).performClick();
        await(() -> ShadowToast.showedToast("验证码已发送"));
        assertFalse(screen.findViewById(R.id.bind_phone_send).isEnabled());
        return server.collection("smscodes").get(0).getAsJsonObject().get("code").getAsString();
    }

    private static void submitCode(BindPhoneActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.bind_phone_code)).setText(code);
        screen.findViewById(R.id.bind_phone_submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aPhoneIsBoundWithTheSmsCode() throws Exception {
        ModifyUserInfoActivity editor = openEditor();
        assertEquals("未绑定", text(editor, R.id.modify_mobile));
        editor.findViewById(R.id.modify_mobile_row).performClick();
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        String code = sendCode(screen, "138 0013 8000");
        submitCode(screen, code);
        await(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定手机成功"));
        assertEquals("13800138000", serverUser().get("mobile").getAsString());
        // the bind-phone task of the welfare centre is done
        await(() -> server.collection("tasks").toString().contains("fl-bind-phone"));

        ModifyUserInfoActivity again = Robolectric.buildActivity(ModifyUserInfoActivity.class, editor.getIntent()).setup().get();
        await(() -> "13800138000".equals(text(again, R.id.modify_mobile)));
    }

    @Test
    public void aWrongOrExpiredCodeBindsNothing() throws Exception {
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        String code = sendCode(screen, "13800138000");
        submitCode(screen, code.equals("123456") ? "654321" : "123456");
        await(() -> ShadowToast.showedToast("请输入正确的验证码"));

        server.collection("smscodes").get(0).getAsJsonObject().addProperty("expires", System.currentTimeMillis() - 1);
        submitCode(screen, code);
        await(() -> ShadowToast.showedToast("手机绑定失败"));
        assertFalse(screen.isFinishing());
        assertFalse(serverUser().has("mobile"));
    }

    @Test
    public void theBoundPhoneIsVerifiedBeforeAnotherIsBound() throws Exception {
        serverUser().addProperty("mobile", "13800138000");
        ModifyUserInfoActivity editor = openEditor();
        await(() -> "13800138000".equals(text(editor, R.id.modify_mobile)));
        editor.findViewById(R.id.modify_mobile_row).performClick();
        SmsSendActivity send = Robolectric.buildActivity(SmsSendActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        EditText number = (EditText) send.findViewById(R.id.sms_send_number);
        number.setText("13900139000");
        send.findViewById(R.id.sms_send_next).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", number.getText().toString());

        number.setText("+86 138 0013 8000");
        send.findViewById(R.id.sms_send_next).performClick();
        SmsVerifyActivity verify = Robolectric.buildActivity(SmsVerifyActivity.class, shadowOf(send).getNextStartedActivity()).setup().get();
        await(() -> server.collection("smscodes").size() == 1);
        String code = server.collection("smscodes").get(0).getAsJsonObject().get("code").getAsString();
        ((EditText) verify.findViewById(R.id.sms_verify_code)).setText(code);
        verify.findViewById(R.id.sms_verify_submit).performClick();
        await(verify::isFinishing);
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boundPlatformsSignInToTheSameAccount() throws Exception {
        ModifyUserInfoActivity editor = openEditor();
        editor.findViewById(R.id.modify_qq_row).performClick();
        await(() -> "已绑定".equals(text(editor, R.id.modify_qq)));
        editor.findViewById(R.id.modify_xiaomi_row).performClick();
        await(() -> "已绑定".equals(text(editor, R.id.modify_xiaomi)));
        assertEquals("未绑定", text(editor, R.id.modify_weixin));
        assertTrue(serverUser().get("logins").toString().contains("xiaomi:"));

        // signed out, QQ signs the same user in
        UserSession.setAccount(null);
        AuthLoginActivity auth = Robolectric.buildActivity(AuthLoginActivity.class).setup().get();
        auth.findViewById(R.id.auth_qq).performClick();
        await(auth::isFinishing);
        assertEquals("u1001", UserSession.getAccount().getUser().getId());
    }
}

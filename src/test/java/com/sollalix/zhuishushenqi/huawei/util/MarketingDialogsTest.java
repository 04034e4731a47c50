package com.sollalix.zhuishushenqi.huawei.util;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.event.AccountEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpFirstPageActivity2;
import com.sollalix.zhuishushenqi.huawei.task.OnlineParamsTask;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.MonthlyPaymentActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeShelfFragment;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The marketing dialogs of the home screen and its shelf, as the app shows them from its start.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingDialogsTest {

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
        DialogUtil.activityIntroDialog = null;
        DialogUtil.sendVoucherShowing = false;
    }

    private static Account signIn(String userId, String gender) {
        User user = new User();
        user.setId(userId);
        user.setGender(gender);
        Account account = new Account();
        account.setToken("token-" + userId);
        account.setUser(user);
        UserSession.setAccount(account);
        return account;
    }

    private static JsonObject serverUser(String userId) {
        for (JsonElement user : server.collection("users")) {
            if (userId.equals(user.getAsJsonObject().get("_id").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError(userId);
    }

    /** The showing dialog that holds the view, or null. */
    private static View shown(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog.findViewById(viewId);
            }
        }
        return null;
    }

    private static String text(int viewId) {
        return ((TextView) shown(viewId)).getText().toString();
    }

    private static HomeShelfFragment shelf(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeShelfFragment) {
                return (HomeShelfFragment) fragment;
            }
        }
        throw new AssertionError("no shelf");
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void offerVouchers(int currency, String userTypeLimit) {
        server.collection("voucheractivities").add(JsonParser.parseString("{\"_id\": \"voucher-1\", \"currency\": " + currency
                + ", \"userTypeLimit\": \"" + userTypeLimit + "\", \"expiredInSecond\": 604800}"));
    }

    @Test
    public void voucherOfferShowsTheServersAmountAndSendsASignedOutUserToSignIn() throws Exception {
        offerVouchers(500, "all");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        await(() -> shown(R.id.get_voucher) != null);
        assertEquals("登录即送500书券", text(R.id.txtPrompt2));
        shown(R.id.get_voucher).performClick();

        Intent next = nextStarted();
        assertEquals(AuthLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInUserReceivesTheVouchersOnce() throws Exception {
        offerVouchers(500, "all");
        signIn("u1001", "female");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> shown(R.id.get_voucher) != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        shown(R.id.get_voucher).performClick();
        await(() -> shown(R.id.txtPrompt1) != null && text(R.id.txtPrompt1).contains("放入"));
        assertEquals("500书券已放入你的账户", text(R.id.txtPrompt1));
        assertTrue(text(R.id.txtPrompt2).startsWith("有效期至"));
        assertEquals(500, serverUser("u1001").get("voucherBalance").getAsInt());
        assertTrue(UserSession.hasSentVoucher(home));

        // the server gives them once: a second request is refused and the dialog says why
        shown(R.id.get_voucher).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shelf(home).receiveVoucher();
        await(() -> shown(R.id.txtPrompt1) != null && text(R.id.txtPrompt1).startsWith("领取失败"));
        assertEquals("领取失败：已经领取过了", text(R.id.txtPrompt1));
        assertEquals(500, serverUser("u1001").get("voucherBalance").getAsInt());
    }

    @Test
    public void activityIntroShowsOnceAndOpensItsTarget() throws Exception {
        server.collection("shelfactivities").add(JsonParser.parseString("{\"_id\": \"week-1\", \"name\": \"Book week\", "
                + "\"avatar\": \"/activity/week.png\", \"requireAuth\": 0, \"targetType\": \"c-bookdetail\", \"target\": \"b001\"}"));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        await(() -> DialogUtil.isActivityIntroShowing());

        shown(R.id.activity_intro_image).performClick();
        Intent details = nextStarted();
        assertEquals(BookInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("b001", details.getStringExtra("book_id"));
        assertFalse(DialogUtil.isActivityIntroShowing());

        DialogUtil.activityIntroDialog = null;
        controller.pause().resume();
        Thread.sleep(300);
        await(() -> true);
        assertNull(DialogUtil.activityIntroDialog);
    }

    @Test
    public void activityOfTheBookHelpBlockOpensBookHelpsFirstPage() throws Exception {
        server.collection("shelfactivities").add(JsonParser.parseString("{\"_id\": \"help-1\", \"name\": \"Book help\", "
                + "\"avatar\": \"/activity/help.png\", \"requireAuth\": 0, \"targetType\": \"c-forum\", \"target\": \"help\"}"));
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> DialogUtil.isActivityIntroShowing());

        shown(R.id.activity_intro_image).performClick();
        Intent help = nextStarted();
        assertEquals(NewBookHelpFirstPageActivity2.class.getName(), help.getComponent().getClassName());
        assertEquals("help", help.getStringExtra("post_block"));
        assertFalse(Robolectric.buildActivity(NewBookHelpFirstPageActivity2.class, help).setup().get().isFinishing());
    }

    @Test
    public void activityForSignedInUsersSendsASignedOutUserToSignInAndStays() throws Exception {
        server.collection("shelfactivities").add(JsonParser.parseString("{\"_id\": \"charge-1\", \"avatar\": \"/activity/charge.png\", "
                + "\"requireAuth\": 1, \"targetType\": \"c-monthly\", \"target\": \"\"}"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> DialogUtil.isActivityIntroShowing());

        shown(R.id.activity_intro_image).performClick();
        Intent next = nextStarted();
        assertEquals(AuthLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(DialogUtil.isActivityIntroShowing());

        signIn("u1001", "female");
        shown(R.id.activity_intro_image).performClick();
        assertEquals(MonthlyPaymentActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void genderChoiceIsSavedOnTheServer() throws Exception {
        signIn("u1002", null);
        Robolectric.buildActivity(HomeActivity.class).setup();

        shown(R.id.gender_female).performClick();
        await(() -> "female".equals(serverUser("u1002").get("gender").getAsString()));
        await(() -> MyApplication.getInstance().loadObject("account") != null);
        assertEquals("female", ((Account) MyApplication.getInstance().loadObject("account")).getUser().getGender());
        assertNull(shown(R.id.gender_female));
    }

    /** The home screen learns the user's plan from the server's balance, then comes back to the front. */
    private static void returnHomeWithPlanUntil(ActivityController<HomeActivity> home, long endMillis) throws Exception {
        serverUser("u1001").addProperty("monthlyUntil", endMillis / 1000);
        EventBus.getInstance().post(new AccountEvent(UserSession.getAccount()));
        await(() -> com.arcsoft.hpay100.b.c.a(home.get(), "user_account_monthly_time", 0L) == endMillis / 1000);
        home.pause().resume();
    }

    @Test
    public void vipExpiryReminderShowsOncePerStage() throws Exception {
        signIn("u1001", "female");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

        returnHomeWithPlanUntil(home, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2));
        assertEquals("您的会员还有3天到期", text(R.id.tv_vip_over_time_first) + text(R.id.tv_vip_over_time_days) + text(R.id.tv_vip_over_time_second));
        shown(R.id.iv_vip_overtime_cancel).performClick();
        home.pause().resume();
        assertNull(shown(R.id.iv_vip_overtime_cancel));

        Calendar endOfToday = Calendar.getInstance();
        endOfToday.set(Calendar.HOUR_OF_DAY, 23);
        endOfToday.set(Calendar.MINUTE, 59);
        returnHomeWithPlanUntil(home, (System.currentTimeMillis() + endOfToday.getTimeInMillis()) / 2);
        assertEquals("您的会员今天到期", text(R.id.tv_vip_over_time_first) + text(R.id.tv_vip_over_time_days) + text(R.id.tv_vip_over_time_second));
        shown(R.id.iv_vip_overtime_charge).performClick();
        assertEquals(MonthlyPaymentActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.pause().resume();
        assertNull(shown(R.id.iv_vip_overtime_cancel));
    }

    @Test
    public void screensTheOnlineParametersBlockShowNoReminder() throws Exception {
        await(() -> OnlineParamsTask.lastSyncTime != null);
        server.document("params").addProperty("dialog_blocked_activities", "SplashActivity,HomeActivity");
        OnlineParamsTask.lastSyncTime = String.valueOf(System.currentTimeMillis() - AppConstants.ONLINE_PARAMS_EXPIRE_TIME - 1000);
        AnalyticsTracker.ensureConfigLoaded(RuntimeEnvironment.getApplication());
        await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("zs_online_param", 0)
                .getString("dialog_blocked_activities", "").contains("HomeActivity"));
        signIn("u1001", "female");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

        returnHomeWithPlanUntil(home, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2));
        assertEquals("threeDay", UserSession.getDialogType());
        assertNull(shown(R.id.iv_vip_overtime_cancel));
    }
}

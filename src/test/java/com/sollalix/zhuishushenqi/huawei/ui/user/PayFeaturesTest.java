package com.sollalix.zhuishushenqi.huawei.ui.user;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.task.OnlineParamsTask;
import com.sollalix.zhuishushenqi.huawei.ui.MonthlyPaymentActivity;
import com.sollalix.zhuishushenqi.huawei.ui.NewChargeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.RewardActivity;
import com.sollalix.zhuishushenqi.huawei.ui.ShareRemoveAdActivity;
import com.sollalix.zhuishushenqi.huawei.ui.UserConvertActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.xunfeiutil.SpeakerSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The paid features from the user centre (and the reader's intents): every payment ends unpaid,
 * coins and vouchers move only as the server decides.
 */
@RunWith(RobolectricTestRunner.class)
public class PayFeaturesTest {
    @Before
    public void signIn() {
        signInAs("u1001");
    }

    private static JsonObject user() {
        for (com.google.gson.JsonElement user : server.collection("users")) {
            if ("u1001".equals(user.getAsJsonObject().get("_id").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The community tab's "mine", then the user centre's entry. */
    private static Intent fromUserCentre(int entry) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_topic).performClick();
        home.findViewById(R.id.topic_user).performClick();
        UserInfoActivity centre = open(UserInfoActivity.class, started(home));
        await(() -> centre.findViewById(R.id.user_info_content).getVisibility() == View.VISIBLE);
        centre.findViewById(entry).performClick();
        return started(centre);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog shownAlert() throws Exception {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theAccountShowsTheCoinsAndEachVoucherTheServerCounts() throws Exception {
        user().addProperty("voucherBalance", 60);
        JsonObject voucher = new JsonObject();
        voucher.addProperty("user", "u1001");
        voucher.addProperty("amount", 100);
        voucher.addProperty("balance", 60);
        voucher.addProperty("from", "签到");
        voucher.addProperty("created", "2026-01-02T08:00:00.000Z");
        server.collection("vouchers").add(voucher);

        PayAccountActivity account = open(PayAccountActivity.class, fromUserCentre(R.id.user_account_block));
        await(() -> "60".equals(text(account, R.id.pay_account_voucher)));
        assertEquals("0", text(account, R.id.pay_account_coin));
        PayVoucherFragment vouchers = (PayVoucherFragment) ((FragmentActivity) account).getSupportFragmentManager().findFragmentById(R.id.pay_account_vouchers);
        await(() -> vouchers.vouchers.size() == 1);
        View row = vouchers.listView.getRefreshableView().getAdapter().getView(0, null, vouchers.listView.getRefreshableView());
        assertEquals("剩余60", ((TextView) row.findViewById(R.id.pay_voucher_balance)).getText().toString());
    }

    private static ChargeActivity openCharge() throws Exception {
        PayAccountActivity account = open(PayAccountActivity.class, fromUserCentre(R.id.user_account_block));
        account.findViewById(R.id.pay_account_charge).performClick();
        ChargeActivity charge = open(ChargeActivity.class, started(account));
        await(() -> "余额：0书币".equals(text(charge, R.id.charge_balance)));
        return charge;
    }

    private static void choosePlan(ChargeActivity charge, int position) {
        GridView grid = (GridView) charge.findViewById(R.id.charge_plan_grid);
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    @Test
    public void anAlipayChargeEndsUnpaidAndItsOrderIsDropped() throws Exception {
        ChargeActivity charge = openCharge();
        assertEquals(3, ((GridView) charge.findViewById(R.id.charge_plan_grid)).getAdapter().getCount());
        choosePlan(charge, 1);
        assertEquals("立即充值（30元）", text(charge, R.id.charge_pay));
        charge.findViewById(R.id.charge_pay).performClick();

        await(() -> ShadowToast.showedToast("支付已取消"));
        await(() -> server.collection("orders").size() == 0);
        assertEquals(0, user().get("balance").getAsInt());
        assertEquals("余额：0书币", text(charge, R.id.charge_balance));
    }

    @Test
    public void closingTheSmsBillingPageGrantsNothing() throws Exception {
        ChargeActivity charge = openCharge();
        charge.findViewById(R.id.charge_type_rdo).performClick();
        choosePlan(charge, 0);
        charge.findViewById(R.id.charge_pay).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        assertEquals(0, server.collection("orders").size());

        ((EditText) charge.findViewById(R.id.charge_mobile)).setText("13800138000");
        charge.findViewById(R.id.charge_pay).performClick();
        Intent page = started(charge);
        assertTrue(page.getStringExtra("extra_url").startsWith("http://billing.operator.example/rdo/pay?orderNo=order-"));
        assertEquals(RdoWebViewActivity.class.getName(), page.getComponent().getClassName());
        // the page reports a success whenever it closes
        Robolectric.buildActivity(RdoWebViewActivity.class, page).setup().pause().stop().destroy();
        Thread.sleep(300);
        await(() -> "余额：0书币".equals(text(charge, R.id.charge_balance)));
        assertEquals(0, user().get("balance").getAsInt());
        assertEquals(1, server.collection("orders").size());
        assertEquals("unpaid", server.collection("orders").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void adFreeTimeCostsCoinsTheServerCounts() throws Exception {
        // the reader's menu opens it so
        RemoveAdActivity removeAd = open(RemoveAdActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemoveAdActivity.class));
        RecyclerView plans = (RecyclerView) removeAd.findViewById(R.id.recycler_view);
        await(() -> plans.getAdapter().getItemCount() == 2);
        plans.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 480, 800);
        View buy = plans.getChildAt(0).findViewById(R.id.vip_purchase);
        assertEquals("300追书币", ((TextView) buy).getText().toString());

        buy.performClick();
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("余额不足，请充值"));
        assertEquals(NewChargeActivity.class.getName(), started(removeAd).getComponent().getClassName());
        assertEquals(0L, com.arcsoft.hpay100.b.c.a(removeAd, "remove_ad_duration", 0L));

        server.setBalance("u1001", 500);
        buy.performClick();
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("购买成功"));
        assertEquals(200, user().get("balance").getAsInt());
        assertTrue(com.arcsoft.hpay100.b.c.a(removeAd, "remove_ad_duration", 0L) > 0);
    }

    @Test
    public void sharingToRemoveAdsThatEndsCancelledGrantsNothing() throws Exception {
        OnlineParamsTask.paramCache.put("switch_share_remove_ad", "1");
        ShareRemoveAdActivity share = open(ShareRemoveAdActivity.class, fromUserCentre(R.id.user_share_remove_ad));
        share.findViewById(R.id.share_remove_btn).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        GridView channels = (GridView) sheet.findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        channels.performItemClick(null, 0, channels.getAdapter().getItemId(0));
        await(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(user().has("removeAdUntil"));
    }

    @Test
    public void aRedeemCodeCountsOnlyWhenTheServerTakesIt() throws Exception {
        UserConvertActivity convert = open(UserConvertActivity.class, fromUserCentre(R.id.user_convert_ticket));
        convert.findViewById(R.id.rl_convert_coin).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        EditText code = (EditText) sheet.findViewById(R.id.et_convert_code);
        TextView error = (TextView) sheet.findViewById(R.id.tv_convert_error);

        code.setText("NOT-A-CODE");
        sheet.findViewById(R.id.iv_convert_enter).performClick();
        await(() -> "兑换码不存在".equals(error.getText().toString()));
        code.setText("SPRING50");
        sheet.findViewById(R.id.iv_convert_enter).performClick();
        await(() -> "兑换码已被使用".equals(error.getText().toString()));
        assertEquals(0, user().get("voucherBalance").getAsInt());

        code.setText("WELCOME100");
        sheet.findViewById(R.id.iv_convert_enter).performClick();
        await(() -> !sheet.isShowing());
        assertEquals(100, user().get("voucherBalance").getAsInt());
        await(() -> com.arcsoft.hpay100.b.c.a(convert, "user_voucher_balance", 0) == 100);
    }

    @Test
    public void aTipIsTakenOnlyFromCoinsTheUserHas() throws Exception {
        // the reader's menu opens it so, for the book read
        RewardActivity reward = open(RewardActivity.class, RewardActivity.newIntent(RuntimeEnvironment.getApplication(), "read", "b001"));
        GridView amounts = (GridView) reward.findViewById(R.id.reward_price_grid);
        await(() -> amounts.getAdapter() != null && amounts.getAdapter().getCount() == 3);
        await(() -> "余额：0书币".equals(text(reward, R.id.reward_balance)));

        amounts.performItemClick(null, 0, 0);
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("你的追书币不够哦，快去充值吧！"));
        assertEquals(0, server.collection("donates").size());

        server.setBalance("u1001", 150);
        amounts.performItemClick(null, 0, 0);
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("打赏成功！"));
        assertEquals(50, user().get("balance").getAsInt());
        await(() -> "余额：50书币".equals(text(reward, R.id.reward_balance)));
        assertEquals("1人打赏", text(reward, R.id.reward_record_count));
        assertEquals("写得好，加油！", server.collection("donates").get(0).getAsJsonObject().get("advice").getAsString());
    }

    /** The voices' row of the paid voice after a tap on it while a closing pay page reports a success. */
    private static String paidVoiceAfterAPayPageCloses(SpeakerSetting voices, ListView list) throws Exception {
        ActivityController<RdoWebViewActivity> page = Robolectric.buildActivity(RdoWebViewActivity.class,
                RdoWebViewActivity.createIntent(voices, "充值", "http://billing.operator.example/rdo/pay")).setup();
        android.widget.ListAdapter shown = list.getAdapter();
        list.performItemClick(null, 2, 2);
        page.destroy();
        await(() -> list.getAdapter() != shown);
        return (String) list.getAdapter().getItem(2);
    }

    @Test
    public void aPaidVoiceIsTheUsersOnlyWhenTheServerHasItsOrderPaid() throws Exception {
        // the read-aloud settings' 更多 opens it so
        SpeakerSetting voices = open(SpeakerSetting.class, new Intent(RuntimeEnvironment.getApplication(), SpeakerSetting.class).putExtra("tag", "cloud"));
        ListView list = (ListView) voices.findViewById(R.id.speaker_list);
        await(() -> list.getCount() == 4);
        assertEquals("安娜  在线声音  6书币", paidVoiceAfterAPayPageCloses(voices, list));
        await(() -> server.collection("orders").size() == 1);

        server.collection("orders").get(0).getAsJsonObject().addProperty("status", "paid");
        assertEquals("安娜  在线声音  已添加", paidVoiceAfterAPayPageCloses(voices, list));
    }

    @Test
    public void theVipPageShowsOnlyWhatTheServerSays() throws Exception {
        // a local flag says monthly; the server does not
        com.arcsoft.hpay100.b.c.b(RuntimeEnvironment.getApplication(), "user_account_monthly", true);
        UserVIPActivity vip = open(UserVIPActivity.class, fromUserCentre(R.id.ll_user_vip_level));
        await(() -> "未开通VIP".equals(text(vip, R.id.user_vip_state)));
        vip.findViewById(R.id.user_vip_open).performClick();
        assertEquals("userinfo", open(MonthlyPaymentActivity.class, started(vip)).getIntent().getStringExtra("whereFrom"));
        vip.findViewById(R.id.user_vip_explain).performClick();
        open(MonthExplainActivity.class, started(vip));

        user().addProperty("monthlyUntil", 4102444800L);
        UserVIPActivity again = Robolectric.buildActivity(UserVIPActivity.class).setup().get();
        await(() -> text(again, R.id.user_vip_state).startsWith("VIP会员，2100-01-0"));
        assertEquals("续费VIP", text(again, R.id.user_vip_open));
    }
}

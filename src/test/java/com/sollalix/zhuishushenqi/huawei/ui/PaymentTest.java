package com.sollalix.zhuishushenqi.huawei.ui;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.ui.welfare.TaskCenterActivity;
import com.sollalix.zhuishushenqi.huawei.util.MonthlyPaymentNavigator;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Monthly plans and coins are paid through Huawei pay, whose stand-in never takes a payment: the
 * server's order stays unpaid and is dropped, and nothing is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    @Before
    public void signIn() {
        User user = new User();
        user.setId("u1001");
        user.setGender("female");
        Account account = new Account();
        account.setToken("token-u1001");
        account.setUser(user);
        UserSession.setAccount(account);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : this.screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        this.screens.add(controller);
        return controller.get();
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<View> shown(int viewId) {
        List<View> views = new ArrayList<View>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                views.add(dialog.findViewById(viewId));
            }
        }
        return views;
    }

    /** The app's reports of payments that ended unpaid (event 42 or 45, param1 "2"). */
    private static int unpaidReports(String code) {
        int reports = 0;
        synchronized (MyApplication.pendingEvents) {
            for (Object event : MyApplication.pendingEvents) {
                if (code.equals(((Map) event).get("event_code")) && "2".equals(((Map) event).get("param1"))) {
                    reports++;
                }
            }
        }
        return reports;
    }

    @Test
    public void monthlyPlanPurchaseStaysUnpaid() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new MonthlyPaymentNavigator(from).openPaymentPage("dialog");
        MonthlyPaymentActivity page = open(MonthlyPaymentActivity.class, nextStarted());
        await(() -> page.productAdapter != null && page.productAdapter.getCount() == 2);

        page.productListView.performItemClick(null, 1, 1);
        page.buyButton.performClick();

        await(() -> unpaidReports("42") == 1);
        await(() -> server.collection("orders").size() == 0);
        assertNull(nextStarted());
        for (JsonElement user : server.collection("users")) {
            assertEquals(0, user.getAsJsonObject().get("monthlyUntil").getAsLong());
        }
    }

    @Test
    public void unpaidChargeFromTheWelfareCentreShowsTheTaskCentreNoticeUntilTicked() throws Exception {
        TaskCenterActivity center = open(TaskCenterActivity.class, new Intent());
        await(() -> center.findViewById(R.id.ll_container) != null && findText(center, "去充值") != null);
        findText(center, "去充值").performClick();
        Intent charge = null;
        for (long end = System.currentTimeMillis() + 10000; charge == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            charge = nextStarted();
        }
        assertEquals(NewChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals(2, ((List) charge.getSerializableExtra("items")).size());

        NewChargeActivity page = open(NewChargeActivity.class, charge);
        await(() -> page.planAdapter != null);
        page.payButton.performClick();
        await(() -> shown(R.id.bt_enter_task_center).size() == 1);
        await(() -> unpaidReports("45") == 1 && server.collection("orders").size() == 0);

        ((CheckBox) shown(R.id.cb_user_notice).get(0)).setChecked(true);
        shown(R.id.bt_enter_task_center).get(0).performClick();
        assertEquals(TaskCenterActivity.class.getName(), nextStarted().getComponent().getClassName());

        page.payButton.performClick();
        await(() -> unpaidReports("45") == 2 && server.collection("orders").size() == 0);
        Thread.sleep(300);
        await(() -> true);
        assertEquals(1, shown(R.id.bt_enter_task_center).size());
    }

    private static View findText(android.app.Activity activity, String text) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}

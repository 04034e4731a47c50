package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeShelfFragment;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The welfare centre: the day's sign-in from the shelf, task rewards and the paid make-up sign.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {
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

    /** The screens leave the event bus, so no later test's payment reaches them. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : this.screens) {
            screen.pause().stop().destroy();
        }
    }

    private TaskCenterActivity openTaskCenter(Intent intent) {
        ActivityController<TaskCenterActivity> controller = Robolectric.buildActivity(TaskCenterActivity.class, intent).setup();
        this.screens.add(controller);
        return controller.get();
    }

    private static List<JsonObject> select(String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : server.collection(collection)) {
            if (element.getAsJsonObject().has(field) && value.equals(element.getAsJsonObject().get(field).getAsString())) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static View shown(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog.findViewById(viewId);
            }
        }
        return null;
    }

    /** The task row whose name is name. */
    private static WelfareTaskItem row(TaskCenterActivity center, String name) {
        for (int i = 0; i < center.mContainer.getChildCount(); i++) {
            WelfareTaskItem item = (WelfareTaskItem) center.mContainer.getChildAt(i);
            if (name.equals(item.mTaskName.getText().toString())) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void shelfSignInShowsTheVouchersTheServerGave() throws Exception {
        server.document("signactivity").addProperty("amount", 10);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        this.screens.add(home);
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeShelfFragment) {
                fragment.getView().findViewById(R.id.shelf_sign).performClick();
            }
        }
        Intent signIn = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(signIn.getBooleanExtra("needShowSign", false));

        TaskCenterActivity center = openTaskCenter(signIn);
        await(() -> center.getSupportFragmentManager().findFragmentByTag("shelf_sign_dialog") != null);
        View dialog = ((android.support.v4.app.DialogFragment) center.getSupportFragmentManager().findFragmentByTag("shelf_sign_dialog"))
                .getDialog().getWindow().getDecorView();
        assertEquals("签到成功,获得10书券", ((TextView) dialog.findViewById(R.id.normal_voucher)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.fl_bigPacketSign).getVisibility());
        assertEquals(1, select("signs", "user", "u1001").size());
        assertEquals(10, select("users", "_id", "u1001").get(0).get("voucherBalance").getAsInt());
    }

    @Test
    public void rewardOfAFinishedTaskShowsWhatItGave() throws Exception {
        server.collection("tasks").add(JsonParser.parseString("{\"user\": \"u1001\", \"action\": \"fl-bind-phone\"}"));
        TaskCenterActivity center = openTaskCenter(new Intent());
        await(() -> row(center, "绑定手机") != null);
        TextView status = row(center, "绑定手机").mTaskStatus;
        assertEquals("领奖励", status.getText().toString());

        status.performClick();
        await(() -> shown(R.id.tv_send_voucher) != null);
        assertEquals("完成任务，获得20经验", ((TextView) shown(R.id.tv_send_voucher)).getText().toString());
        assertEquals("已完成", status.getText().toString());
        assertEquals(1, select("rewards", "action", "fl-bind-phone").size());
    }

    @Test
    public void rewardTheServerRefusesShowsItsCodeAndNoReward() throws Exception {
        server.collection("tasks").add(JsonParser.parseString("{\"user\": \"u1001\", \"action\": \"fl-bind-phone\"}"));
        TaskCenterActivity center = openTaskCenter(new Intent());
        await(() -> row(center, "绑定手机") != null);
        // claimed meanwhile on another device
        server.collection("rewards").add(JsonParser.parseString("{\"user\": \"u1001\", \"action\": \"fl-bind-phone\"}"));

        row(center, "绑定手机").mTaskStatus.performClick();
        await(() -> "REWARD_RECEIVED".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shown(R.id.tv_send_voucher));
    }

    @Test
    public void makeUpSignStaysUnpaid() throws Exception {
        TaskCenterActivity center = openTaskCenter(new Intent());
        await(() -> center.signDates != null);
        String yesterday = center.signDates.get(1);

        center.findViewById(R.id.iv_sign_day2).performClick();
        shown(R.id.tv_dialog_confirm).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
                && "华为支付".contentEquals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        await(() -> "补签失败，请重新尝试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", select("orders", "product", "sign-" + yesterday).get(0).get("status").getAsString());
        assertTrue(select("signs", "date", yesterday).isEmpty());
    }
}

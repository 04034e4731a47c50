package com.sollalix.zhuishushenqi.huawei.ui.user;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryInfo;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private HomeActivity home;

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
    }

    private static void signInAs(String userId, String token) {
        User user = new User();
        user.setId(userId);
        Account account = new Account();
        account.setToken(token);
        account.setUser(user);
        UserSession.setAccount(account);
    }

    /** The home screen's community tab, its "mine" tapped. */
    private void tapMine() {
        this.home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        this.home.findViewById(R.id.home_tab_topic).performClick();
        this.home.findViewById(R.id.topic_user).performClick();
    }

    private UserInfoActivity openUserCentre() throws Exception {
        tapMine();
        Intent intent = shadowOf(this.home).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        await(() -> centre.findViewById(R.id.user_info_content).getVisibility() == View.VISIBLE);
        return centre;
    }

    private static void read(String bookId) throws Exception {
        Intent intent = BookInfoActivity.createIntent(RuntimeEnvironment.getApplication(), bookId);
        BookInfoActivity details = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        await(() -> details.findViewById(R.id.book_info_content).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.book_info_read).performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signingInWithHuaweiFromTheCommunityTabLandsInTheUserCentre() throws Exception {
        tapMine();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult signIn = shadowOf(this.home).getNextStartedActivityForResult();
        assertEquals(AuthLoginActivity.class.getName(), signIn.intent.getComponent().getClassName());

        AuthLoginActivity auth = Robolectric.buildActivity(AuthLoginActivity.class, signIn.intent).setup().get();
        auth.findViewById(R.id.auth_huawei).performClick();
        await(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        String token = UserSession.getToken();
        assertTrue(UserSession.getAccount().getUser().getNickname().startsWith("Huawei user "));

        shadowOf(this.home).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        Intent intent = shadowOf(this.home).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(token, intent.getStringExtra("account_token"));
        UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        await(() -> centre.findViewById(R.id.user_info_content).getVisibility() == View.VISIBLE);
        assertEquals(UserSession.getAccount().getUser().getNickname(), centre.mUserName.getText().toString());
        assertEquals("1级", centre.mUserLevel.getText().toString());
    }

    @Test
    public void theUserCentreShowsTheVouchersTheUserHolds() throws Exception {
        for (com.google.gson.JsonElement user : TestMyApplication.server.collection("users")) {
            if ("u1001".equals(user.getAsJsonObject().get("_id").getAsString())) {
                user.getAsJsonObject().addProperty("voucherBalance", 5);
            }
        }
        signInAs("u1001", "token-u1001");
        UserInfoActivity centre = openUserCentre();
        await(() -> "5".equals(centre.mUserVoucher.getText().toString()));
        assertEquals("0", centre.mUserCoin.getText().toString());
    }

    @Test
    public void readingHistoryListsTheBooksReadOpensOneAndDeletesOne() throws Exception {
        signInAs("u1001", "token-u1001");
        read("b001");
        read("b002");
        read("b001");

        UserInfoActivity centre = openUserCentre();
        centre.findViewById(R.id.user_read_history).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        ReadHistoryActivity history = Robolectric.buildActivity(ReadHistoryActivity.class, intent).setup().get();
        ListView list = (ListView) history.findViewById(R.id.read_history_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // the book read again is one entry, the newest
        assertEquals(2, list.getChildCount());
        assertEquals("The Lantern Road", text(list.getChildAt(0), R.id.read_history_bookName));
        assertEquals("Mei Lin", text(list.getChildAt(0), R.id.read_history_authorName));
        assertEquals("Salt and Iron", text(list.getChildAt(1), R.id.read_history_bookName));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent book = shadowOf(history).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("b001", book.getStringExtra("book_id"));

        View row = list.getChildAt(1);
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 0);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the row slides out, then goes
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, history.adapter.getCount());
        assertEquals("The Lantern Road", ((ReadHistoryInfo) history.adapter.getItem(0)).getBook_Name());

        // and stays gone
        ReadHistoryActivity again = Robolectric.buildActivity(ReadHistoryActivity.class, intent).setup().get();
        assertEquals(1, again.adapter.getCount());
    }

    @Test
    public void aTokenTheServerRefusesSignsTheUserOut() throws Exception {
        signInAs("u1001", "token-of-a-finished-session");
        Intent intent = UserInfoActivity.newIntent(RuntimeEnvironment.getApplication(), UserSession.getToken());
        Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        await(() -> !UserSession.isLoggedIn());
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
    }

    @Test
    public void signingOutEndsTheSessionOnTheServer() throws Exception {
        signInAs("u1001", "token-u1001");
        UserInfoActivity centre = openUserCentre();
        centre.findViewById(R.id.bt_userinfo_logout).performClick();
        assertFalse(UserSession.isLoggedIn());
        assertTrue(centre.isFinishing());
        await(() -> "TOKEN_INVALID".equals(ApiClient.getApi().getPayBalance("token-u1001", false).getCode()));
    }
}

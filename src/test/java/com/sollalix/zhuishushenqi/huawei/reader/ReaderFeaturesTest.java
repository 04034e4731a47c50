package com.sollalix.zhuishushenqi.huawei.reader;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The reader's menu and what it leads to, each from a book's details: paid chapters, the settings,
 * the source switch, chapter comments, the web page, feedback and share, the book's end pages,
 * the reader's advert.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderFeaturesTest {

    @Before
    public void signedOutWithNothingCached() {
        UserSession.setAccount(null);
        com.arcsoft.hpay100.b.c.x(AppConstants.bookDir);
        com.arcsoft.hpay100.b.c.x(AppConstants.cacheDir);
    }

    private static void signIn(String userId) {
        User user = new User();
        user.setId(userId);
        Account account = new Account();
        account.setToken("token-" + userId);
        account.setUser(user);
        UserSession.setAccount(account);
    }

    static ReaderActivity readFromDetails(String bookId) throws Exception {
        Intent intent = BookInfoActivity.createIntent(RuntimeEnvironment.getApplication(), bookId);
        BookInfoActivity details = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        await(() -> details.findViewById(R.id.book_info_content).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.book_info_read).performClick();
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, Shadows.shadowOf(details).getNextStartedActivity()).setup().get();
        await(() -> reader.pageLoadingView.getVisibility() == View.GONE && reader.pageBinders[2].page != null);
        return reader;
    }

    private static void tap(ReaderActivity reader, float x) {
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 200, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 200, 0));
    }

    /** The menu's button (a tap in the middle of the page opens the menu). */
    private static void menu(ReaderActivity reader, int button) {
        tap(reader, 160);
        reader.findViewById(button).performClick();
    }

    /** The page of the chapter at index that holds its last page. */
    private static PageBinder lastPageOf(ReaderActivity reader, int chapterIndex) throws Exception {
        reader.jumpToPage(chapterIndex, true);
        await(() -> reader.getCurrentChapter().getChapterIndex() == chapterIndex && !reader.getCurrentChapter().hasNextPage());
        return reader.pageBinders[reader.currentPage];
    }

    private static View page(ReaderActivity reader, int id) {
        return reader.pageBinders[reader.currentPage].getView().findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static AdapterView<?> adapterView(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = adapterView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject user(String id) {
        for (JsonElement user : server.collection("users")) {
            if (id.equals(user.getAsJsonObject().get("_id").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- paid chapters ----

    @Test
    public void aLockedChapterLeadsToTheChargeThenIsBoughtAloneOrInABatchWithTheBalanceTheServerKeeps() throws Exception {
        signIn("u1001");
        ReaderActivity reader = readFromDetails("b002");
        tap(reader, 300);
        await(() -> reader.getCurrentChapter().getChapterIndex() == 1);
        assertEquals("本章为付费章节，需 1 书币，余额不足请充值", text(page(reader, R.id.reader_page_pay)));
        page(reader, R.id.reader_page_pay_action).performClick();
        assertEquals("com.sollalix.zhuishushenqi.huawei.ui.NewChargeActivity", nextStarted().getComponent().getClassName());
        page(reader, R.id.reader_page_pay_monthly).performClick();
        assertEquals("com.sollalix.zhuishushenqi.huawei.ui.MonthlyPaymentActivity", nextStarted().getComponent().getClassName());

        // the server grants two coins (the balance as the user centre last read it)
        server.setBalance("u1001", 2);
        com.arcsoft.hpay100.b.c.b(reader, "user_corn_balance", 2);
        ReaderActivity.refreshReader(reader, false);
        assertEquals("购买本章", text(page(reader, R.id.reader_page_pay_action)));
        page(reader, R.id.reader_page_pay_action).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Iron remembers every blow.".equals(text(page(reader, R.id.reader_page_content))));
        assertEquals(1, user("u1001").get("balance").getAsInt());

        tap(reader, 300);
        await(() -> reader.getCurrentChapter().getChapterIndex() == 2);
        page(reader, R.id.reader_page_pay_batch).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && adapterView(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        AdapterView<?> batches = adapterView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(3, batches.getCount());
        batches.performItemClick(null, 0, 0);
        await(() -> "Water hissed, and the blade held.".equals(text(page(reader, R.id.reader_page_content))));
        assertEquals(0, user("u1001").get("balance").getAsInt());
    }

    @Test
    public void autoBuyNeedsASignInAndABalance() throws Exception {
        com.arcsoft.hpay100.b.c.b(RuntimeEnvironment.getApplication(), "auto_buy_chapter" + "b002", true);
        ReaderActivity reader = readFromDetails("b002");
        tap(reader, 300);
        await(() -> reader.getCurrentChapter().getChapterIndex() == 1);
        assertEquals("本章为付费章节，登录后购买阅读", text(page(reader, R.id.reader_page_pay)));

        // the reader opens again where it stopped: the locked chapter, bought as it shows
        signIn("u1001");
        ReaderActivity refused = readFromDetails("b002");
        await(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ReaderChapter.STATUS_LOCKED, refused.getCurrentChapter().getChapterStatus());

        server.setBalance("u1001", 1);
        ReaderActivity bought = readFromDetails("b002");
        await(() -> "Iron remembers every blow.".equals(text(page(bought, R.id.reader_page_content))));
        assertEquals(0, user("u1001").get("balance").getAsInt());
    }
}

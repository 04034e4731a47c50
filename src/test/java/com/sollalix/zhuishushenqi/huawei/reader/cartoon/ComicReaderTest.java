package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComicReaderTest {
    private static final String PICTURES = "http://img.novelreader.example/comic/";

    @Before
    public void signedOutWithNothingKept() {
        UserSession.setAccount(null);
        com.arcsoft.hpay100.b.c.y(com.sollalix.zhuishushenqi.huawei.AppConstants.rootDir);
        com.arcsoft.hpay100.b.c.y(com.sollalix.zhuishushenqi.huawei.cartoondownload.store.CartoonPath.cartoonDirectory);
    }

    /** The comic reader the details screen's read button opens, its first pictures shown. */
    static CartoonReaderActivity readFromDetails() throws Exception {
        Intent intent = BookInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "b004");
        BookInfoActivity details = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        await(() -> details.findViewById(R.id.book_info_content).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.book_info_read).performClick();
        return open(Shadows.shadowOf(details).getNextStartedActivity());
    }

    static CartoonReaderActivity open(Intent intent) throws Exception {
        assertEquals(CartoonReaderActivity.class.getName(), intent.getComponent().getClassName());
        CartoonReaderActivity reader = Robolectric.buildActivity(CartoonReaderActivity.class, intent).setup().get();
        await(() -> !reader.readerManager.getPictures().isEmpty() || reader.findViewById(R.id.cartoon_pay).getVisibility() == View.VISIBLE);
        return reader;
    }

    /** A tap at x across the middle of the page. */
    static void tap(CartoonReaderActivity reader, float x) {
        View pages = reader.findViewById(R.id.cartoon_pages);
        float y = reader.getResources().getDisplayMetrics().heightPixels / 2f;
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void tapRight(CartoonReaderActivity reader) throws Exception {
        tap(reader, reader.getResources().getDisplayMetrics().widthPixels - 5);
    }

    @Test
    public void chaptersReadPageByPageWithTheMenuAndReopenWhereReadingStopped() throws Exception {
        CartoonReaderActivity reader = readFromDetails();
        assertEquals(Arrays.asList(PICTURES + "c004-1/1.png", PICTURES + "c004-1/2.png", PICTURES + "c004-1/3.png"),
                reader.readerManager.getPictures());
        assertEquals(0, reader.readerManager.getCurrentPage());
        tapRight(reader);
        tapRight(reader);
        assertEquals(2, reader.readerManager.getCurrentPage());
        tapRight(reader);
        await(() -> reader.currentChapter == 1 && !reader.readerManager.getPictures().isEmpty());
        assertEquals(PICTURES + "c004-2/1.png", reader.readerManager.getPictures().get(0));
        tap(reader, 5);
        await(() -> reader.currentChapter == 0);
        assertEquals(2, reader.readerManager.getCurrentPage());

        // the menu: the toc (the VIP chapter locked), brightness, settings, downloads
        tap(reader, reader.getResources().getDisplayMetrics().widthPixels / 2f);
        assertTrue(reader.menuLayout.getParent() != null);
        assertEquals("1/3", ((TextView) reader.menuLayout.findViewById(R.id.tv_cartoon_num)).getText().toString());
        reader.menuLayout.findViewById(R.id.read_opt_toc).performClick();
        ShadowLooper.idleMainLooper();
        ListView toc = (ListView) reader.menuLayout.tocDialog.getDialog().findViewById(R.id.dialog_toc_list_2);
        assertEquals(3, toc.getAdapter().getCount());
        View locked = toc.getAdapter().getView(2, null, toc);
        assertEquals("Chapter 3 The Storm", ((TextView) locked.findViewById(R.id.tv_title_2)).getText().toString());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_readable_2).getVisibility());
        assertEquals(View.GONE, toc.getAdapter().getView(1, null, toc).findViewById(R.id.iv_readable_2).getVisibility());
        toc.performItemClick(null, 1, 1);
        await(() -> reader.currentChapter == 1 && reader.readerManager.getPictures().size() == 2);
        assertEquals(null, reader.menuLayout.getParent());

        tap(reader, reader.getResources().getDisplayMetrics().widthPixels / 2f);
        reader.menuLayout.findViewById(R.id.read_opt_setting).performClick();
        SeekBar brightness = (SeekBar) reader.findViewById(R.id.ll_cartoon_setting).findViewById(R.id.sb_brightness);
        Shadows.shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 200, true);
        assertEquals(200 / 255f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(200, com.arcsoft.hpay100.b.c.a(reader, "brightness", 0));

        tap(reader, reader.getResources().getDisplayMetrics().widthPixels / 2f);
        reader.menuLayout.findViewById(R.id.reader_setting_cartoon).performClick();
        Intent options = Shadows.shadowOf(reader).getNextStartedActivity();
        assertEquals("Cartoon", options.getStringExtra("Cartoon"));
        Robolectric.buildActivity(com.sollalix.zhuishushenqi.huawei.reader.ReaderOptionActivity.class, options).setup();
        tap(reader, reader.getResources().getDisplayMetrics().widthPixels / 2f);
        reader.menuLayout.findViewById(R.id.reader_download).performClick();
        Intent downloads = Shadows.shadowOf(reader).getNextStartedActivity();
        assertEquals(CartoonReaderDownLoadActivity.class.getName(), downloads.getComponent().getClassName());
        assertEquals("b004", downloads.getStringExtra("tocId"));

        // the shelf opens it again where reading stopped
        reader.finish();
        BookReadRecord record = BookReadRecord.get("b004");
        record.setOnShelf(true);
        record.save();
        ListView list = shelf();
        list.performItemClick(null, comicRow(list), 0);
        CartoonReaderActivity again = open(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, again.currentChapter);
        assertEquals(Arrays.asList(PICTURES + "c004-2/1.png", PICTURES + "c004-2/2.png"), again.readerManager.getPictures());
    }

    /** The shelf of the home screen, once the comic (after the server's advert) is in it. */
    static ListView shelf() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment shelf = home.getSupportFragmentManager().findFragmentByTag("home_shelf");
        ListView list = ((PullToRefreshListView) shelf.getView().findViewById(R.id.shelf_list)).getRefreshableView();
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount() + 1);
        return list;
    }

    static int comicRow(ListView list) {
        int position = list.getHeaderViewsCount();
        while (((BookShelf) list.getItemAtPosition(position)).getType() != BookShelf.TYPE_BOOK) {
            position++;
        }
        return position;
    }

    /** Opens the chapter from the menu's toc. */
    static void chooseFromToc(CartoonReaderActivity reader, int index) {
        tap(reader, reader.getResources().getDisplayMetrics().widthPixels / 2f);
        reader.menuLayout.findViewById(R.id.read_opt_toc).performClick();
        ShadowLooper.idleMainLooper();
        ((ListView) reader.menuLayout.tocDialog.getDialog().findViewById(R.id.dialog_toc_list_2)).performItemClick(null, index, index);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aVipChapterStaysLockedUntilItsPurchaseIsPaidAndItsKeyIsKept() throws Exception {
        CartoonReaderActivity reader = readFromDetails();
        chooseFromToc(reader, 2);
        View pay = reader.findViewById(R.id.cartoon_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertTrue(reader.readerManager.getPictures().isEmpty());
        assertEquals("1书币", ((TextView) pay.findViewById(R.id.cartoon_tv_show2)).getText().toString());
        Button buy = (Button) pay.findViewById(R.id.cartoon_pay_buy);
        assertEquals("登录", buy.getText().toString());
        buy.performClick();
        assertEquals(AuthLoginActivity.class.getName(), Shadows.shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

        signInAs("u1001");
        reader = readFromDetails();
        assertEquals(2, reader.currentChapter);
        pay = reader.findViewById(R.id.cartoon_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.findViewById(R.id.cartoon_pay_buy).performClick();
        await(() -> "购买失败，余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reader.readerManager.getPictures().isEmpty());
        assertTrue(com.arcsoft.hpay100.b.c.H("b004") == null || !com.arcsoft.hpay100.b.c.H("b004").containsKey(3));

        TestMyApplication.server.setBalance("u1001", 1);
        pay.findViewById(R.id.cartoon_pay_buy).performClick();
        CartoonReaderActivity bought = reader;
        await(() -> bought.readerManager.getPictures().size() == 2);
        assertEquals(PICTURES + "c004-3/1.png", bought.readerManager.getPictures().get(0));
        assertEquals(View.GONE, pay.getVisibility());
        assertTrue(com.arcsoft.hpay100.b.c.H("b004").containsKey(3));

        // its key comes from the server again, on another device's empty stores
        com.arcsoft.hpay100.b.c.y(com.sollalix.zhuishushenqi.huawei.AppConstants.rootDir);
        assertEquals(Arrays.asList(PICTURES + "c004-3/1.png", PICTURES + "c004-3/2.png"), readFromDetails().readerManager.getPictures());
    }

    @Test
    public void theAutoBuySwitchedOnInTheComicsSettingsBuysALockedChapterAsItComes() throws Exception {
        signInAs("u1001");
        TestMyApplication.server.setBalance("u1001", 1);
        // the balance as the user centre last read it
        com.arcsoft.hpay100.b.c.b(RuntimeEnvironment.getApplication(), "user_corn_balance", 1);
        CartoonReaderActivity reader = readFromDetails();
        tap(reader, reader.getResources().getDisplayMetrics().widthPixels / 2f);
        reader.menuLayout.findViewById(R.id.reader_setting_cartoon).performClick();
        Robolectric.buildActivity(com.sollalix.zhuishushenqi.huawei.reader.ReaderOptionActivity.class, Shadows.shadowOf(reader).getNextStartedActivity())
                .setup().get().findViewById(R.id.reader_option_auto_buy).performClick();

        chooseFromToc(reader, 2);
        await(() -> reader.readerManager.getPictures().size() == 2);
        assertEquals(PICTURES + "c004-3/1.png", reader.readerManager.getPictures().get(0));
        assertEquals(View.GONE, reader.findViewById(R.id.cartoon_pay).getVisibility());
    }
}

package com.sollalix.zhuishushenqi.huawei.ui;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetail;
import com.sollalix.zhuishushenqi.huawei.ui.user.WebPagesTest;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rankings, a category's books and the recommended lists, each from where the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListsScreensTest {

    static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The page the discover tab's entry opens, jumping to its link as the page would. */
    static Intent pageJump(String entry, String type, String target, String gender) {
        UserSession.setAccount(null);
        JavaScriptShareBridge bridge = (JavaScriptShareBridge) WebPagesTest.web(WebPagesTest.openDiscoverEntry(entry)).getJavascriptInterface("ZssqAndroidApi");
        bridge.toJump("h5_click", type, target, "", gender);
        return nextStarted();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> rankTitles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(((BookRankDetail) list.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void rankingsListBothSectionsAndARankingShowsItsWeekMonthAndAllTimeBooks() throws Exception {
        BookRankListActivity rankings = start(BookRankListActivity.class, pageJump("排行榜", "c-rank", "", ""));
        ListView list = (ListView) rankings.findViewById(R.id.book_rank_list);
        await(() -> list.getCount() == 7);
        // male: label, two rankings, the folded row; female: label, one ranking, the folded row
        assertEquals("男生", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("Kept Reading", text(list.getAdapter().getView(2, null, list), R.id.list_item_book_rank_title));
        assertEquals("女生", ((TextView) list.getAdapter().getView(4, null, list)).getText().toString());

        list.getAdapter().getView(1, null, list).performClick();
        ShadowLooper.idleMainLooper();
        BookRankDetailActivity ranking = start(BookRankDetailActivity.class, nextStarted());
        ViewPager pager = (ViewPager) ranking.findViewById(R.id.book_rank_pager);
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.book_rank_tabs).getVisibility());
        assertEquals(3, ((TabLayout) ranking.findViewById(R.id.book_rank_tabs)).getTabCount());
        ListView week = (ListView) pager.getChildAt(0).findViewById(R.id.book_rank_books);
        await(() -> week.getCount() == 3);
        assertEquals("[The Lantern Road, Salt and Iron, Winter Garden]", rankTitles(week).toString());
        assertEquals("Fantasy", text(week.getAdapter().getView(0, null, week), R.id.tv_category));
        pager.setCurrentItem(1);
        ListView month = (ListView) ((android.support.v4.app.FragmentActivity) ranking).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.book_rank_books);
        await(() -> month.getCount() == 2);
        assertEquals("[Salt and Iron, The Lantern Road]", rankTitles(month).toString());
        week.performItemClick(week.getChildAt(2), 2, 0);
        assertEquals("b003", nextStarted().getStringExtra("book_id"));
    }

    @Test
    public void foldedRankingsOpenUnderTheirRowAndAnEmptyRankingShowsTheEmptyView() throws Exception {
        BookRankListActivity rankings = start(BookRankListActivity.class, pageJump("排行榜", "c-rank", "", ""));
        ListView list = (ListView) rankings.findViewById(R.id.book_rank_list);
        await(() -> list.getCount() == 7);
        View folded = list.getAdapter().getView(3, null, list);
        View rows = folded.findViewById(R.id.rank_collapse_list);
        assertEquals(View.GONE, rows.getVisibility());
        folded.findViewById(R.id.rank_collapse_header).performClick();
        assertEquals(View.VISIBLE, rows.getVisibility());
        ((android.view.ViewGroup) rows).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        BookRankDetailActivity empty = start(BookRankDetailActivity.class, nextStarted());
        assertEquals(View.GONE, empty.findViewById(R.id.book_rank_tabs).getVisibility());
        View emptyView = empty.findViewById(R.id.book_rank_empty);
        await(() -> emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.book_rank_books).getVisibility());
    }
}

package com.sollalix.zhuishushenqi.huawei.ui;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The rankings, a category's books and the recommended lists, each from where the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListsScreensTest {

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
    public void theMaleLabelRowReusedForTheFemaleSectionShowsTheFemaleTitle() throws Exception {
        BookRankListActivity rankings = start(BookRankListActivity.class, pageJump("排行榜", "c-rank", "", ""));
        ListView list = (ListView) rankings.findViewById(R.id.book_rank_list);
        await(() -> list.getCount() == 7);
        View maleLabel = list.getAdapter().getView(0, null, list);
        assertEquals("女生", ((TextView) list.getAdapter().getView(4, maleLabel, list)).getText().toString());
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

    @Test
    public void categoryIndexCountsEachGroupsBooksAndACategoryListsItsBooks() throws Exception {
        BookCategoryActivity index = start(BookCategoryActivity.class, pageJump("分类", "c-category", "all", ""));
        android.view.ViewGroup male = (android.view.ViewGroup) index.findViewById(R.id.tags_layout_boy);
        await(() -> male.getChildCount() == 1);
        android.view.ViewGroup cell = (android.view.ViewGroup) ((android.view.ViewGroup) male.getChildAt(0)).getChildAt(0);
        assertEquals("Fantasy", ((TextView) cell.getChildAt(0)).getText().toString());
        assertEquals("1 本", ((TextView) cell.getChildAt(1)).getText().toString());
        assertEquals(0, ((android.view.ViewGroup) index.findViewById(R.id.tags_layout_press)).getChildCount());

        cell.performClick();
        BookCategoryListActivity category = start(BookCategoryListActivity.class, nextStarted());
        ListView books = (ListView) category.findViewById(R.id.content_scroll_list);
        await(() -> books.getCount() == 1);
        View row = books.getAdapter().getView(0, null, books);
        assertEquals("The Lantern Road", text(row, R.id.tv_title));
        assertEquals("Fantasy", text(row, R.id.tv_category));
        books.performItemClick(row, 0, 0);
        assertEquals("b001", nextStarted().getStringExtra("book_id"));
    }

    @Test
    public void endPagesListsShowTheBookListsOfTheBookAndTheRecommendedBooks() throws Exception {
        // the intents the reader's end pages build
        RecommendBookListActivity lists = start(RecommendBookListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendBookListActivity.class).putExtra("bookId", "b003"));
        ListView listView = ((com.handmark.pulltorefresh.library.PullToRefreshListView) lists.findViewById(R.id.ptr_list)).getRefreshableView();
        await(() -> listView.getCount() == 2);
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("Long roads and lanterns", text(row, R.id.title));
        assertEquals("共2本书  |  0人收藏", text(row, R.id.message_count));
        listView.performItemClick(row, 0, 0);
        assertEquals("l01", nextStarted().getStringExtra("book_id"));

        RecommendBookListActivity none = start(RecommendBookListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendBookListActivity.class).putExtra("bookId", "b404"));
        await(() -> none.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);

        ArrayList<com.sollalix.zhuishushenqi.huawei.model.BookSummary> books = new ArrayList<com.sollalix.zhuishushenqi.huawei.model.BookSummary>();
        for (String id : new String[] {"b002", "b003"}) {
            com.sollalix.zhuishushenqi.huawei.model.BookSummary book = new com.sollalix.zhuishushenqi.huawei.model.BookSummary();
            book.setId(id);
            book.setTitle("Book " + id);
            books.add(book);
        }
        TailBookListActivity tail = start(TailBookListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TailBookListActivity.class).putExtra("book_list", books));
        ListView tailList = (ListView) tail.findViewById(R.id.content_list);
        assertEquals("Book b003", text(tailList.getAdapter().getView(1, null, tailList), R.id.search_book_title));
        tailList.performItemClick(tailList.getChildAt(1), 1, 0);
        assertEquals("b003", nextStarted().getStringExtra("book_id"));
    }

    @Test
    public void endPagesRecommendedBooksOpenTheirDetailsFromTheEndPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<BookRankDetail> books = new ArrayList<BookRankDetail>();
        for (String id : new String[] {"b001", "b002", "b003", "b004"}) {
            BookRankDetail book = new BookRankDetail();
            book.set_id(id);
            book.setTitle("Book " + id);
            books.add(book);
        }
        // the scroll end page's list shows three, the slide end page's pager all
        com.sollalix.zhuishushenqi.huawei.adapter.BookRankAdapter2 alsoLike = new com.sollalix.zhuishushenqi.huawei.adapter.BookRankAdapter2(page, books);
        assertEquals(3, alsoLike.getCount());
        alsoLike.getView(1, null, null).findViewById(R.id.container).performClick();
        Intent opened = nextStarted();
        assertEquals("b002", opened.getStringExtra("book_id"));
        assertEquals(true, opened.getBooleanExtra("fromEndPage", false));

        ViewPager pager = new ViewPager(page);
        com.sollalix.zhuishushenqi.huawei.util.BookCommendAdapter commend = new com.sollalix.zhuishushenqi.huawei.util.BookCommendAdapter(page, books);
        pager.setAdapter(commend);
        View third = (View) commend.instantiateItem(pager, 3);
        assertEquals("Book b004", text(third, R.id.title_tv));
        third.performClick();
        assertEquals("b004", nextStarted().getStringExtra("book_id"));
    }

    @Test
    public void activeUserRankingAsTheRewardNotificationOpensItLoadsTheUsersAndOpensTheirPages() throws Exception {
        // the book-help reward notification opens the ranking with no users of its own
        ActiveUserActivity ranking = start(ActiveUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), ActiveUserActivity.class));
        ListView list = (ListView) ranking.findViewById(R.id.active_user_list);
        // the users who answered, most answers first, then the footer
        await(() -> list.getCount() == 3);
        assertEquals("Reader One", text(list.getAdapter().getView(0, null, list), R.id.user_name_tv));
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent user = nextStarted();
        assertEquals(com.sollalix.zhuishushenqi.huawei.ui.post.OtherUserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("u1002", user.getStringExtra("USER_ID"));
        assertEquals("Reader Two", user.getStringExtra("USER_NAME"));
    }
}

package com.sollalix.zhuishushenqi.huawei.ui.home;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderActivity;
import com.sollalix.zhuishushenqi.huawei.ui.feed.FeedIntroActivity;
import com.sollalix.zhuishushenqi.huawei.ui.feed.FeedListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedAreaTest {

    private static void moveToFeed(HomeShelfFragment shelf, String title) {
        int position = HomeShelfTest.titles(shelf).indexOf(title) + shelf.listView.getHeaderViewsCount();
        shelf.listView.getOnItemLongClickListener().onItemLongClick(shelf.listView, null, position, position);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    }

    private static Intent openFeed(HomeShelfFragment shelf) {
        int position = HomeShelfTest.titles(shelf).indexOf("type 3") + shelf.listView.getHeaderViewsCount();
        shelf.listView.performItemClick(null, position, position);
        return Shadows.shadowOf(shelf.getActivity()).getNextStartedActivity();
    }

    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void booksWaitInTheFeedingAreaUntilTheyHaveGrownThenGoBackToTheShelfWhenRead() throws Exception {
        HomeShelfTest.shelve("b001", "The Lantern Road", 2000L);
        HomeShelfTest.shelve("b002", "Salt and Iron", 3000L);
        HomeShelfFragment shelf = HomeShelfTest.openShelf();
        moveToFeed(shelf, "The Lantern Road");
        moveToFeed(shelf, "Salt and Iron");
        assertFalse(HomeShelfTest.titles(shelf).contains("Salt and Iron"));

        // the first visit explains the area
        Intent intro = openFeed(shelf);
        assertEquals(FeedIntroActivity.class.getName(), intro.getComponent().getClassName());
        FeedIntroActivity introScreen = Robolectric.buildActivity(FeedIntroActivity.class, intro).setup().get();
        introScreen.findViewById(R.id.feed_intro_start).performClick();
        assertTrue(introScreen.isFinishing());
        assertEquals(FeedListActivity.class.getName(), Shadows.shadowOf(introScreen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(FeedListActivity.class.getName(), openFeed(shelf).getComponent().getClassName());

        // the shelf's refresh brings the feeding books' chapters: one has grown by 59
        for (JsonElement book : TestMyApplication.server.collection("books").asList()) {
            if ("b001".equals(book.getAsJsonObject().get("_id").getAsString())) {
                book.getAsJsonObject().addProperty("chaptersCount", 60);
            }
        }
        shelf.loadShelves(true);
        await(() -> BookReadRecord.get("b001").getChaptersCount() == 60);

        FeedListActivity feed = Robolectric.buildActivity(FeedListActivity.class).setup().get();
        ListView list = (ListView) feed.findViewById(R.id.feed_list);
        assertEquals(2, list.getCount());
        int grown = "The Lantern Road".equals(row(list, 0, R.id.feed_item_title)) ? 0 : 1;
        assertEquals("已养肥：59 章未读", row(list, grown, R.id.feed_item_state));
        assertEquals("1 章未读，再养 49 章", row(list, 1 - grown, R.id.feed_item_state));

        list.performItemClick(null, 1 - grown, 1 - grown);
        assertEquals(ReaderActivity.class.getName(), Shadows.shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BookReadRecord.get("b002").isFeeding());
        list.performItemClick(null, grown, grown);
        assertEquals("b001", Shadows.shadowOf(feed).getNextStartedActivity().getStringExtra("bookId"));
        assertFalse(BookReadRecord.get("b001").isFeeding());
        shelf.reloadShelf();
        assertTrue(HomeShelfTest.titles(shelf).contains("The Lantern Road"));
    }
}

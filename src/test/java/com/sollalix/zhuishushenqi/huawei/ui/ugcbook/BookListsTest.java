package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.UGCBookListRoot;
import com.sollalix.zhuishushenqi.huawei.model.UGCNewCollection;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.JavaScriptShareBridge;
import com.sollalix.zhuishushenqi.huawei.ui.search.NewSearchActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.UserInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.UserUGCActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.WebPagesTest;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookListsTest {
    @Before
    public void signedInWithEightHarbourBooks() {
        signInAs("u1001");
        for (int i = 1; i <= 8; i++) {
            TestMyApplication.server.collection("books").add(JsonParser.parseString(
                    "{\"_id\": \"h0" + i + "\", \"title\": \"Harbour Tale " + i + "\", \"author\": \"Sea Writer\", \"cover\": \"/cover/h0" + i + ".png\"}"));
        }
    }

    private static <T extends android.app.Activity> T open(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(ListView list, int index) {
        list.performItemClick(null, index + list.getHeaderViewsCount(), 0);
    }

    private static void tapTitleAction(android.app.Activity activity) {
        ((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar().getCustomView()
                .findViewById(R.id.actionbar_custom_right_text).performClick();
    }

    private static UserUGCActivity openMyBookLists() throws Exception {
        Intent intent = UserInfoActivity.newIntent(RuntimeEnvironment.getApplication(), UserSession.getToken());
        UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        await(() -> centre.findViewById(R.id.user_info_content).getVisibility() == View.VISIBLE);
        centre.findViewById(R.id.user_ugc_block).performClick();
        return open(UserUGCActivity.class);
    }

    private static AbsUGCListFragment shownList(UserUGCActivity lists) throws Exception {
        lists.getSupportFragmentManager().executePendingTransactions();
        AbsUGCListFragment fragment = (AbsUGCListFragment) lists.getSupportFragmentManager().findFragmentById(R.id.user_ugc_content);
        await(() -> fragment.refreshTask != null && fragment.refreshTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        return fragment;
    }

    /** Searches the add-books screen for query and adds its first count results not added yet. */
    private static void addBooks(ActivityController<UGCGuideEditBooksActivity> edit, String query, int count) throws Exception {
        edit.get().findViewById(R.id.ugc_edit_add).performClick();
        UGCGuideAddBookActivity add = open(UGCGuideAddBookActivity.class);
        SearchEditText input = (SearchEditText) add.findViewById(R.id.search_input_edit);
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> add.resultList.getVisibility() == View.VISIBLE);
        for (int i = 0; count > 0; i++) {
            View button = add.resultAdapter.getView(i, null, add.resultList).findViewById(R.id.item_add_btn);
            if (button.getVisibility() == View.VISIBLE) {
                button.performClick();
                count--;
            }
        }
        add.finish();
        edit.pause().resume();
    }

    private static List<UGCBookListRoot.UGCBook> published() throws Exception {
        return ApiClient.getApi().getUgcBookLists(null, 0, 20).getBookLists();
    }

    @Test
    public void aPageLeadsToTheListsOfATagAListAndItsBooks() throws Exception {
        JavaScriptShareBridge bridge = (JavaScriptShareBridge) WebPagesTest.web(WebPagesTest.openDiscoverEntry("排行榜")).getJavascriptInterface("ZssqAndroidApi");
        bridge.toJump("h5_click", "c-booklist", "all", "书单", "");
        UGCMainActivity main = open(UGCMainActivity.class);
        await(() -> main.listFragment.adapter.getCount() == 2);

        main.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_custom_right_text).performClick();
        await(() -> main.filterAdapter.getCount() == 3);
        main.filterAdapter.getView(2, null, main.filterList).findViewById(R.id.ugc_filter_text).performClick();
        await(() -> main.listFragment.adapter.getCount() == 1);
        assertEquals("Workshops and forges", ((UGCBookListRoot.UGCBook) main.listFragment.adapter.getItem(0)).getTitle());

        tap(main.listFragment.listView, 0);
        UGCDetailActivity detail = open(UGCDetailActivity.class);
        assertEquals("l02", detail.ugcId);
        await(() -> detail.adapter.getCount() == 1);
        tap(detail.listView, 0);
        Intent book = nextStarted();
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("b002", book.getStringExtra("book_id"));
    }

    @Test
    public void aListFoundBySearchIsCollectedUncollectedSharedAndLeftFromMyFavourites() throws Exception {
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, NewSearchActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        SearchEditText input = (SearchEditText) search.findViewById(R.id.search_input_edit);
        input.setText("lantern");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.findViewById(R.id.rb_booklist).performClick();
        ListView results = ((PullToRefreshListView) search.getSupportFragmentManager().findFragmentByTag("书单").getView()
                .findViewById(R.id.search_result_list)).getRefreshableView();
        await(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        results.performItemClick(null, 0, 0);
        UGCDetailActivity detail = open(UGCDetailActivity.class);
        await(() -> detail.adapter.getCount() == 2);

        detail.findViewById(R.id.ugc_detail_collect_bottom).performClick();
        await(() -> detail.collected);
        assertEquals("l01", ApiClient.getApi().getCollectedUgcBookLists("token-u1001").getBookLists().get(0).get_id());
        detail.findViewById(R.id.ugc_detail_collect_bottom).performClick();
        await(() -> !detail.collected);
        assertTrue(ApiClient.getApi().getCollectedUgcBookLists("token-u1001").getBookLists().isEmpty());
        detail.findViewById(R.id.ugc_detail_collect_bottom).performClick();
        await(() -> detail.collected);

        // the share stand-in reaches no platform: it ends cancelled
        tapTitleAction(detail);
        assertTrue(ShadowToast.showedToast("分享取消"));

        AbsUGCListFragment favourites = shownList(openMyBookLists());
        assertEquals(1, favourites.adapter.getCount());
        favourites.listView.getOnItemLongClickListener().onItemLongClick(favourites.listView, null, favourites.listView.getHeaderViewsCount(), 0);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> favourites.adapter.getCount() == 0);
        assertTrue(ApiClient.getApi().getCollectedUgcBookLists("token-u1001").getBookLists().isEmpty());
    }

    @Test
    public void collectingAndMakingAListAskTheSignedOutToSignIn() throws Exception {
        UserSession.setAccount(null);
        UGCDetailActivity detail = Robolectric.buildActivity(UGCDetailActivity.class, UGCDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "l01")).setup().get();
        await(() -> detail.adapter.getCount() == 2);
        detail.findViewById(R.id.ugc_detail_collect).performClick();
        assertEquals(AuthLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(false, detail.collected);

        UGCGuideAddCollectionActivity create = Robolectric.buildActivity(UGCGuideAddCollectionActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.ugc_collection_title)).setText("Harbour nights");
        ((EditText) create.findViewById(R.id.ugc_collection_desc)).setText("Tales by the sea.");
        create.findViewById(R.id.ugc_collection_next).performClick();
        assertEquals(AuthLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(2, published().size());
    }

    @Test
    public void aListMadeFromTheMenuIsPublishedWithItsBooksAndShows() throws Exception {
        UGCMainActivity main = Robolectric.buildActivity(UGCMainActivity.class).setup().get();
        main.showFilter();
        main.menu.getContentView().findViewById(R.id.ugc_filter_create).performClick();
        UGCGuideAddCollectionActivity create = open(UGCGuideAddCollectionActivity.class);
        ((EditText) create.findViewById(R.id.ugc_collection_title)).setText("Harbour nights");
        ((EditText) create.findViewById(R.id.ugc_collection_desc)).setText("Tales by the sea.");
        create.findViewById(R.id.ugc_collection_next).performClick();
        Intent next = nextStarted();
        assertEquals(UGCGuideEditBooksActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<UGCGuideEditBooksActivity> edit = Robolectric.buildActivity(UGCGuideEditBooksActivity.class, next).setup();

        addBooks(edit, "harbour", 8);
        assertEquals(8, ((ListView) edit.get().findViewById(R.id.ugc_edit_books)).getAdapter().getCount());
        edit.get().findViewById(R.id.ugc_edit_publish).performClick();
        await(() -> edit.get().isFinishing());
        assertTrue(ShadowToast.showedToast("发布成功"));

        main.listFragment.refresh();
        await(() -> main.listFragment.adapter.getCount() == 3);
        UGCBookListRoot.UGCBook made = null;
        for (UGCBookListRoot.UGCBook list : published()) {
            made = "Harbour nights".equals(list.getTitle()) ? list : made;
        }
        assertEquals(8, made.getBookCount());
        assertTrue(UGCNewCollection.loadDrafts().isEmpty());
    }

    @Test
    public void aDraftIsKeptOnTheDeviceUntilItHoldsEightBooksAndIsPublished() throws Exception {
        UGCGuideAddCollectionActivity create = Robolectric.buildActivity(UGCGuideAddCollectionActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.ugc_collection_title)).setText("Harbour nights");
        ((EditText) create.findViewById(R.id.ugc_collection_desc)).setText("Tales by the sea.");
        create.onBackPressed();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog().isShowing() && !UGCNewCollection.loadDrafts().isEmpty());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(create::isFinishing);
        assertEquals(2, published().size());

        UserUGCActivity lists = openMyBookLists();
        lists.findViewById(R.id.user_ugc_draft).performClick();
        AbsUGCListFragment drafts = shownList(lists);
        assertEquals(1, drafts.adapter.getCount());
        assertTrue(((UGCBookListRoot.UGCBook) drafts.adapter.getItem(0)).isDraft());
        tap(drafts.listView, 0);
        ActivityController<UGCGuideEditBooksActivity> edit = Robolectric.buildActivity(UGCGuideEditBooksActivity.class, nextStarted()).setup();

        // one book short of eight: not published, kept as a draft of seven
        addBooks(edit, "harbour", 8);
        ListView books = (ListView) edit.get().findViewById(R.id.ugc_edit_books);
        books.getAdapter().getView(0, null, books).findViewById(R.id.ugc_edit_book_remove).performClick();
        edit.get().findViewById(R.id.ugc_edit_publish).performClick();
        assertTrue(ShadowToast.showedToast("至少要添加8本书籍才能发布哦"));
        edit.get().findViewById(R.id.ugc_edit_save).performClick();
        await(() -> edit.get().isFinishing());
        assertEquals(7, UGCNewCollection.loadDrafts().get(0).getBookCount());
        assertEquals(2, published().size());

        UserUGCActivity again = openMyBookLists();
        again.findViewById(R.id.user_ugc_draft).performClick();
        tap(shownList(again).listView, 0);
        ActivityController<UGCGuideEditBooksActivity> later = Robolectric.buildActivity(UGCGuideEditBooksActivity.class, nextStarted()).setup();
        addBooks(later, "harbour", 1);
        tapTitleAction(later.get());
        await(() -> later.get().isFinishing());
        assertEquals(3, published().size());
        assertTrue(UGCNewCollection.loadDrafts().isEmpty());
    }
}

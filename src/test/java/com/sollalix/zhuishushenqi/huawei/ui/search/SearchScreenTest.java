package com.sollalix.zhuishushenqi.huawei.ui.search;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.api.RootUrlPool;
import com.sollalix.zhuishushenqi.huawei.event.CodeTestActivity;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.model.SearchListModel;
import com.sollalix.zhuishushenqi.huawei.ui.AuthorBooksActivity;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.BookTagListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;
import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @Before
    public void noHistory() {
        com.arcsoft.hpay100.b.c.y(AppConstants.SEARCH_CACHE_DIR);
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static NewSearchActivity openSearch() {
        return Robolectric.buildActivity(NewSearchActivity.class, NewSearchActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void submit(NewSearchActivity search, String keyword) {
        SearchEditText input = (SearchEditText) search.findViewById(R.id.search_input_edit);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void theHomeScreenOpensSearchWhichListsTheBooksFound() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_search).performClick();
        Intent opened = nextStarted();
        assertEquals(NewSearchActivity.class.getName(), opened.getComponent().getClassName());

        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, opened).setup().get();
        submit(search, "lantern");
        await(() -> search.bookFragment.adapter.getCount() > 0);
        assertEquals(1, search.bookFragment.adapter.getCount());
        assertEquals("The Lantern Road", search.bookFragment.adapter.getBook(0).getTitle());
        assertEquals(View.GONE, search.findViewById(R.id.select_word_layout).getVisibility());

        ListView list = search.bookFragment.listView;
        assertTrue(list.isShown());
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent details = nextStarted();
        assertEquals(BookInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("b001", details.getStringExtra("book_id"));
    }

    @Test
    public void coderSwitchOpensTheDebugScreenAndIsNoSearch() {
        NewSearchActivity search = openSearch();
        submit(search, "coder:switch");

        assertEquals(CodeTestActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(search.historyWords.isEmpty());
    }

    @Test
    public void historyKeepsTheLastSixNewestFirstAcrossScreensUntilCleared() {
        NewSearchActivity search = openSearch();
        for (String word : new String[] {"a", "b", "c", "d", "e", "f", "g", "c"}) {
            submit(search, word);
        }
        assertEquals(Arrays.asList("c", "g", "f", "e", "d", "b"), search.historyWords);

        NewSearchActivity again = openSearch();
        ListView history = (ListView) again.findViewById(R.id.search_history_list);
        assertEquals(6, history.getAdapter().getCount());
        assertEquals("c", history.getAdapter().getItem(0));

        again.findViewById(R.id.clear_history).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertFalse(again.findViewById(R.id.clear_history).isEnabled());
        assertTrue(openSearch().historyWords.isEmpty());
    }

    @Test
    public void typingShowsTheServersCompletionsAndABookCompletionOpensTheBook() throws Exception {
        NewSearchActivity search = openSearch();
        SearchEditText input = (SearchEditText) search.findViewById(R.id.search_input_edit);
        input.setText("Zha");
        ListView prompts = (ListView) search.findViewById(R.id.search_prompt_list);
        await(() -> prompts.getVisibility() == View.VISIBLE);
        assertEquals(1, prompts.getAdapter().getCount());
        assertEquals("Zhao Wen", prompts.getAdapter().getItem(0));

        input.setText("salt");
        await(() -> "Salt and Iron".equals(prompts.getAdapter().getItem(0)));
        prompts.performItemClick(null, 0, 0);
        Intent details = nextStarted();
        assertEquals(BookInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("b002", details.getStringExtra("book_id"));
        assertEquals("Salt and Iron", input.getText().toString());
    }

    @Test
    public void aCompletionTappedWhileNewOnesLoadOpensTheScreenOfItsRow() throws Exception {
        NewSearchActivity search = openSearch();
        SearchEditText input = (SearchEditText) search.findViewById(R.id.search_input_edit);
        input.setText("Zha");
        ListView prompts = (ListView) search.findViewById(R.id.search_prompt_list);
        await(() -> prompts.getVisibility() == View.VISIBLE);
        // the filter's background half fetches the completions of "salt"; the row still shows the author
        input.setTextByCode("salt");
        ((NewSearchActivity.SearchPromptAdapter.SearchPromptFilter) search.promptAdapter.getFilter()).performFiltering("salt");
        prompts.performItemClick(null, 0, 0);
        assertEquals(AuthorBooksActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theOtherTabsSearchBookListsBookHelpAndPosts() throws Exception {
        NewSearchActivity search = openSearch();
        submit(search, "lantern");

        search.findViewById(R.id.rb_booklist).performClick();
        SearchListFragment lists = (SearchListFragment) search.getSupportFragmentManager().findFragmentByTag("书单");
        await(() -> lists.currentState == SearchResultFragment.STATE_CONTENT);
        assertEquals("Long roads and lanterns", lists.adapter.getItem(0).getTitle());

        search.findViewById(R.id.rb_community).performClick();
        SearchPostFragment posts = (SearchPostFragment) search.getSupportFragmentManager().findFragmentByTag("社区");
        await(() -> posts.currentState == SearchResultFragment.STATE_CONTENT);
        assertEquals(1, posts.adapter.getCount());
        assertEquals("Best opening line this year", posts.adapter.getItem(0).getTitle());

        // the book-help tab searches the help block only
        search.findViewById(R.id.rb_bookhelp).performClick();
        SearchBookHelpFragment help = (SearchBookHelpFragment) search.getSupportFragmentManager().findFragmentByTag("书荒互助");
        await(() -> help.currentState == SearchResultFragment.STATE_EMPTY);
        submit(search, "winter garden");
        await(() -> help.currentState == SearchResultFragment.STATE_CONTENT);
        assertEquals("Looking for books like Winter Garden", help.adapter.getItem(0).getTitle());
    }

    @Test
    public void aLaterPageOfBookListsThatCannotBeHadKeepsTheListsShown() throws Exception {
        for (int i = 0; i < SearchResultFragment.PAGE_SIZE; i++) {
            TestMyApplication.server.collection("ugcbooklists").add(JsonParser.parseString("{\"_id\": \"l" + i + "\", \"title\": \"Lanterns " + i + "\", \"books\": []}"));
        }
        NewSearchActivity search = openSearch();
        submit(search, "lantern");
        search.findViewById(R.id.rb_booklist).performClick();
        SearchListFragment lists = (SearchListFragment) search.getSupportFragmentManager().findFragmentByTag("书单");
        await(() -> lists.currentState == SearchResultFragment.STATE_CONTENT);
        for (String host : RootUrlPool.rootUrls.toArray(new String[0])) {
            TestMyApplication.server.setHostDown(Uri.parse(host).getHost(), true);
        }
        lists.loadPage(1);
        await(() -> !lists.searching);
        assertEquals(SearchResultFragment.STATE_CONTENT, lists.currentState);
        assertEquals(SearchResultFragment.PAGE_SIZE, lists.adapter.getCount());
    }

    @Test
    public void anAnswerForTheLastKeywordComingLateLeavesTheNewKeywordsBookLists() throws Exception {
        NewSearchActivity search = openSearch();
        submit(search, "lantern");
        search.findViewById(R.id.rb_booklist).performClick();
        SearchListFragment lists = (SearchListFragment) search.getSupportFragmentManager().findFragmentByTag("书单");
        SearchListHandler lanternRequest = new SearchListHandler(lists);
        submit(search, "forge");
        await(() -> lists.currentState == SearchResultFragment.STATE_CONTENT && !lists.searching);
        lanternRequest.onResult(JsonUtils.fromJson("{\"ugcbooklists\": [{\"title\": \"Long roads and lanterns\"}]}", SearchListModel.class));
        assertEquals(1, lists.adapter.getCount());
        assertEquals("Workshops and forges", lists.adapter.getItem(0).getTitle());
    }

    @Test
    public void hotWordsShowAndATapOpensTheBookOrSearchesTheWord() throws Exception {
        NewSearchActivity search = openSearch();
        ViewGroup recommended = (ViewGroup) search.findViewById(R.id.afv_hots);
        ViewGroup searchedMost = (ViewGroup) search.findViewById(R.id.afv_new_hots);
        await(() -> recommended.isShown() && searchedMost.isShown());
        // books by readers; words by searches
        assertEquals("The Lantern Road", ((TextView) recommended.getChildAt(0)).getText().toString());
        assertEquals("Lantern", ((TextView) searchedMost.getChildAt(0)).getText().toString());

        recommended.getChildAt(1).performClick();
        assertEquals("b002", nextStarted().getStringExtra("book_id"));

        searchedMost.getChildAt(0).performClick();
        await(() -> search.bookFragment.adapter.getCount() == 1);
        assertEquals("The Lantern Road", search.bookFragment.adapter.getBook(0).getTitle());
        assertEquals("Lantern", search.historyWords.get(0));
    }

    @Test
    public void moreHotWordsListsTheSearchedMostAndATapSearchesIt() throws Exception {
        openSearch().findViewById(R.id.iv_more).performClick();
        NewSearchHotwordActivity more = Robolectric.buildActivity(NewSearchHotwordActivity.class, nextStarted()).setup().get();
        ListView list = (ListView) more.findViewById(R.id.read_history_list);
        await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());

        list.performItemClick(null, 1, 1);
        Intent again = nextStarted();
        assertEquals(NewSearchActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("Zhao Wen", again.getStringExtra("searchKeyword"));
    }

    @Test
    public void moreHotWordsThatCannotBeHadHideTheLoadingBar() throws Exception {
        for (String host : RootUrlPool.rootUrls.toArray(new String[0])) {
            TestMyApplication.server.setHostDown(Uri.parse(host).getHost(), true);
        }
        NewSearchHotwordActivity more = Robolectric.buildActivity(NewSearchHotwordActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, more.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(null, ((ListView) more.findViewById(R.id.read_history_list)).getAdapter());
    }

    @Test
    public void theAuthorAndTagScreensListTheirBooks() throws Exception {
        AuthorBooksActivity author = Robolectric.buildActivity(AuthorBooksActivity.class,
                AuthorBooksActivity.newIntent(RuntimeEnvironment.getApplication(), "Zhao Wen")).setup().get();
        ListView books = (ListView) author.findViewById(R.id.search_list);
        await(() -> books.getAdapter().getCount() > 0);
        assertEquals("Salt and Iron", ((BookSummary) books.getAdapter().getItem(0)).getTitle());

        BookTagListActivity tag = Robolectric.buildActivity(BookTagListActivity.class,
                BookTagListActivity.createIntent(RuntimeEnvironment.getApplication(), "Journey")).setup().get();
        ListView tagged = (ListView) tag.findViewById(R.id.content_scroll_list);
        await(() -> tagged.getAdapter().getCount() > 1);
        assertEquals("The Lantern Road", ((BookSummary) tagged.getAdapter().getItem(0)).getTitle());
        assertEquals("Winter Garden", ((BookSummary) tagged.getAdapter().getItem(1)).getTitle());
    }
}

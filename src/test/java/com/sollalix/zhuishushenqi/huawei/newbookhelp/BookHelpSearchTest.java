package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.TagsLayout;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BookHelpSearchTest {

    @Before
    public void noHistory() {
        com.arcsoft.hpay100.b.c.y(AppConstants.DATA_PATH + "book_help_search_history.txt");
    }

    private static NewBookHelpSearchActivity open(Intent intent) {
        return Robolectric.buildActivity(NewBookHelpSearchActivity.class, intent).setup().get();
    }

    private static ListAdapter found(NewBookHelpSearchActivity search) {
        return ReflectionHelpers.getField(search, "questionAdapter");
    }

    @Test
    public void questionsAreFoundByTagOrByWordsWithSuggestionsAndTheSearchesAreKept() throws Exception {
        UserSession.setAccount(null);
        NewBookHelpFirstPageActivity2 page = BookHelpFlow.openBookHelp();
        // q04's tag "adventure", which q11 carries too
        TagsLayout tags = (TagsLayout) BookHelpFlow.hotQuestionRow(page, 0).findViewById(R.id.tags_layout_empty);
        tags.getChildAt(0).performClick();
        NewBookHelpSearchActivity byTag = open(shadowOf(page).getNextStartedActivity());
        await(() -> found(byTag).getCount() == 2);

        page.findViewById(R.id.search_input_edit).performClick();
        NewBookHelpSearchActivity search = open(shadowOf(page).getNextStartedActivity());
        search.searchInput.setText("salt");
        await(() -> search.promptList.getVisibility() == View.VISIBLE && search.suggestAdapter.getCount() == 2);
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> found(search).getCount() == 2);

        assertEquals(Arrays.asList("salt", "adventure"), open(new Intent(page, NewBookHelpSearchActivity.class)).historyWords);
    }

    @Test
    public void aSecondSearchListsItsQuestionsFromTheFirst() throws Exception {
        UserSession.setAccount(null);
        NewBookHelpSearchActivity search = open(new Intent(RuntimeEnvironment.getApplication(), NewBookHelpSearchActivity.class));
        // "s" finds more questions than a page holds
        search.searchInput.setText("s");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> found(search).getCount() == 10);
        search.searchInput.setText("salt");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> found(search).getCount() == 2);
    }

    @Test
    public void aSuggestionTappedWhileNewOnesLoadOpensTheQuestionItShows() throws Exception {
        NewBookHelpSearchActivity search = open(new Intent(RuntimeEnvironment.getApplication(), NewBookHelpSearchActivity.class));
        search.searchInput.setText("salt");
        await(() -> search.suggestAdapter.getCount() == 2);
        assertEquals("Books like Salt and Iron", search.suggestAdapter.getItem(0));
        // the filter's background half fetches the suggestions of "ferryman"; the rows still show those of "salt"
        search.searchInput.setTextByCode("ferryman");
        ((NewBookHelpSearchActivity.SuggestAdapter.SuggestFilter) search.suggestAdapter.getFilter()).performFiltering("ferryman");
        search.promptList.performItemClick(null, 0, 0);
        assertEquals("q02", shadowOf(search).getNextStartedActivity().getStringExtra("questionId"));
    }
}

package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.model.AddBookItem;
import com.sollalix.zhuishushenqi.huawei.ui.CustomSearchActivity;
import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AddAnswerTest {

    @Test
    public void anAnswerCitesABookFoundBySearchAndShowsUnderItsQuestion() throws Exception {
        signInAs("u1001");
        // q10, "Short books for a train ride", has no answer yet
        NewBookHelpQuestionDetailActivity question = BookHelpFlow.openQuestion(2);
        android.view.View empty = ReflectionHelpers.getField(question, "emptyView");
        await(() -> empty.getVisibility() == android.view.View.VISIBLE);
        question.findViewById(R.id.go_answer).performClick();
        AddAnswerActivity editor = Robolectric.buildActivity(AddAnswerActivity.class, shadowOf(question).getNextStartedActivity()).setup().get();
        editor.answerEditText.setText("Light and quick: ");
        editor.answerEditText.setSelection(editor.answerEditText.length());

        editor.findViewById(R.id.add_book).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        AddBookActivity books = Robolectric.buildActivity(AddBookActivity.class, pick.intent).setup().get();
        books.findViewById(R.id.add_book_search).performClick();
        AddBookSearchActivity search = Robolectric.buildActivity(AddBookSearchActivity.class, shadowOf(books).getNextStartedActivity()).setup().get();
        SearchEditText input = (SearchEditText) search.getSupportActionBar().getCustomView().findViewById(R.id.search_input_edit);
        input.setText("Winter");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = (ListView) search.findViewById(R.id.search_list);
        await(() -> results.getAdapter().getCount() > 0);
        results.performItemClick(null, results.getHeaderViewsCount(), 0);
        assertTrue(search.isFinishing());

        await(books::isFinishing);
        assertEquals(88, shadowOf(books).getResultCode());
        shadowOf(editor).receiveResult(pick.intent, 88, shadowOf(books).getResultIntent());
        assertTrue(editor.answerEditText.getText().toString().startsWith("Light and quick: {{type:book,id:b003,title:Winter Garden,"));

        editor.findViewById(R.id.actionbar_custom_right_text).performClick();
        await(editor::isFinishing);
        assertTrue(TestMyApplication.server.collection("helpanswers").toString().contains("\"question\":\"q10\""));
        // the question shows it
        ListAdapter answers = ReflectionHelpers.getField(question, "adapter");
        await(() -> answers.getCount() == 1);
    }

    @Test
    public void aBookFoundByTheAdvancedSearchIsCitedAsOnePickedInTheSearch() throws Exception {
        AddBookActivity books = Robolectric.buildActivity(AddBookActivity.class).setup().get();
        books.findViewById(R.id.add_book_search).performClick();
        AddBookSearchActivity search = Robolectric.buildActivity(AddBookSearchActivity.class, shadowOf(books).getNextStartedActivity()).setup().get();
        SearchEditText input = (SearchEditText) search.getSupportActionBar().getCustomView().findViewById(R.id.search_input_edit);
        input.setText("Winter Gardens");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.findViewById(R.id.search_empty_layout).getVisibility() == android.view.View.VISIBLE);
        search.findViewById(R.id.search_empty_add).performClick();

        CustomSearchActivity custom = Robolectric.buildActivity(CustomSearchActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        EditText words = (EditText) custom.findViewById(R.id.custom_search_input);
        assertEquals("Winter Gardens", words.getText().toString());
        await(() -> custom.findViewById(R.id.custom_search_empty).getVisibility() == android.view.View.VISIBLE);
        words.setText("Winter Garden");
        custom.findViewById(R.id.actionbar_custom_right_text).performClick();
        ListView results = (ListView) custom.findViewById(R.id.search_list);
        await(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(null, 0, 0);
        assertTrue(custom.isFinishing() && search.isFinishing());

        await(books::isFinishing);
        assertEquals(88, shadowOf(books).getResultCode());
        assertEquals("b003", ((AddBookItem) shadowOf(books).getResultIntent().getSerializableExtra("bookItem")).getId());
    }

    @Test
    public void anAuthorsNameSearchedForShowsTheAuthorAboveTheResults() throws Exception {
        AddBookActivity books = Robolectric.buildActivity(AddBookActivity.class).setup().get();
        books.findViewById(R.id.add_book_search).performClick();
        AddBookSearchActivity search = Robolectric.buildActivity(AddBookSearchActivity.class, shadowOf(books).getNextStartedActivity()).setup().get();
        SearchEditText input = (SearchEditText) search.getSupportActionBar().getCustomView().findViewById(R.id.search_input_edit);
        input.setText("Lu Qing");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = (ListView) search.findViewById(R.id.search_list);
        await(() -> results.getHeaderViewsCount() == 1);
        android.view.View header = ReflectionHelpers.getField(search, "resultHeader");
        assertEquals(android.view.View.VISIBLE, header.findViewById(R.id.ll_search_tag).getVisibility());
        assertEquals("Lu Qing", ((android.widget.TextView) header.findViewById(R.id.tv_search_key_tag)).getText().toString());
    }
}

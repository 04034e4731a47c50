/*
 * Runs the question search screen. Typing drives a Filter that fetches suggested question titles
 * into a prompt list. Submitting a word, whether typed, picked from the saved history or passed as
 * the "tag" intent extra, goes through search, which updates the history and starts a SearchTask
 * or KeywordSearchTask. Those tasks fetch a first page of 10 questions, fill questionAdapter and
 * pick the visible layout through showState, and they attach loadListener only when a full page
 * arrives with a non-empty next value. LoadMoreTask appends later pages to the same questions
 * list, while previousText is the state shared by the suggestion filter, isStaleQuery and
 * KeywordSearchTask.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.model.SuggestAddQuestion;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;
import com.sollalix.zhuishushenqi.huawei.widget.SearchFixListView;

import java.util.ArrayList;
import java.util.List;

public class NewBookHelpSearchActivity extends BaseActivity {
    ImageButton clearButton;
    View loadingView;
    LoadMoreTask loadMoreTask;
    /**
     * Holds the next value from the last response. An empty value means the last-item listener is
     * removed.
     */
    String next;
    private PullToRefreshBase.OnLastItemVisibleListener loadListener = new SearchLoadListener(this);
    String searchType = "search";
    /**
     * Holds the input text recorded by the suggestion filter and by KeywordSearchTask.
     * isStaleQuery treats suggestions computed for this text as still current.
     */
    String previousText;
    private List<NewBookHelpQuestonBean.QuestionsBean> questions = new ArrayList<NewBookHelpQuestonBean.QuestionsBean>();
    private NewBookHelpItem questionAdapter;
    String keyword;
    /**
     * Holds the newest entry first and backs historyAdapter directly. search keeps it from growing
     * past 6 entries, and each change is passed to c.a with the history file name.
     */
    List<String> historyWords;
    SearchEditText searchInput;
    private TextView searchCancel;
    private ListView listView;
    private PullToRefreshListView resultList;
    String token;
    private InputMethodManager inputMethodManager;
    LinearLayout selectWordLayout;
    SearchFixListView promptList;
    private ProgressBar progressBar;
    /**
     * The first search sets this and nothing here clears it. Once it is true, emptying the input
     * no longer brings selectWordLayout back.
     */
    boolean hasSearched;
    private LinearLayout emptyLayout;
    private LinearLayout noResultLayout;
    SuggestAdapter suggestAdapter;
    private ImageView clearHistoryButton;
    SearchHistoryAdapter historyAdapter;
    private ListView historyListView;

    /**
     * Empties the list in place, so historyAdapter, which reads historyWords directly, shows no
     * rows. The empty list is then passed to c.a with the history file name, and the clear button
     * is disabled.
     */
    final void clearHistory() {
        this.historyWords.clear();
        this.historyAdapter.notifyDataSetChanged();
        com.arcsoft.hpay100.b.c.a(this.historyWords, AppConstants.DATA_PATH, "book_help_search_history.txt");
        this.setClearHistoryEnabled(false);
    }

    // Shows the clear button while there is input; otherwise brings back the word layout and hides the prompts.
    final void updateInputState(final boolean hasInput) {
        this.clearButton.setEnabled(hasInput);
        // Enabled follows hasInput alone, but the button is shown only while the input also has
        // focus.
        this.clearButton.setVisibility(hasInput && this.searchInput.isFocused() ? View.VISIBLE : View.INVISIBLE);
        if (this.selectWordLayout != null) {
            if (hasInput) {
                this.selectWordLayout.setVisibility(View.GONE);
            } else {
                // Before any search the word layout returns when the text is cleared, while the
                // prompt list is hidden in both cases.
                if (!this.hasSearched) {
                    this.selectWordLayout.setVisibility(View.VISIBLE);
                }
                this.promptList.setVisibility(View.GONE);
            }
        }
    }

    // True when the suggestions were computed for text that is no longer current.
    final boolean isStaleQuery(final String text) {
        // Example: with input "abc" and previousText "ab", the text "ab" is not stale because it
        // matches previousText, "abc" is not stale because it matches the input, and "a" is stale.
        return !this.searchInput.getText().toString().equals(text) && !text.equals(this.previousText);
    }

    final void hideSoftInput() {
        // Focus is cleared before the keyboard is hidden. The window mode is then set to hidden,
        // which replaces the always-visible mode set in onCreate.
        this.searchInput.clearFocus();
        if (this.inputMethodManager == null) {
            this.inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        this.inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_newbookhelp_search);
        // Without a login, token stays null and is sent as null in each request.
        if (UserSession.isLoggedIn()) {
            this.token = UserSession.getAccount().getToken();
        }
        final View v = LayoutInflater.from(this).inflate(R.layout.new_bookhelp_search_ab, null, false);
        v.findViewById(R.id.search_input_layout);
        this.searchInput = (SearchEditText) v.findViewById(R.id.search_input_edit);
        this.clearButton = (ImageButton) v.findViewById(R.id.search_input_clean);
        this.searchCancel = (TextView) v.findViewById(R.id.search_cancel);
        this.setCustomActionBar(v);
        // The keyboard is shown on entry and the window resizes around it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.searchInput.requestFocus();
        this.resultList = (PullToRefreshListView) this.findViewById(R.id.search_list);
        this.resultList.setPullToRefreshEnabled(false);
        this.listView = this.resultList.getRefreshableView();
        this.loadingView = LayoutInflater.from(this).inflate(R.layout.loading_item, null);
        if (com.arcsoft.hpay100.b.c.m()) {
            this.listView.setFooterDividersEnabled(false);
        }
        // The footer is added before setAdapter, which older ListView versions require, and it
        // starts hidden.
        this.listView.addFooterView(this.loadingView);
        this.loadingView.setVisibility(View.GONE);
        this.questionAdapter = new NewBookHelpItem(LayoutInflater.from(this), 3, this);
        this.listView.setAdapter(this.questionAdapter);
        this.progressBar = (ProgressBar) this.findViewById(R.id.pb_loading);
        this.findViewById(R.id.su);
        this.clearHistoryButton = (ImageView) this.findViewById(R.id.clear_history);
        this.historyListView = (ListView) this.findViewById(R.id.search_history_list);
        this.promptList = (SearchFixListView) this.findViewById(R.id.search_prompt_list);
        this.suggestAdapter = new SuggestAdapter();
        this.promptList.setAdapter(this.suggestAdapter);
        this.promptList.setOnItemClickListener(suggestAdapter);
        this.selectWordLayout = (LinearLayout) this.findViewById(R.id.select_word_layout);
        this.emptyLayout = (LinearLayout) this.findViewById(R.id.search_empty_layout);
        this.noResultLayout = (LinearLayout) this.findViewById(R.id.ll_all_no_result);
        // Puts a keyword stored under "saved_keyword" back into the input without running a
        // search.
        if (savedInstanceState != null) {
            this.keyword = savedInstanceState.getString("saved_keyword");
            if (this.keyword != null) {
                this.searchInput.setTextByCode(this.keyword);
            }
        }
        this.selectWordLayout.setOnTouchListener(new SearchTouchListener(this));
        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        this.searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        this.clearButton.setOnClickListener(new RestartSearchClickListener(this));
        this.searchCancel.setOnClickListener(new FinishClickListener(this));
        this.searchInput.setOnUserInputListener(new SearchInputListener(this));
        // The cast expects c.l to return a list of strings or null. A null result starts an empty
        // history.
        final List<String> history = (List<String>) com.arcsoft.hpay100.b.c.l(AppConstants.DATA_PATH, "book_help_search_history.txt");
        if (history != null) {
            this.historyWords = history;
        } else {
            this.historyWords = new ArrayList<String>();
        }
        // With no history the clear button starts disabled, and search turns it back on.
        if (this.historyWords.size() == 0) {
            this.setClearHistoryEnabled(false);
        }
        historyAdapter = new SearchHistoryAdapter();
        this.historyListView.setAdapter(this.historyAdapter);
        this.historyListView.setOnItemClickListener(historyAdapter);
        this.clearHistoryButton.setOnClickListener(new ClearSearchClickListener(this));
        // A non-empty "tag" extra is searched like a typed word, with isHistory false, and then
        // the keyboard is hidden.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
            this.searchInput.setTextByCode(getIntent().getStringExtra("tag"));
            AnalyticsTracker.trackNewBookHelp(this, "搜索页执行搜索");
            this.search(getIntent().getStringExtra("tag"), false);
            hideSoftInput();
        }
    }

    private void setClearHistoryEnabled(final boolean b) {
        // Clickable, enabled and focusable are switched together, so a disabled button can be
        // neither tapped nor focused.
        this.clearHistoryButton.setClickable(b);
        this.clearHistoryButton.setEnabled(b);
        this.clearHistoryButton.setFocusable(b);
    }

    /**
     * Hides the word layout and prompts, puts the word into the input, normalizes it into keyword
     * and moves it to the front of the history. A task is started only when c.u(this) returns
     * true; otherwise the network-unconnected toast is shown. isHistory picks KeywordSearchTask,
     * which also records previousText.
     */
    final void search(final String searchWord, final boolean isHistory) {
        this.selectWordLayout.setVisibility(View.GONE);
        this.searchInput.setTextByCode(searchWord);
        this.promptList.setVisibility(View.GONE);
        // The keyword is read back from the input, trimmed, and stripped of every "%". For
        // example, " 50% off " becomes "50 off".
        this.keyword = this.searchInput.getText().toString().trim().replace("%", "");
        this.hasSearched = true;
        final String keyword = this.keyword;
        // A repeated word is removed first, so it ends up once, at the front.
        if (this.historyWords.contains(keyword)) {
            this.historyWords.remove(keyword);
        }
        // With 6 words, a new word drops the sixth and then goes first, leaving 6. A word already
        // in a full list only loses its old copy, because the removal brings the size to 5.
        if (this.historyWords.size() >= 6) {
            this.historyWords.remove(this.historyWords.size() - 1);
        }
        this.historyWords.add(0, keyword);
        this.historyAdapter.notifyDataSetChanged();
        // The updated history is handed to c.a on every search, before the c.u check.
        com.arcsoft.hpay100.b.c.a(this.historyWords, AppConstants.DATA_PATH, "book_help_search_history.txt");
        this.setClearHistoryEnabled(true);
        if (com.arcsoft.hpay100.b.c.u(this)) {
            this.showState(0);
            if (isHistory) {
                // The fourth argument is null and the token may be null as well.
                new KeywordSearchTask().start(new String[]{this.searchType, this.keyword, this.token, null});
            } else {
                new SearchTask().start(new String[]{this.searchType, this.keyword, this.token, null});
            }
        } else {
            ActivityStack.showToastRes(this, R.string.network_unconnected);
        }
    }

    /**
     * Maps the state to the views. 0 shows only the progress bar, 1 shows the result list, 2 hides
     * everything and is used when a request fails, and 3 shows the empty layout with the no-result
     * layout. The loading footer is hidden in all four states, and any other value changes
     * nothing.
     */
    private void showState(int state) {
        switch (state) {
            case 0: {
                this.progressBar.setVisibility(View.VISIBLE);
                this.emptyLayout.setVisibility(View.GONE);
                this.resultList.setVisibility(View.GONE);
                this.loadingView.setVisibility(View.GONE);
                return;
            }
            case 1: {
                this.progressBar.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.GONE);
                this.resultList.setVisibility(View.VISIBLE);
                this.loadingView.setVisibility(View.GONE);
                return;
            }
            case 2: {
                this.progressBar.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.GONE);
                this.resultList.setVisibility(View.GONE);
                this.loadingView.setVisibility(View.GONE);
                return;
            }
            case 3: {
                this.progressBar.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.noResultLayout.setVisibility(View.VISIBLE);
                this.resultList.setVisibility(View.GONE);
                this.loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the first page for a search. onPreExecute resets the input state and doInBackground
     * asks for 10 questions. onPostExecute then replaces the shown questions, chooses a layout
     * state, and sets or removes the paging listener.
     */
    class SearchTask extends BaseAsyncTask {
        private NewBookHelpSearchActivity activity;

        private SearchTask() {
            this.activity = NewBookHelpSearchActivity.this;
        }

        @Override
        protected Object doInBackground(final Object... params) {
            return requestQuestions((String[]) params);
        }

        @Override
        protected void onPostExecute(final Object o) {
            final NewBookHelpQuestonBean questonBean = (NewBookHelpQuestonBean) o;
            super.onPostExecute(questonBean);
            this.activity.updateInputState(true);
            // A null bean from a failed request, a bean that is not ok, or one without a question
            // list all lead to state 2.
            if (questonBean != null && questonBean.isOk() && questonBean.getQuestions() != null) {
                this.activity.showState(1);
                // Old results are cleared only after a successful response. A failed search
                // therefore leaves the adapter's previous data untouched.
                this.activity.questions.clear();
                this.activity.next = questonBean.getNext();
                final int size = questonBean.getQuestions().size();
                if (size > 0) {
                    for (final NewBookHelpQuestonBean.QuestionsBean questionsBean : questonBean.getQuestions()) {
                        this.activity.questions.add(questionsBean);
                    }
                    this.activity.questionAdapter.setData(this.activity.questions);
                    // Paging stays on only for a full page of 10 with a non-empty next. For
                    // example, 7 questions, or 10 questions with an empty next, remove the
                    // listener.
                    if (size < 10) {
                        this.activity.resultList.setOnLastItemVisibleListener(null);
                    } else {
                        if (TextUtils.isEmpty(this.activity.next)) {
                            this.activity.resultList.setOnLastItemVisibleListener(null);
                        } else {
                            this.activity.resultList.setOnLastItemVisibleListener(this.activity.loadListener);
                        }
                    }
                } else {
                    // An ok response with no questions shows the no-result layout.
                    this.activity.showState(3);
                }
            } else {
                this.activity.showState(2);
            }
            // The keyboard is hidden after every result, whether the request succeeded or failed.
            this.activity.hideSoftInput();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Passing false hides the clear button and the prompt list while the request runs.
            // onPostExecute later passes true, which shows the button again if the input has focus
            // and hides the word layout.
            this.activity.updateInputState(false);
        }

        /**
         * Any exception from the API is printed and becomes null, which onPostExecute treats as
         * failure.
         */
        private NewBookHelpQuestonBean requestQuestions(final String... array) {
            NewBookHelpQuestonBean bean = null;
            try {
                ApiClient.getInstance();
                // Sends the four string arguments in order, plus a page size of 10 that matches
                // the 10 checked in onPostExecute.
                bean = ApiClient.getApi().searchQuestions(array[0], array[1],
                        array[2], array[3], 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }
    }

    /**
     * Started for history taps. It runs SearchTask's steps, then stores the current input as
     * previousText once the parent's onPreExecute has finished.
     */
    final class KeywordSearchTask extends SearchTask {
        private NewBookHelpSearchActivity activity;

        private KeywordSearchTask() {
            this.activity = NewBookHelpSearchActivity.this;
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // With previousText set to the searched word, isStaleQuery accepts suggestions
            // computed for that word.
            this.activity.previousText = this.activity.searchInput.getText().toString();
        }
    }

    /**
     * Fetches a further page and appends it to questions instead of replacing them. The request
     * arguments come from whoever starts the task.
     */
    final class LoadMoreTask extends BaseAsyncTask {
        private NewBookHelpSearchActivity activity;

        LoadMoreTask() {
            this.activity = NewBookHelpSearchActivity.this;
        }

        @Override
        protected final Object doInBackground(final Object... params) {
            return requestQuestions((String[]) params);
        }

        @Override
        protected final void onPostExecute(Object result) {
            final NewBookHelpQuestonBean questonBean = (NewBookHelpQuestonBean) result;
            super.onPostExecute(questonBean);
            // The loading footer is hidden as soon as any result, including null, arrives.
            this.activity.loadingView.setVisibility(View.GONE);
            if (questonBean != null && questonBean.isOk() && questonBean.getQuestions() != null) {
                this.activity.next = questonBean.getNext();
                final int size = questonBean.getQuestions().size();
                if (size > 0) {
                    for (final NewBookHelpQuestonBean.QuestionsBean questionsBean : questonBean.getQuestions()) {
                        this.activity.questions.add(questionsBean);
                    }
                    this.activity.questionAdapter.setData(this.activity.questions);
                    // This is the same paging rule as SearchTask, so fewer than 10 questions or an
                    // empty next stops further loads. An empty page stops them too.
                    if (size < 10 || TextUtils.isEmpty(this.activity.next)) {
                        this.activity.resultList.setOnLastItemVisibleListener(null);
                    } else {
                        this.activity.resultList.setOnLastItemVisibleListener(this.activity.loadListener);
                    }
                } else {
                    this.activity.resultList.setOnLastItemVisibleListener(null);
                }
            } else {
                ActivityStack.showToast(this.activity, "");
            }
        }

        /**
         * Repeats SearchTask.requestQuestions because this class extends BaseAsyncTask directly.
         * Failures here also return null.
         */
        private NewBookHelpQuestonBean requestQuestions(final String... array) {
            NewBookHelpQuestonBean bean = null;
            try {
                ApiClient.getInstance();
                bean = ApiClient.getApi().searchQuestions(array[0], array[1],
                        array[2], array[3], 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }
    }

    /**
     * Shows historyWords directly, so every change to that list needs notifyDataSetChanged, as
     * search and clearHistory do. A tapped word is searched again with isHistory true, which also
     * moves it to the front.
     */
    public final class SearchHistoryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        private NewBookHelpSearchActivity activity;

        public SearchHistoryAdapter() {
            this.activity = NewBookHelpSearchActivity.this;
        }

        @Override
        public final int getCount() {
            return this.activity.historyWords.size();
        }

        @Override
        public final Object getItem(final int n) {
            return this.activity.historyWords.get(n);
        }

        @Override
        public final long getItemId(final int n) {
            return n;
        }

        @Override
        public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
            // A new row is inflated and bound through a fresh ViewHolder on every call, whatever
            // view is passed in.
            inflate = this.activity.getLayoutInflater().inflate(R.layout.list_item_search_history, viewGroup, false);
            final ViewHolder holder = new ViewHolder(inflate);
            // Out-of-range positions leave the row text unset instead of throwing.
            if (n >= 0 && n < this.activity.historyWords.size()) {
                holder.word.setText(this.activity.historyWords.get(n));
            }
            return inflate;
        }

        @Override
        public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
            if (n >= 0 && n < this.activity.historyWords.size()) {
                AnalyticsTracker.trackNewBookHelp(activity, "");
                this.activity.search(this.activity.historyWords.get(n), true);
            }
        }

        /**
         * ButterKnife.inject fills word through the generated ViewInjector. The view is required,
         * so a row layout without search_history_item fails at inject.
         */
        class ViewHolder {
            @InjectView(R.id.search_history_item)
            TextView word;

            ViewHolder(final View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Backs the prompt list. titles drives getCount, while questions supplies the row content and
     * the click target, and SuggestFilter.publishResults replaces both. A tap opens the question's
     * detail screen with its id under "questionId".
     */
    final class SuggestAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, Filterable {
        private SuggestFilter filter;
        private List<String> titles;
        private List<SuggestAddQuestion.QuestionsBean> questions;

        private SuggestAdapter() {
            this.titles = new ArrayList<String>();
            this.questions = new ArrayList<SuggestAddQuestion.QuestionsBean>();
        }

        @Override
        public final int getCount() {
            return this.titles.size();
        }

        @Override
        public final Object getItem(final int n) {
            if (n < 0 || n >= this.titles.size()) {
                return null;
            }
            return this.titles.get(n);
        }

        @Override
        public final long getItemId(final int n) {
            return n;
        }

        @Override
        public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
            SuggestViewHolder tag = null;
            // Rows are reused through the SuggestViewHolder kept in the view tag, so each inflated
            // row looks up its views once.
            if (inflate == null) {
                inflate = View.inflate(NewBookHelpSearchActivity.this, R.layout.list_item_add_question, null);
                tag = new SuggestViewHolder();
                tag.title = (TextView) inflate.findViewById(R.id.question_title);
                tag.attentionCount = (TextView) inflate.findViewById(R.id.attention_count);
                tag.answerCount = (TextView) inflate.findViewById(R.id.answer_count);
                inflate.setTag(tag);
            } else {
                tag = (SuggestViewHolder) inflate.getTag();
            }
            // Position n indexes questions, whose order matches titles whenever publishResults
            // fills both from the same fetch.
            tag.title.setText(this.questions.get(n).getTitle());
            tag.attentionCount.setText(com.arcsoft.hpay100.b.c.d(this.questions.get(n).getFollowCount()) + "");
            tag.answerCount.setText(com.arcsoft.hpay100.b.c.d(this.questions.get(n).getAnswerCount()) + "");
            return inflate;
        }

        @Override
        public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
            try {
                // The prompts are hidden before the detail screen starts. Any exception, such as a
                // position outside questions, is printed and ignored.
                NewBookHelpSearchActivity.this.promptList.setVisibility(View.GONE);
                final SuggestAddQuestion.QuestionsBean questionsBean = this.questions.get(n);
                final Intent intent = new Intent(NewBookHelpSearchActivity.this, NewBookHelpQuestionDetailActivity.class);
                intent.putExtra("questionId", questionsBean.getId());
                NewBookHelpSearchActivity.this.startActivity(intent);
                AnalyticsTracker.trackNewBookHelp(this.getActivity(), "联想问题点击");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final Filter getFilter() {
            // One filter is created on first use and reused afterwards.
            if (this.filter == null) {
                this.filter = new SuggestFilter();
            }
            return this.filter;
        }

        final NewBookHelpSearchActivity getActivity() {
            return NewBookHelpSearchActivity.this;
        }

        /**
         * performFiltering runs on the Filter's worker thread and returns the titles followed by
         * two trailing entries, previousText and the filtered text. publishResults then uses the
         * first of those trailing entries to decide whether the titles are still wanted.
         */
        final class SuggestFilter extends Filter {
            private SuggestAdapter owner;
            // The questions fetched last; publishResults hands them to the adapter with their titles.
            private List<SuggestAddQuestion.QuestionsBean> found = new ArrayList<SuggestAddQuestion.QuestionsBean>();

            private SuggestFilter() {
                this.owner = SuggestAdapter.this;
            }

            @Override
            protected final FilterResults performFiltering(final CharSequence charSequence) {
                // previousText is refreshed from the input on each filtering pass, so it names the
                // text the request is made for.
                this.owner.getActivity().previousText = this.owner.getActivity().searchInput.getText().toString();
                final List<String> list = new ArrayList<String>();
                final List<String> list2 = new ArrayList<String>();
                // The two trailing entries tell publishResults which text the titles belong to.
                // With no titles, the list holds exactly these 2.
                list.add(this.owner.getActivity().previousText);
                list.add(charSequence.toString());
                // An empty input makes no request, which leaves only the two entries, and
                // publishResults turns that into an empty prompt list.
                if (!TextUtils.isEmpty(this.owner.getActivity().previousText)) {
                    try {
                        ApiClient.getInstance();
                        final SuggestAddQuestion suggestAddQuestion = ApiClient.getApi().getSuggestQuestions(this.owner.getActivity().previousText);
                        // found is replaced before the titles are copied. If the call throws, the
                        // exception is printed and only the titles already copied are added.
                        this.found = suggestAddQuestion.getQuestions();
                        for (int i = 0; i < this.found.size(); ++i) {
                            list2.add(this.found.get(i).getTitle());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Titles go in front. With 3 titles the list is t0, t1, t2, previousText,
                    // filtered text, giving size 5.
                    list.addAll(0, list2);
                }
                final FilterResults filterResults = new FilterResults();
                filterResults.values = list;
                filterResults.count = list.size();
                return filterResults;
            }

            @Override
            protected final void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
                final List<String> subList = (List<String>) filterResults.values;
                if (subList != null) {
                    final int size = subList.size();
                    if (size >= 2) {
                        // size - 2 is the index of previousText as performFiltering captured it,
                        // which is index 3 in the 5-entry example.
                        final String s = subList.get(size - 2);
                        List<String> list;
                        // No titles, or titles for text that is no longer current, give an empty
                        // list. Otherwise the 5-entry example keeps subList(0, 3), the three
                        // titles.
                        if (size <= 2 || this.owner.getActivity().isStaleQuery(s)) {
                            list = new ArrayList<String>();
                        } else {
                            list = subList.subList(0, size - 2);
                        }
                        // questions takes found even when titles was emptied, but getCount follows
                        // titles, so those questions are then not shown.
                        this.owner.questions = this.found;
                        this.owner.titles = list;
                        if (this.owner.titles.isEmpty()) {
                            this.owner.notifyDataSetInvalidated();
                        } else {
                            this.owner.notifyDataSetChanged();
                        }
                        // 8 is View.GONE, so the prompt list is visible only while there are
                        // titles.
                        this.owner.getActivity().promptList.setVisibility(this.owner.titles.isEmpty() ? 8 : View.VISIBLE);
                    }
                }
            }
        }
        final class SuggestViewHolder {
            TextView answerCount;
            TextView attentionCount;
            TextView title;

            private SuggestViewHolder() {
            }
        }
    }
}

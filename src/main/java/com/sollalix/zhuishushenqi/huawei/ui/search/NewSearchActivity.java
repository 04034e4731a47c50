/*
 * Runs a book search screen. Text typed into the action bar input feeds SearchPromptAdapter, whose
 * filter asks the server for completions and shows them as a suggestion list. A word chosen from
 * history, a hot word panel, a suggestion or the keyboard ends up in applyKeyword or doSearch.
 * doSearch stores the word in a history list of up to six entries, hides the keyboard and asks one
 * of four result fragments, held by SearchPagerAdapter in a ViewPager, to search. The other tabs
 * search only when selected, using per-tab loaded flags that resetTabLoadFlags clears for each new
 * keyword. If a search starts before the pager exists, doSearch posts a DelayedSearchRunnable 200
 * ms later.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.CodeTestActivity;
import com.sollalix.zhuishushenqi.huawei.model.HotKeywordResult;
import com.sollalix.zhuishushenqi.huawei.model.SearchHotWords;
import com.sollalix.zhuishushenqi.huawei.model.SuggestCompleteRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.AuthorBooksActivity;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.BookTagListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.ZssqFragmentPagerAdapter;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.AutoFlowView;
import com.sollalix.zhuishushenqi.huawei.widget.NewAutoFlowView;
import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;
import com.sollalix.zhuishushenqi.huawei.widget.SearchFixListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class NewSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * onCreate reads "search_mode" and falls back to 1 if it is absent. Mode 1 opens with the
     * keyboard up. Any other mode puts the "keyword" extra into the input and searches at once.
     */
    public static Intent createIntentForMode(Context context, int mode) {
        return new IntentBuilder().setTarget(context, NewSearchActivity.class).putInt("search_mode", mode).getIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the keyword of the last search is saved, with '%' removed. onCreate writes it back
        // into the input when the screen is rebuilt.
        super.onSaveInstanceState(outState);
        if (this.keyword != null) {
            String saveWord = this.keyword.replace("%", "");
            if (saveWord != null) {
                outState.putString("saved_keyword", saveWord);
            }
        }
    }

    @Override
    public boolean onSearchRequested() {
        return super.onSearchRequested();
    }

    /**
     * The list is shared with SearchHistoryAdapter, newest first and capped at six by doSearch.
     * Edit it in place and then call notifyDataSetChanged.
     */
    SearchHistoryAdapter historyAdapter;
    List<String> historyWords;
    /**
     * Holds the "searchKeyword" extra. onCreate searches it once the hot word panels are set up.
     */
    private String initialKeyword;
    boolean monthSearch;
    /**
     * SearchPagerAdapter's constructor sets this flag once the four fragments are added, and
     * onDestroy clears it. doSearch loads a tab directly only while it is true.
     */
    private boolean fragmentsReady;
    private RadioGroup tabGroup;
    private ViewPager viewPager;
    /**
     * The titles also serve as fragment tags, so the array needs at least four entries.
     */
    private String[] tabTitles;
    private SearchPagerAdapter pagerAdapter;
    private View resultLayout;
    private FragmentManager fragmentManager;
    SearchBookFragment bookFragment;
    private SearchListFragment listFragment;
    private SearchPostFragment postFragment;
    private SearchBookHelpFragment bookHelpFragment;
    /**
     * Each of these four flags is set once its tab has searched the current keyword, so swiping
     * back to that tab does not repeat the request.
     */
    private boolean bookLoaded;
    private boolean listLoaded;
    private boolean bookHelpLoaded;
    private boolean postLoaded;
    /**
     * onPageSelected updates this value. doSearch loads this tab first.
     */
    int currentPage;
    boolean searchPending;
    SearchPromptAdapter promptAdapter;
    /** The last text change was the user's (SearchEditListener); SearchTextWatcher clears it. */
    boolean userInput;
    public int loadedPages;
    private InputMethodManager inputMethodManager;
    /**
     * Holds the last searched text, trimmed and with '%' removed. Every tab fragment receives this
     * exact string.
     */
    private String keyword;
    private int searchMode;
    SearchEditText searchInput;
    private View cancelButton;
    private View cleanButton;
    private SearchFixListView promptList;
    private View focusableView;
    /**
     * isOutdatedQuery still accepts completions fetched for this text, even after the input has
     * changed.
     */
    String rememberedInput;
    private RelativeLayout hotKeywordContainer;
    private RelativeLayout newHotKeywordContainer;
    AutoFlowView hotWordsView;
    private NewAutoFlowView newHotWordsView;
    private TextView changeButton;
    private View selectWordLayout;
    private View clearHistoryButton;
    private ListView historyList;
    /**
     * After the first real search, emptying the input no longer brings back selectWordLayout.
     */
    private boolean searched = false;
    /**
     * When this is true, a tap on a suggestion searches the word in place and rows show no type
     * icons.
     */
    public boolean monthSearchMode = false;
    public boolean fromH5Jump = false;
    /**
     * openKeywordResult reads entries 0 to 2 of this list, one for each of the three ll_search_tag
     * views.
     */
    private List<SuggestCompleteRoot.KeywordsBean> suggestKeywords = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The adapter reads historyWords directly and keeps no copy. A tap on a row searches that word
     * again through applyKeyword.
     */
    public final class SearchHistoryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        public SearchHistoryAdapter() {
        }

        @Override
        public final int getCount() {
            return NewSearchActivity.this.historyWords.size();
        }

        @Override
        public final Object getItem(int position) {
            return NewSearchActivity.this.historyWords.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each row gets a
            // fresh ViewHolder bound by the injector.
            convertView = NewSearchActivity.this.getLayoutInflater().inflate(R.layout.list_item_search_history, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            if (position >= 0 && position < NewSearchActivity.this.historyWords.size()) {
                holder.word.setText(NewSearchActivity.this.historyWords.get(position));
            }
            return convertView;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position >= 0 && position < NewSearchActivity.this.historyWords.size()) {
                // applyKeyword sets the input and calls doSearch, which moves this word to the
                // front of historyWords.
                NewSearchActivity.this.applyKeyword(NewSearchActivity.this.historyWords.get(position));
                com.umeng.a.b_2.a(NewSearchActivity.this, "search_history_word_click", NewSearchActivity.this.historyWords.get(position));
                AnalyticsTracker.trackNewSearchClick(NewSearchActivity.this, "搜索历史");
            }
        }

        class ViewHolder {
            @InjectView(R.id.search_history_item)
            TextView word;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * words holds the shown text and keywords holds the completion beans for the same indexes,
     * both taken from one filter result. The tag of a bean decides which icons a row shows and
     * which screen a tap opens.
     */
    public final class SearchPromptAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, Filterable {
        private SearchPromptFilter filter;
        private String selectedWord;
        private List<String> words = new ArrayList<>();
        private List<SuggestCompleteRoot.KeywordsBean> keywords = new ArrayList<>();

        class ViewHolder {
            @InjectView(R.id.search_prompt_list_item)
            TextView label;
            @InjectView(R.id.iv_search_gender_tag)
            ImageView leftSearchGenderTag;
            @InjectView(R.id.iv_search_result_tag)
            ImageView leftSearchTag;
            @InjectView(R.id.iv_search_tag)
            ImageView searchTag;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        @Override
        public final int getCount() {
            return this.words.size();
        }

        @Override
        public final Object getItem(int position) {
            // Positions outside the list return null rather than throwing.
            if (position < 0 || position >= this.words.size()) {
                return null;
            }
            return this.words.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            convertView = NewSearchActivity.this.getLayoutInflater().inflate(R.layout.list_item_search_prompt, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            try {
                if (position >= 0 && position < this.words.size()) {
                    holder.label.setText(this.words.get(position));
                    // The first match wins in this order: month mode, tag "cat", "tag",
                    // "bookauthor", content type "picture", then plain book. Each matched type
                    // except month mode and plain book also logs an analytics event every time the
                    // row is drawn.
                    if (NewSearchActivity.this.monthSearchMode) {
                        holder.searchTag.setVisibility(View.GONE);
                        holder.leftSearchGenderTag.setVisibility(View.GONE);
                    } else if (this.keywords.get(position).getTag().equals("cat")) {
                        holder.searchTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.ic_search_cat_tag));
                        holder.leftSearchTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.ic_search_result_cat));
                        // For categories, gender "male" gets the male icon and "press" hides the
                        // gender icon. Any other value, including an empty one, gets the female
                        // icon.
                        if (this.keywords.get(position).getGender().equals("male")) {
                            holder.leftSearchGenderTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.ic_search_male_tag));
                        } else if (this.keywords.get(position).getGender().equals("press")) {
                            holder.leftSearchGenderTag.setVisibility(View.GONE);
                        } else {
                            holder.leftSearchGenderTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.ic_search_female_tag));
                        }
                        AnalyticsTracker.trackNewSearchClick(NewSearchActivity.this, "分类词匹配次数");
                    } else if (this.keywords.get(position).getTag().equals("tag")) {
                        holder.searchTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.ic_search_biaoqian_tag));
                        holder.leftSearchTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.ic_search_result_tag));
                        holder.leftSearchGenderTag.setVisibility(View.GONE);
                        AnalyticsTracker.trackNewSearchClick(NewSearchActivity.this, "标签匹配次数");
                    } else if (this.keywords.get(position).getTag().equals("bookauthor")) {
                        holder.searchTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.ic_search_aut_tag));
                        holder.leftSearchTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.ic_search_result_aut));
                        holder.leftSearchGenderTag.setVisibility(View.GONE);
                        AnalyticsTracker.trackNewSearchClick(NewSearchActivity.this, "作者匹配次数");
                    } else if (this.keywords.get(position).getContentType().equals("picture")) {
                        holder.searchTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.manhua));
                        holder.leftSearchTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.ic_search_result_book));
                        holder.leftSearchGenderTag.setVisibility(View.GONE);
                        AnalyticsTracker.trackNewSearchClick(NewSearchActivity.this, "漫画匹配次数");
                    } else {
                        holder.searchTag.setVisibility(View.GONE);
                        holder.leftSearchTag.setImageDrawable(NewSearchActivity.this.getResources().getDrawable(R.drawable.ic_search_result_book));
                        holder.leftSearchGenderTag.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        @Override
        public final Filter getFilter() {
            // One filter is created on first use and reused, so its found list carries over from
            // one query to the next.
            if (this.filter == null) {
                this.filter = new SearchPromptFilter();
            }
            return this.filter;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The suggestion list is hidden on every tap, even one at an invalid position.
                NewSearchActivity.this.promptList.setVisibility(View.GONE);
                if (position >= 0 && position < this.words.size()) {
                    if (NewSearchActivity.this.monthSearchMode) {
                        NewSearchActivity.this.applyKeyword(this.words.get(position));
                    } else {
                        // The chosen word goes into the input through setTextByCode, then the tag
                        // picks the screen. "cat" opens a web page, "bookauthor" opens the
                        // author's books, "bookname" opens book info by id and "tag" opens a tag
                        // list. Any other tag only changes the input text.
                        this.selectedWord = this.words.get(position);
                        NewSearchActivity.this.searchInput.setTextByCode(this.selectedWord);
                        Intent intent;
                        if (this.keywords.get(position).getTag().equals("cat")) {
                            String major = this.keywords.get(position).getMajor();
                            // The platform and version parameters are added to the end of the
                            // server URL as they are. The URL must already contain a query for '&'
                            // to be valid.
                            String url = this.keywords.get(position).getUrl() + "&platform=android&version=1";
                            intent = H5BaseWebViewActivity.buildIntent(NewSearchActivity.this, major, url);
                            intent.putExtra("fromSearch", true);
                            NewSearchActivity.this.startActivity(intent);
                            AnalyticsTracker.trackNewSearchClick(NewSearchActivity.this, "提示词分类点击量");
                        } else if (this.keywords.get(position).getTag().equals("bookauthor")) {
                            intent = AuthorBooksActivity.newIntent(NewSearchActivity.this, this.selectedWord);
                            intent.putExtra("fromSearch", true);
                            NewSearchActivity.this.startActivity(intent);
                            AnalyticsTracker.trackNewSearchClick(NewSearchActivity.this, "提示词作者点击量");
                        } else if (this.keywords.get(position).getTag().equals("bookname")) {
                            Intent intent2 = BookInfoActivity.createIntent(NewSearchActivity.this, this.keywords.get(position).getId());
                            intent2.putExtra("fromInput", true);
                            intent2.putExtra("searchKeyWord", this.selectedWord);
                            NewSearchActivity.this.startActivity(intent2);
                            AnalyticsTracker.trackNewSearchClick(NewSearchActivity.this, "搜索结果书籍点击量");
                        } else if (this.keywords.get(position).getTag().equals("tag")) {
                            Intent keywordIntent = BookTagListActivity.createIntent(NewSearchActivity.this, this.selectedWord);
                            keywordIntent.putExtra("fromSearch", true);
                            NewSearchActivity.this.startActivity(keywordIntent);
                            AnalyticsTracker.trackNewSearchClick(NewSearchActivity.this, "提示词标签点击量");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final class SearchPromptFilter extends Filter {
            // The completions fetched last; publishResults hands them to the adapter with their words.
            private List<SuggestCompleteRoot.KeywordsBean> found = new ArrayList<>();

            private SearchPromptFilter() {
            }

            // Suggestions come first; the last two entries are the input text and the filter constraint
            @Override
            protected final Filter.FilterResults performFiltering(CharSequence constraint) {
                // The completion request uses the live input text, not the constraint. Both
                // strings are appended after the suggestions so that publishResults can tell which
                // input the results belong to.
                String input = NewSearchActivity.this.searchInput.getText().toString();
                List<String> values = new ArrayList<>();
                List<String> suggestions = new ArrayList<>();
                values.add(input);
                values.add(constraint.toString());
                // With empty input no request is made. values then holds only the two trailing
                // entries, and publishResults shows an empty list.
                if (!TextUtils.isEmpty(input)) {
                    try {
                        ApiClient.getInstance();
                        SuggestCompleteRoot root = ApiClient.getApi().getSuggestComplete(input);
                        // found is replaced only when the request succeeds. If the request fails,
                        // the previous beans stay and suggestions stays empty.
                        this.found = root.getKeywords();
                        for (int i = 0; i < this.found.size(); i++) {
                            suggestions.add(this.found.get(i).getText());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Suggestions go in front of the two trailing entries. For example, three
                    // completions for input "ab" give [k1, k2, k3, "ab", constraint] with a count
                    // of 5.
                    values.addAll(0, suggestions);
                }
                Filter.FilterResults results = new Filter.FilterResults();
                results.values = values;
                results.count = values.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected final void publishResults(CharSequence constraint, Filter.FilterResults results) {
                List<String> values = (List<String>) results.values;
                if (values != null) {
                    int size = values.size();
                    if (size >= 2) {
                        // The entry at size - 2 is the input text at the time of the request, set
                        // at the start of performFiltering.
                        String input = values.get(size - 2);
                        // The suggestions are shown only when there are some and they are not
                        // stale. For example, if the user typed "ab" and then "abc" before the
                        // "ab" reply arrived, the "ab" list is dropped unless "ab" is
                        // rememberedInput.
                        List<String> list = size > 2 && !NewSearchActivity.this.isOutdatedQuery(input)
                                ? values.subList(0, size - 2) : new ArrayList<String>();
                        // keywords is replaced even when list is empty. Rows are drawn only for
                        // words, so index alignment matters only for a non-empty list.
                        SearchPromptAdapter.this.keywords = this.found;
                        SearchPromptAdapter.this.words = list;
                        // An empty result invalidates the adapter. A non-empty one only triggers a
                        // redraw.
                        if (SearchPromptAdapter.this.words.isEmpty()) {
                            SearchPromptAdapter.this.notifyDataSetInvalidated();
                        } else {
                            SearchPromptAdapter.this.notifyDataSetChanged();
                        }
                        // With no suggestions, the history and hot word panel shows again in place
                        // of the list.
                        if (SearchPromptAdapter.this.words.isEmpty()) {
                            NewSearchActivity.this.promptList.setVisibility(View.GONE);
                            NewSearchActivity.this.selectWordLayout.setVisibility(View.VISIBLE);
                        } else {
                            NewSearchActivity.this.promptList.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the hot book words for the first panel. doInBackground returns null on failure.
     * onPostExecute either fills hotWordsView, writes the cache and attaches the click listeners,
     * or shows a network toast.
     */
    final class HotKeywordTask extends BaseAsyncTask {
        final NewSearchActivity outer = NewSearchActivity.this;

        private HotKeywordTask() {
        }

        private HotKeywordResult fetchHotKeywords() {
            HotKeywordResult hotKeywordResult;
            try {
                // Throwable is caught, so errors and exceptions alike become a null result.
                hotKeywordResult = ApiClient.getApi().getHotKeywords();
            } catch (Throwable e) {
                e.printStackTrace();
                hotKeywordResult = null;
            }
            return hotKeywordResult;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            return fetchHotKeywords();
        }

        @Override
        protected final void onPostExecute(Object result) {
            HotKeywordResult hotKeywordResult = (HotKeywordResult) result;
            try {
                if (hotKeywordResult != null) {
                    // Each word is copied into an AutoFlowView.Word with show 0, the book name and
                    // the book id. The list goes to c.a with SEARCH_CACHE_DIR and
                    // "search_hotword.txt", the same pair onCreate checks before using cached
                    // words.
                    List<AutoFlowView.Word> list = new ArrayList<>();
                    for (HotKeywordResult.Word word : hotKeywordResult.getNewHotWords()) {
                        AutoFlowView.Word word2 = new AutoFlowView.Word();
                        word2.show = 0;
                        word2.content = word.getBookName();
                        word2.bookId = word.getBookId();
                        list.add(word2);
                    }
                    com.arcsoft.hpay100.b.c.a(list, AppConstants.SEARCH_CACHE_DIR, "search_hotword.txt");
                    NewSearchActivity.this.hotKeywordContainer.setVisibility(View.VISIBLE);
                    // The view gets the server words directly through setHotWords. The converted
                    // list is used only for the cache call.
                    NewSearchActivity.this.hotWordsView.setHotWords(hotKeywordResult.getNewHotWords());
                    NewSearchActivity.this.hotWordsView.setOnItemClickListener(new HotWordWordClickListener(this));
                    NewSearchActivity.this.changeButton.setOnClickListener(new HotWordRefreshClickListener(this));
                } else {
                    // A null result leaves hotKeywordContainer hidden, unless the cache had
                    // already made it visible.
                    ActivityStack.showToast(NewSearchActivity.this, "网络不给力！");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the second set of hot search words. The same pass builds a string array for
     * NewAutoFlowView and an AutoFlowView.Word list that goes to c.a with HOT_SEARCH_CACHE_DIR and
     * "hot_search_hotword.txt", the pair onCreate checks for this panel.
     */
    final class HotWordsTask extends BaseAsyncTask {
        final NewSearchActivity outer = NewSearchActivity.this;

        private HotWordsTask() {
        }

        private SearchHotWords fetchHotWords() {
            SearchHotWords searchHotWords;
            try {
                searchHotWords = ApiClient.getApi().getSearchHotWords();
            } catch (Exception e) {
                e.printStackTrace();
                searchHotWords = null;
            }
            return searchHotWords;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            return fetchHotWords();
        }

        @Override
        protected final void onPostExecute(Object result) {
            SearchHotWords hotWords = (SearchHotWords) result;
            if (hotWords != null) {
                List<AutoFlowView.Word> arrayList = new ArrayList<>();
                List<SearchHotWords.SearchHotWordsBean> searchHotWords = hotWords.getSearchHotWords();
                // The array is sized from the server list, so strArr[i] and arrayList index i
                // refer to the same word.
                String[] strArr = new String[searchHotWords.size()];
                for (int i = 0; i < searchHotWords.size(); i++) {
                    strArr[i] = searchHotWords.get(i).getWord();
                    AutoFlowView.Word word = new AutoFlowView.Word();
                    word.show = 0;
                    word.content = searchHotWords.get(i).getWord();
                    arrayList.add(word);
                }
                com.arcsoft.hpay100.b.c.a(arrayList, AppConstants.HOT_SEARCH_CACHE_DIR, "hot_search_hotword.txt");
                NewSearchActivity.this.newHotKeywordContainer.setVisibility(View.VISIBLE);
                NewSearchActivity.this.newHotWordsView.setWords(strArr);
                NewSearchActivity.this.newHotWordsView.setOnItemClickListener(new HotWordKeywordListener(this));
                // The early return skips the network toast, which is shown only for a null result.
                return;
            }
            ActivityStack.showToast(NewSearchActivity.this, "网络不给力！");
        }
    }

    /**
     * The constructor creates the four result fragments and stores them in the activity fields and
     * the fragments list. It adds any fragment that is not yet added to the pager container with
     * tabTitles[i] as its tag, and executes the transaction at once. viewPager and tabTitles must
     * be set before construction, which onCreate does.
     */
    final class SearchPagerAdapter extends ZssqFragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
            NewSearchActivity.this.bookFragment = SearchBookFragment.newInstance(NewSearchActivity.this.searchMode,
                    NewSearchActivity.this.monthSearchMode, NewSearchActivity.this.fromH5Jump);
            NewSearchActivity.this.listFragment = SearchListFragment.newInstance();
            NewSearchActivity.this.bookHelpFragment = SearchBookHelpFragment.newInstance();
            NewSearchActivity.this.postFragment = SearchPostFragment.newInstance();
            NewSearchActivity.this.fragments.add(0, NewSearchActivity.this.bookFragment);
            NewSearchActivity.this.fragments.add(1, NewSearchActivity.this.listFragment);
            NewSearchActivity.this.fragments.add(2, NewSearchActivity.this.bookHelpFragment);
            NewSearchActivity.this.fragments.add(3, NewSearchActivity.this.postFragment);
            // fragmentsReady turns true here, before the transaction commits. Searches from
            // doSearch after this point call the fragments directly.
            NewSearchActivity.this.fragmentsReady = true;
            FragmentTransaction trans = fm.beginTransaction();
            for (int i = 0; i < 4; i++) {
                Fragment f = NewSearchActivity.this.fragments.get(i);
                if (!f.isAdded()) {
                    trans.add(NewSearchActivity.this.viewPager.getId(), f, NewSearchActivity.this.tabTitles[i]);
                }
            }
            if (!trans.isEmpty()) {
                trans.commit();
                // executePendingTransactions runs the add right away, so the fragments are
                // attached before setAdapter and before any delayed search.
                fm.executePendingTransactions();
            }
        }

        @Override
        public final int getCount() {
            // The count is fixed at four, matching positions 0 to 3 in onPageSelected,
            // onCheckedChanged and loadTab.
            return 4;
        }

        @Override
        public final Fragment getFragment(int position) {
            return NewSearchActivity.this.fragments.get(position);
        }

        @Override
        protected final String getFragmentTag(int position) {
            return NewSearchActivity.this.tabTitles[position];
        }
    }

    public static Intent createIntent(Context context) {
        return createIntentForMode(context, 1);
    }

    /**
     * onCreate sets up the input, the suggestion list, the history, the hot word panels and
     * finally the result pager. Any search it starts runs before the pager exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_search);
        ButterKnife.inject(this);
        AnalyticsTracker.trackNewSearchClick(this, "搜索界面访问量");
        Intent intent = getIntent();
        if (intent != null) {
            this.searchMode = intent.getIntExtra("search_mode", 1);
            this.monthSearch = intent.getBooleanExtra("monthSearch", false);
            if (this.monthSearch) {
                this.monthSearchMode = true;
            }
            String intentparam = intent.getStringExtra("searchparam");
            HashMap<String, String> hashMap = new HashMap<>();
            // "h5jump" sets fromH5Jump, which is passed to SearchBookFragment, and reports param1
            // "2". Any other value reports "1".
            if ("h5jump".equals(intentparam)) {
                this.fromH5Jump = true;
                hashMap.put("param1", "2");
            } else {
                hashMap.put("param1", "1");
            }
            this.initialKeyword = intent.getStringExtra("searchKeyword");
            UserSession.report(this, "25", UserSession.getSessionId(), null, hashMap);
        }
        // Mode 2 takes its keyword from the "keyword" extra, with '%' removed.
        if (this.searchMode == 2) {
            this.keyword = intent.getStringExtra("keyword");
            this.keyword = this.keyword.replace("%", "");
        }
        // The cancel button, the clean button and the input come from this action bar layout, not
        // from the content view.
        View v = LayoutInflater.from(this).inflate(R.layout.new_ab_search, null, false);
        setCustomActionBar(v);
        this.promptAdapter = new SearchPromptAdapter();
        this.promptList = (SearchFixListView) findViewById(R.id.search_prompt_list);
        this.promptList.setAdapter(this.promptAdapter);
        this.promptList.setOnItemClickListener(this.promptAdapter);
        this.promptList.setOnScrollListener(new SearchScrollListener(this));
        this.searchInput = (SearchEditText) v.findViewById(R.id.search_input_edit);
        this.searchInput.setOnUserInputListener(new SearchEditListener(this));
        this.cancelButton = v.findViewById(R.id.search_cancel);
        this.cleanButton = v.findViewById(R.id.search_input_clean);
        this.focusableView = findViewById(R.id.focusable);
        this.cleanButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // The restored text is written before the TextWatcher and the other listeners are attached
        // on the following lines, so restoring it does not reach them.
        if (savedInstanceState != null) {
            this.keyword = savedInstanceState.getString("saved_keyword");
            if (this.keyword != null) {
                this.searchInput.setTextByCode(this.keyword);
            }
        }
        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        this.searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        this.selectWordLayout = findViewById(R.id.select_word_layout);
        this.selectWordLayout.setOnTouchListener(new SearchTouchListener(this));
        this.clearHistoryButton = findViewById(R.id.clear_history);
        this.clearHistoryButton.setOnClickListener(new ClearHistoryClickListener(this));
        this.historyList = (ListView) findViewById(R.id.search_history_list);
        // A null result from c.l becomes an empty list. An empty history disables the clear
        // button.
        this.historyWords = (List) com.arcsoft.hpay100.b.c.l(AppConstants.SEARCH_CACHE_DIR, "search_history.txt");
        if (this.historyWords == null) {
            this.historyWords = new ArrayList<>();
        }
        if (this.historyWords.size() == 0) {
            setClearHistoryEnabled(false);
        }
        this.historyAdapter = new SearchHistoryAdapter();
        this.historyList.setAdapter(this.historyAdapter);
        this.historyList.setOnItemClickListener(this.historyAdapter);
        // Modes other than 1 search at once. The pager is not built yet, so doSearch takes the 200
        // ms delayed path.
        if (this.searchMode != 1) {
            this.searchInput.setTextByCode(this.keyword.replace("%", ""));
            doSearch(false);
            hideKeyboard();
        } else {
            this.focusableView.setVisibility(View.VISIBLE);
            // The keyboard opens with the screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.searchInput.requestFocus();
        }
        this.hotKeywordContainer = (RelativeLayout) findViewById(R.id.ll_hot_keyword_continer);
        this.newHotKeywordContainer = (RelativeLayout) findViewById(R.id.ll_new_hot_keyword_continer);
        this.hotWordsView = (AutoFlowView) findViewById(R.id.afv_hots);
        this.newHotWordsView = (NewAutoFlowView) findViewById(R.id.afv_new_hots);
        findViewById(R.id.iv_more).setOnClickListener(new MoreHotWordsClickListener(this));
        this.changeButton = (TextView) findViewById(R.id.btn_change);
        // Use the cached hot words when present, otherwise load them from the server
        if (com.arcsoft.hpay100.b.c.l(AppConstants.SEARCH_CACHE_DIR, "search_hotword.txt") != null
                && com.arcsoft.hpay100.b.c.a((Context) this, "search_hot_words_date", 0) != 0) {
            List words = (List) com.arcsoft.hpay100.b.c.l(AppConstants.SEARCH_CACHE_DIR, "search_hotword.txt");
            this.hotKeywordContainer.setVisibility(View.VISIBLE);
            this.hotWordsView.setWords(words);
            this.hotWordsView.setOnItemClickListener(new HotWordClickListener(this));
            this.changeButton.setOnClickListener(new HotWordSwitchListener(this));
        } else {
            com.arcsoft.hpay100.b.c.b((Context) this, "search_hot_words_date", 1);
            new HotKeywordTask().start(new String[0]);
        }
        // This is the same cache-or-fetch check for the second panel, using
        // "new_search_hot_words_date" and HotWordsTask.
        if (com.arcsoft.hpay100.b.c.l(AppConstants.HOT_SEARCH_CACHE_DIR, "hot_search_hotword.txt") != null
                && com.arcsoft.hpay100.b.c.a((Context) this, "new_search_hot_words_date", 0) != 0) {
            List newWords = (List) com.arcsoft.hpay100.b.c.l(AppConstants.HOT_SEARCH_CACHE_DIR, "hot_search_hotword.txt");
            this.newHotKeywordContainer.setVisibility(View.VISIBLE);
            this.newHotWordsView.setWords(newWords);
            this.newHotWordsView.setOnItemClickListener(new KeywordClickListener(this));
        } else {
            com.arcsoft.hpay100.b.c.b((Context) this, "new_search_hot_words_date", 1);
            new HotWordsTask().start(new String[0]);
        }
        // The extra keyword is searched after both panels are set up but before the pager exists,
        // so it too goes through the delayed path.
        if (this.initialKeyword != null) {
            applyKeyword(this.initialKeyword);
        }
        if (this.monthSearch) {
            this.hotKeywordContainer.setVisibility(View.GONE);
        }
        // tabTitles and viewPager are assigned before SearchPagerAdapter is built because its
        // constructor uses both.
        this.tabTitles = getResources().getStringArray(R.array.search_main_tab);
        this.resultLayout = findViewById(R.id.search_result_layout);
        this.tabGroup = (RadioGroup) this.resultLayout.findViewById(R.id.search_tab);
        this.viewPager = (ViewPager) this.resultLayout.findViewById(R.id.search_vp);
        this.fragmentManager = getSupportFragmentManager();
        this.pagerAdapter = new SearchPagerAdapter(this.fragmentManager);
        // An offscreen limit of 4 keeps all four fragments alive, so their loaded flags stay
        // meaningful while swiping.
        this.viewPager.setOffscreenPageLimit(4);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(0);
        // The listeners are attached after setCurrentItem(0), so the initial page does not trigger
        // onPageSelected or a tab load.
        this.viewPager.setOnPageChangeListener(this);
        this.tabGroup.setOnCheckedChangeListener(this);
    }

    /**
     * The clear history button is made clickable, enabled and focusable together, all to the same
     * value.
     */
    private void setClearHistoryEnabled(boolean enabled) {
        this.clearHistoryButton.setClickable(enabled);
        this.clearHistoryButton.setEnabled(enabled);
        this.clearHistoryButton.setFocusable(enabled);
    }

    /**
     * The shared list is cleared in place so the adapter sees the change. The empty list is passed
     * to c.a with the history file, then the clear button is disabled.
     */
    void clearSearchHistory() {
        this.historyWords.clear();
        this.historyAdapter.notifyDataSetChanged();
        com.arcsoft.hpay100.b.c.a(this.historyWords, AppConstants.SEARCH_CACHE_DIR, "search_history.txt");
        setClearHistoryEnabled(false);
    }

    // True when neither the current input nor the remembered input matches the filtered text
    private boolean isOutdatedQuery(String query) {
        // For example, with input "abc" and rememberedInput "ab", a result for "ab" is kept and a
        // result for "a" is dropped.
        return !this.searchInput.getText().toString().equals(query) && !query.equals(this.rememberedInput);
    }

    /**
     * The panel is hidden before the search so it does not stay over the results.
     */
    void applyKeyword(String key) {
        this.selectWordLayout.setVisibility(View.GONE);
        this.searchInput.setTextByCode(key);
        doSearch(false);
    }

    /**
     * The reload flag reaches only the book tab, through loadTab. Page selection always loads with
     * false.
     */
    void doSearch(boolean reload) {
        this.promptList.setVisibility(View.GONE);
        // The input is trimmed and every '%' removed, so " 50%off " becomes "50off".
        this.keyword = this.searchInput.getText().toString().trim().replace("%", "");
        // c.b receives the keyword. When it returns an intent, that screen opens instead of a
        // search and nothing is added to history.
        Intent intent = com.arcsoft.hpay100.b.c.b(this.keyword, this);
        if (this.keyword != null && intent != null) {
            startActivity(intent);
        } else if (this.keyword.equals("coder:switch")) {
            startActivity(new Intent(this, CodeTestActivity.class));
        } else {
            this.searched = true;
            String word = this.keyword;
            // A repeated word is removed first so it moves to the front. For example, with six
            // entries and a new word, the last entry is dropped and the new word added, leaving
            // six.
            if (this.historyWords.contains(word)) {
                this.historyWords.remove(word);
            }
            // Keep at most six history entries, newest first
            if (this.historyWords.size() >= 6) {
                this.historyWords.remove(this.historyWords.size() - 1);
            }
            this.historyWords.add(0, word);
            this.historyAdapter.notifyDataSetChanged();
            com.arcsoft.hpay100.b.c.a(this.historyWords, AppConstants.SEARCH_CACHE_DIR, "search_history.txt");
            setClearHistoryEnabled(true);
            hideKeyboard();
            // When c.u(this) is false, a network toast is shown. The word is still saved to
            // history.
            if (com.arcsoft.hpay100.b.c.u(this)) {
                // A new keyword clears all four loaded flags but loads only the current tab. The
                // others load when their page is selected.
                if (this.fragmentsReady) {
                    resetTabLoadFlags();
                    loadTab(reload, this.currentPage);
                } else {
                    new Handler().postDelayed(new DelayedSearchRunnable(this, reload), 200L);
                }
            } else {
                ActivityStack.showToastRes(this, R.string.network_unconnected);
            }
        }
        // This analytics event fires for every call, including the redirect and test screen cases.
        AnalyticsTracker.trackNewSearchClick(this, "每日搜索次数");
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.search_input_clean:
                this.searchInput.setText("");
                break;
            case R.id.search_cancel:
                try {
                    finish();
                    // finish runs first. If the history panel was hidden, meaning results or
                    // suggestions were showing, a fresh mode 1 search screen opens and keeps the
                    // monthSearch flag.
                    if (this.selectWordLayout.getVisibility() != View.VISIBLE) {
                        Intent intent = createIntentForMode(this, 1);
                        if (this.monthSearch) {
                            intent.putExtra("monthSearch", true);
                        }
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_search_tag:
                openKeywordResult(0);
                break;
            case R.id.ll_search_tag2:
                openKeywordResult(1);
                break;
            case R.id.ll_search_tag3:
                openKeywordResult(2);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The tags "cat", "tag" and "bookauthor" each open their own screen, and any other tag does
     * nothing. A missing entry throws inside the try block, is printed, and nothing opens.
     */
    private void openKeywordResult(int index) {
        try {
            if (this.suggestKeywords.get(index).getTag().equals("cat")) {
                startActivity(H5BaseWebViewActivity.buildIntent(this, this.suggestKeywords.get(index).getMajor(),
                        this.suggestKeywords.get(index).getUrl() + "&platform=android&version=1"));
                AnalyticsTracker.trackNewSearchClick(this, "搜索结果分类点击量");
            } else if (this.suggestKeywords.get(index).getTag().equals("tag")) {
                Intent intent = BookTagListActivity.createIntent(this, this.suggestKeywords.get(index).getText());
                intent.putExtra("fromSearch", true);
                startActivity(intent);
                AnalyticsTracker.trackNewSearchClick(this, "搜索结果标签点击量");
            } else if (this.suggestKeywords.get(index).getTag().equals("bookauthor")) {
                Intent intent = AuthorBooksActivity.newIntent(this, this.suggestKeywords.get(index).getText());
                intent.putExtra("fromSearch", true);
                startActivity(intent);
                AnalyticsTracker.trackNewSearchClick(this, "搜索结果作者点击量");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        switch (position) {
            case 0:
                this.tabGroup.check(R.id.rb_book);
                break;
            case 1:
                this.tabGroup.check(R.id.rb_booklist);
                break;
            case 2:
                this.tabGroup.check(R.id.rb_bookhelp);
                break;
            case 3:
                this.tabGroup.check(R.id.rb_community);
                break;
        }
        this.currentPage = position;
        loadTab(false, position);
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AnalyticsTracker.trackNewSearchClick(this, "搜索栏切换按钮");
        switch (checkedId) {
            case R.id.rb_book:
                this.viewPager.setCurrentItem(0);
                return;
            case R.id.rb_booklist:
                this.viewPager.setCurrentItem(1);
                return;
            case R.id.rb_bookhelp:
                this.viewPager.setCurrentItem(2);
                return;
            case R.id.rb_community:
                this.viewPager.setCurrentItem(3);
                return;
            default:
                return;
        }
    }

    /**
     * loadedPages is reset along with the four per-tab flags.
     */
    final void resetTabLoadFlags() {
        this.loadedPages = 0;
        this.bookLoaded = false;
        this.listLoaded = false;
        this.bookHelpLoaded = false;
        this.postLoaded = false;
    }

    // Starts the search on the given tab once per keyword
    void loadTab(boolean reload, int index) {
        // Only the book tab receives the reload flag. A null fragment, a tab that is already
        // loaded, or an index outside 0 to 3 does nothing.
        switch (index) {
            case 0:
                if (this.bookFragment != null && !this.bookLoaded) {
                    this.bookFragment.search(reload, this.keyword);
                    this.bookFragment.loadPage(0);
                    this.bookLoaded = true;
                    return;
                }
                return;
            case 1:
                if (this.listFragment != null && !this.listLoaded) {
                    this.listFragment.search(this.keyword);
                    this.listFragment.loadPage(0);
                    this.listLoaded = true;
                    return;
                }
                return;
            case 2:
                if (this.bookHelpFragment != null && !this.bookHelpLoaded) {
                    this.bookHelpFragment.search(this.keyword);
                    this.bookHelpFragment.loadPage(0);
                    this.bookHelpLoaded = true;
                    return;
                }
                return;
            case 3:
                if (this.postFragment != null && !this.postLoaded) {
                    this.postFragment.search(this.keyword);
                    this.postFragment.loadPage(0);
                    this.postLoaded = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The input manager is looked up once and cached. Hiding the focusable view and clearing focus
     * keeps the keyboard from reopening, and the window mode hides it on return.
     */
    final void hideKeyboard() {
        this.focusableView.setVisibility(View.GONE);
        this.searchInput.clearFocus();
        if (this.inputMethodManager == null) {
            this.inputMethodManager = (InputMethodManager) getSystemService("input_method");
        }
        this.inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * The clean button is shown only when there is text and the input has focus. Otherwise it is
     * INVISIBLE, so it keeps its space. Empty text hides the suggestion list and shows the panel
     * again only before the first search.
     */
    public final void updateInputState(boolean hasText) {
        this.cleanButton.setEnabled(hasText);
        this.cleanButton.setVisibility((hasText && this.searchInput.isFocused()) ? View.VISIBLE : View.INVISIBLE);
        if (this.selectWordLayout != null && !hasText) {
            if (!this.searched) {
                this.selectWordLayout.setVisibility(View.VISIBLE);
            }
            this.promptList.setVisibility(View.GONE);
        }
    }

    /**
     * The panel is hidden if it exists.
     */
    public final void hideSelectWordLayout(boolean keySubmit) {
        if (this.selectWordLayout != null) {
            this.selectWordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.promptList.getVisibility() == View.VISIBLE) {
            this.promptList.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (this.bookFragment != null) {
            this.bookFragment.searching = false;
            this.bookFragment.loaded = false;
            this.bookFragment.loadingMore = false;
            this.bookFragment.noMoreData = false;
        }
        this.fragmentsReady = false;
        super.onDestroy();
    }

    public final void setSearchHint(String hint) {
        this.searchInput.setHint(hint);
    }

    /**
     * The saved text lets publishResults accept completions for it even after the input changes.
     */
    public final void rememberInput() {
        this.rememberedInput = this.searchInput.getText().toString();
    }
}

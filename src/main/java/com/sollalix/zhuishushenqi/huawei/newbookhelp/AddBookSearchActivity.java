/*
 * Runs a book search screen. Typing feeds SearchPromptAdapter, whose PromptFilter fetches
 * completions on the filter's worker thread and shows them in a drop-down; picking a completion, a
 * history row or the launch keyword goes through searchWord and doSearch, which update the
 * six-entry history and start SearchResultTask or RecordedSearchTask. Their showResults fills
 * BookResultAdapter and switches panels through showState, and a non-empty result starts
 * SuggestCompleteTask, whose tag, category and author entries fill a list header that opens other
 * screens. HotKeywordTask and SearchHotWordsTask fill two hot word flow views when onCreate's
 * launch checks fail. The fields keyword, searched, monthlyMode and suggestKeywords are shared by
 * these steps.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.analytics.tracker.SearchTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookResultAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.model.HotKeywordResult;
import com.sollalix.zhuishushenqi.huawei.model.SearchHotWords;
import com.sollalix.zhuishushenqi.huawei.model.SearchPromRoot;
import com.sollalix.zhuishushenqi.huawei.model.SearchResultRoot;
import com.sollalix.zhuishushenqi.huawei.model.SuggestCompleteRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.AuthorBooksActivity;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.BookTagListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.CustomSearchActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.widget.AutoFlowView;
import com.sollalix.zhuishushenqi.huawei.widget.NewAutoFlowView;
import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;
import com.sollalix.zhuishushenqi.huawei.widget.SearchFixListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handling in onClick is wrapped by the trace engine's enter and exit calls; the activity
 * registers itself as click listener for the clean, cancel and empty-add views and the three tag
 * layouts.
 */
@NBSInstrumented
public class AddBookSearchActivity extends BaseActivity implements View.OnClickListener
{
  private ListView searchHistoryList;
  AddBookSearchActivity.SearchHistoryAdapter historyAdapter;
  /**
   * Most recent search first, at most six entries after doSearch; SearchHistoryAdapter reads this
   * same list, so every change must be followed by historyAdapter.notifyDataSetChanged.
   */
  List<String> searchHistory;
  /**
   * Taken from the "searchKeyword" extra; when non-null, onCreate searches it as its last step.
   */
  private String intentKeyword;
  /**
   * Launch flag from the "monthSearch" extra; it also turns monthlyMode on, hides the arrow and
   * the hot keyword container, and is carried over when the clean button restarts the screen.
   */
  boolean monthSearch;
  private ImageView showArrow;
  private TextView tagText;
  private LinearLayout monthlyNoResult;
  private LinearLayout allNoResult;
  private View resultHeader;
  private LinearLayout tagLayout;
  private TextView tagText2;
  private TextView tagText3;
  private LinearLayout tagLayout2;
  private LinearLayout tagLayout3;
  private InputMethodManager inputMethodManager;
  /**
   * Last submitted search text with every '%' removed; saved as "saved_keyword" and reused by
   * switchSearchMode, openCustomSearch and showState to rerun, pass on or complete the search.
   */
  private String keyword;
  /**
   * 1 unless the intent says otherwise. Any other value makes onCreate search at once, and
   * fetchResults then calls searchResults instead of the book or monthly search plus promotion.
   */
  private int searchMode;
  SearchEditText searchInput;
  private View searchCancel;
  View searchInputClean;
  ListView searchList;
  SearchFixListView searchPromptList;
  private View loadingView;
  private View emptyLayout;
  BookResultAdapter resultAdapter;
  private View focusView;
  /**
   * Input text at the start of a RecordedSearchTask; publishResults keeps a suggestion set whose
   * queried text equals it even when the input has changed since.
   */
  String lastSearched;
  private RelativeLayout hotKeywordContainer;
  private RelativeLayout newHotKeywordContainer;
  AutoFlowView hotFlowView;
  private NewAutoFlowView newHotFlowView;
  private TextView changeButton;
  View selectWordLayout;
  private View clearHistoryButton;
  /**
   * Becomes true once doSearch starts a search and is never reset; after that
   * updateInputState(false) no longer reveals selectWordLayout.
   */
  boolean searched = false;
  /**
   * Chooses searchMonthly over searchBooks in fetchResults, keeps SuggestCompleteTask from adding
   * the result header, and picks the monthly empty layout in showState(3).
   */
  private boolean monthlyMode = false;
  /**
   * Completion entries tagged "cat", "tag" or "bookauthor"; indexes 0, 1 and 2 back the three
   * header tag layouts and openSuggestTarget.
   */
  private List<SuggestCompleteRoot.KeywordsBean> suggestKeywords = new ArrayList();

  /**
   * search_mode 1 is the interactive mode: onCreate opens the keyboard instead of searching at
   * once.
   */
  public static Intent createIntent(Context paramContext)
  {
    return new IntentBuilder().setTarget(paramContext, AddBookSearchActivity.class).putInt("search_mode", 1).getIntent();
  }

  /**
   * The keyword is written with '%' removed so onCreate can put it back into the input after the
   * activity is recreated.
   */
  protected void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    if (keyword != null)
    {
      String str = keyword.replace("%", "");
      if (str != null)
        paramBundle.putString("saved_keyword", str);
    }
  }

  public boolean onSearchRequested()
  {
    return super.onSearchRequested();
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_add_book_search);
    ButterKnife.inject(this);
    AnalyticsTracker.trackNewSearchClick(this, "搜索界面访问量");
    Intent intent = getIntent();
    if (intent != null)
    {
      // Without the extra the mode is 1, the interactive mode.
      this.searchMode = intent.getIntExtra("search_mode", 1);
      // A monthly launch also sets monthlyMode, so the first search already calls the monthly
      // endpoint.
      this.monthSearch = intent.getBooleanExtra("monthSearch", false);
      if (this.monthSearch)
        this.monthlyMode = true;
      if ("h5jump".equals(intent.getStringExtra("searchparam")));
      this.intentKeyword = intent.getStringExtra("searchKeyword");
    }
    if (this.searchMode == 2)
      this.keyword = intent.getStringExtra("keyword").replace("%", "");
    LayoutInflater inflater = LayoutInflater.from(this);
    View actionBarView = inflater.inflate(R.layout.new_ab_search, null, false);
    // The header is inflated once without a parent; SuggestCompleteTask attaches it to searchList
    // and the monthly tab removes it, so the same tag views are reused for every search.
    this.resultHeader = inflater.inflate(R.layout.search_result_head, null, false);
    this.tagLayout = ((LinearLayout)this.resultHeader.findViewById(R.id.ll_search_tag));
    this.tagLayout2 = ((LinearLayout)this.resultHeader.findViewById(R.id.ll_search_tag2));
    this.tagLayout3 = ((LinearLayout)this.resultHeader.findViewById(R.id.ll_search_tag3));
    this.tagText = ((TextView)this.resultHeader.findViewById(R.id.tv_search_key_tag));
    this.tagText2 = ((TextView)this.resultHeader.findViewById(R.id.tv_search_key_tag2));
    this.tagText3 = ((TextView)this.resultHeader.findViewById(R.id.tv_search_key_tag3));
    this.resultHeader.findViewById(R.id.iv_search_tag1);
    this.resultHeader.findViewById(R.id.iv_search_tag2);
    this.resultHeader.findViewById(R.id.iv_search_tag3);
    this.resultHeader.findViewById(R.id.iv_search_gender_tag);
    this.resultHeader.findViewById(R.id.iv_search_gender_tag2);
    this.resultHeader.findViewById(R.id.iv_search_left_tag);
    this.resultHeader.findViewById(R.id.iv_search_left_tag2);
    this.resultHeader.findViewById(R.id.iv_search_left_tag3);
    this.showArrow = ((ImageView)actionBarView.findViewById(R.id.iv_show_arrow));
    // Each tag layout routes to onClick, which maps it to suggestKeywords index 0, 1 or 2.
    this.tagLayout.setOnClickListener(this);
    this.tagLayout2.setOnClickListener(this);
    this.tagLayout3.setOnClickListener(this);
    // Monthly search hides the arrow.
    if (this.monthSearch)
      this.showArrow.setVisibility(View.GONE);
    setCustomActionBar(actionBarView);
    // One adapter instance serves as the drop-down's data, its item click handler and the input
    // listener's argument, so rows shown and rows clicked both read its suggestions list.
    AddBookSearchActivity.SearchPromptAdapter promptAdapter = new AddBookSearchActivity.SearchPromptAdapter();
    this.searchPromptList = ((SearchFixListView)findViewById(R.id.search_prompt_list));
    this.searchPromptList.setAdapter(promptAdapter);
    this.searchPromptList.setOnItemClickListener(promptAdapter);
    this.searchPromptList.setOnScrollListener(new HideKeyboardScrollListener(this));
    this.searchInput = ((SearchEditText)actionBarView.findViewById(R.id.search_input_edit));
    this.searchInput.setOnUserInputListener(new PromptInputListener(this, promptAdapter));
    this.searchCancel = actionBarView.findViewById(R.id.search_cancel);
    this.searchInputClean = actionBarView.findViewById(R.id.search_input_clean);
    this.loadingView = findViewById(R.id.pb_loading);
    this.emptyLayout = findViewById(R.id.search_empty_layout);
    this.monthlyNoResult = ((LinearLayout)findViewById(R.id.ll_monthly_no_result));
    this.allNoResult = ((LinearLayout)findViewById(R.id.ll_all_no_result));
    View emptyAddView = findViewById(R.id.search_empty_add);
    this.focusView = findViewById(R.id.focusable);
    this.searchInputClean.setOnClickListener(this);
    emptyAddView.setOnClickListener(this);
    this.searchCancel.setOnClickListener(this);
    this.searchList = ((ListView)findViewById(R.id.search_list));
    // Filled only by SearchResultTask.showResults when a search returns a non-empty list.
    this.resultAdapter = new BookResultAdapter(inflater);
    this.searchList.setAdapter(this.resultAdapter);
    this.searchList.setOnItemClickListener(new SearchResultClickListener(this));
    // The saved keyword is put back before the editor, text and focus listeners are attached
    // below, so the text watcher added later sees no change for it.
    if (paramBundle != null)
    {
      this.keyword = paramBundle.getString("saved_keyword");
      if (this.keyword != null)
        this.searchInput.setTextByCode(this.keyword);
    }
    this.searchInput.setOnEditorActionListener(new AddBookEditorActionListener(this));
    this.searchInput.addTextChangedListener(new AddBookTextWatcher(this));
    this.searchInput.setOnFocusChangeListener(new AddBookFocusListener(this));
    this.selectWordLayout = findViewById(R.id.select_word_layout);
    this.selectWordLayout.setOnTouchListener(new AddBookTouchListener(this));
    this.clearHistoryButton = findViewById(R.id.clear_history);
    this.clearHistoryButton.setOnClickListener(new AddBookClearClickListener(this));
    this.searchHistoryList = ((ListView)findViewById(R.id.search_history_list));
    // The returned object is cast to a list; a null result becomes an empty list so doSearch and
    // the adapter can call size, contains and add.
    this.searchHistory = ((List)com.arcsoft.hpay100.b.c.l(AppConstants.cacheDir, "search_history.txt"));
    if (this.searchHistory == null)
      this.searchHistory = new ArrayList();
    // With no history the clear button takes no clicks until doSearch adds an entry.
    if (this.searchHistory.size() == 0)
      setClearHistoryEnabled(false);
    this.historyAdapter = new AddBookSearchActivity.SearchHistoryAdapter();
    this.searchHistoryList.setAdapter(this.historyAdapter);
    this.searchHistoryList.setOnItemClickListener(this.historyAdapter);
    // Any mode other than 1 fills the input from keyword, searches at once with a plain
    // SearchResultTask and hides the keyboard; mode 1 shows the focus view and asks for the
    // keyboard instead.
    if (this.searchMode != 1)
    {
      this.searchInput.setTextByCode(this.keyword.replace("%", ""));
      doSearch(false);
      hideInput();
    }
    else
    {
      this.focusView.setVisibility(View.VISIBLE);
      // Opens the keyboard and resizes the layout around it.
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      this.searchInput.requestFocus();
    }
    this.hotKeywordContainer = ((RelativeLayout)findViewById(R.id.ll_hot_keyword_continer));
    this.newHotKeywordContainer = ((RelativeLayout)findViewById(R.id.ll_new_hot_keyword_continer));
    this.hotFlowView = ((AutoFlowView)findViewById(R.id.afv_hots));
    this.newHotFlowView = ((NewAutoFlowView)findViewById(R.id.afv_new_hots));
    findViewById(R.id.iv_more).setOnClickListener(new HotwordClickListener(this));
    this.changeButton = ((TextView)findViewById(R.id.btn_change));
    // Use the cached hot words once they have been fetched, otherwise load them
    if ((com.arcsoft.hpay100.b.c.l(AppConstants.cacheDir, "search_hotword.txt") != null) && (com.arcsoft.hpay100.b.c.a((Context)this, "search_hot_words_date", 0) != 0))
    {
      List hotWords = (List)com.arcsoft.hpay100.b.c.l(AppConstants.cacheDir, "search_hotword.txt");
      this.hotKeywordContainer.setVisibility(View.GONE);
      this.hotFlowView.setWords(hotWords);
      this.hotFlowView.setOnItemClickListener(new WordFlowListener(this));
      this.changeButton.setOnClickListener(new AddBookRefreshClickListener(this));
    }
    else
    {
      com.arcsoft.hpay100.b.c.b(this, "search_hot_words_date", 1);
      new AddBookSearchActivity.HotKeywordTask().start(new String[0]);
    }
    // Same check for the second flow view with "hot_search_hotword.txt" and
    // "new_search_hot_words_date"; the fallback is SearchHotWordsTask.
    if ((com.arcsoft.hpay100.b.c.l(AppConstants.hotCacheDir, "hot_search_hotword.txt") != null) && (com.arcsoft.hpay100.b.c.a((Context)this, "new_search_hot_words_date", 0) != 0))
    {
      List newHotWords = (List)com.arcsoft.hpay100.b.c.l(AppConstants.hotCacheDir, "hot_search_hotword.txt");
      this.newHotKeywordContainer.setVisibility(View.GONE);
      this.newHotFlowView.setWords(newHotWords);
      this.newHotFlowView.setOnItemClickListener(new FlowTextListener(this));
    }
    else
    {
      com.arcsoft.hpay100.b.c.b(this, "new_search_hot_words_date", 1);
      new AddBookSearchActivity.SearchHotWordsTask().start(new String[0]);
    }
    // Runs last because searchWord and doSearch need selectWordLayout, the history list and
    // adapter, and the loading views set up above.
    if (this.intentKeyword != null)
      searchWord(this.intentKeyword);
    if (this.monthSearch)
      this.hotKeywordContainer.setVisibility(View.GONE);
  }

  // Enables the clear button when a search is done and hides or shows the hot word panel
  void updateInputState(boolean paramBoolean)
  {
    // The clean button is visible only while the input also has focus. Otherwise it is
    // INVISIBLE, which keeps its layout space.
    this.searchInputClean.setEnabled(paramBoolean);
    this.searchInputClean.setVisibility((paramBoolean && this.searchInput.isFocused()) ? View.VISIBLE : View.INVISIBLE);
    if (this.selectWordLayout != null)
    {
      // true is passed when results arrive and hides the word panel; false is passed when a search
      // starts, hides the drop-down and shows the word panel only before the first search.
      if (paramBoolean)
      {
        this.selectWordLayout.setVisibility(View.GONE);
      }
      else
      {
        if (!this.searched)
          this.selectWordLayout.setVisibility(View.VISIBLE);
        this.searchPromptList.setVisibility(View.GONE);
      }
    }
  }

  void clearSearchHistory()
  {
    // Empties the shared list, refreshes the history rows and hands the empty list on under the
    // same directory and file name used in onCreate, then disables the clear button.
    this.searchHistory.clear();
    this.historyAdapter.notifyDataSetChanged();
    com.arcsoft.hpay100.b.c.a(this.searchHistory, AppConstants.cacheDir, "search_history.txt");
    setClearHistoryEnabled(false);
  }

  void setClearHistoryEnabled(boolean paramBoolean)
  {
    // Clickable, enabled and focusable are switched together so a disabled button neither reacts
    // nor receives focus.
    this.clearHistoryButton.setClickable(paramBoolean);
    this.clearHistoryButton.setEnabled(paramBoolean);
    this.clearHistoryButton.setFocusable(paramBoolean);
  }

  private void openCustomSearch()
  {
    // Hands the last submitted keyword, '%' removed, to CustomSearchActivity as "AddBookKey".
    Intent intent = new Intent(this, CustomSearchActivity.class);
    String str = this.keyword.replace("%", "");
    if (str != null)
      intent.putExtra("AddBookKey", str);
    startActivity(intent);
  }

  void searchWord(String paramString)
  {
    // Shared entry for history rows, drop-down rows and the launch keyword: hides the word panel,
    // puts the text into the input and runs doSearch(false), so a plain SearchResultTask.
    this.selectWordLayout.setVisibility(View.GONE);
    this.searchInput.setTextByCode(paramString);
    doSearch(false);
  }

  void doSearch(boolean paramBoolean)
  {
    this.searchPromptList.setVisibility(View.GONE);
    // Example: an input of " 50% off " becomes "50 off": trimmed first, then every '%' removed.
    this.keyword = this.searchInput.getText().toString().trim().replace("%", "");
    Intent intent = com.arcsoft.hpay100.b.c.b(this.keyword, this);
    // A non-null intent for this keyword is started instead of a search; history, searched and the
    // result list stay as they are.
    if ((this.keyword != null) && (intent != null))
    {
      startActivity(intent);
      return;
    }
    this.searched = true;
    String str = this.keyword;
    // Move-to-front with a cap of six: from [a,b,c,d,e,f], searching c gives [c,a,b,d,e,f];
    // searching g drops f first and gives [g,a,b,c,d,e].
    if (this.searchHistory.contains(str))
      this.searchHistory.remove(str);
    if (this.searchHistory.size() >= 6)
      this.searchHistory.remove(-1 + this.searchHistory.size());
    this.searchHistory.add(0, str);
    this.historyAdapter.notifyDataSetChanged();
    // The updated list is handed on under the history file name, and the clear button is enabled
    // since the list now holds at least this keyword.
    com.arcsoft.hpay100.b.c.a(this.searchHistory, AppConstants.cacheDir, "search_history.txt");
    setClearHistoryEnabled(true);
    hideInput();
    // When this check is false no task starts and only the network_unconnected toast is shown;
    // otherwise the loading state is shown before the task begins.
    if (com.arcsoft.hpay100.b.c.u(this))
    {
      showState(0);
      // true selects RecordedSearchTask, which also records the input as lastSearched; both tasks
      // run with the cleaned keyword.
      if (paramBoolean)
      {
        new AddBookSearchActivity.RecordedSearchTask().start(new String[] { this.keyword });
        return;
      }
      new AddBookSearchActivity.SearchResultTask().start(new String[] { this.keyword });
      return;
    }
    ActivityStack.showToastRes(this, R.string.network_unconnected);
  }

  public void onClick(View paramView)
  {
    NBSEventTraceEngine.onClickEventEnter(paramView, this);
    switch (paramView.getId())
    {
    // Resets the whole screen by finishing and starting a fresh interactive instance; the
    // monthSearch flag is carried over so a monthly search stays monthly.
    case R.id.search_input_clean:
      try
      {
        finish();
        Intent intent = createIntent(this);
        if (this.monthSearch)
          intent.putExtra("monthSearch", true);
        startActivity(intent);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      break;
    case R.id.search_cancel:
      finish();
      break;
    // Both the empty-result add view and the advanced search container open the custom search
    // screen with the current keyword.
    case R.id.search_empty_add:
      openCustomSearch();
      break;
    case R.id.advance_search_container:
      openCustomSearch();
      break;
    case R.id.tv_popup_all:
      try
      {
        switchSearchMode(false);
        this.searchInput.setHint("书名、作者、分类");
        TextView localTextView2 = null;
        localTextView2.setTextColor(Color.parseColor("#999999"));
        ((TextView)null).setTextColor(Color.parseColor("#ffffff"));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      break;
    case R.id.tv_popup_monthly:
      try
      {
        // The header is removed before switching to monthly mode because SuggestCompleteTask only
        // adds it back while monthlyMode is false.
        this.searchList.removeHeaderView(this.resultHeader);
        this.searchInput.setHint("输入书名或作者名");
        switchSearchMode(true);
        TextView localTextView1 = null;
        localTextView1.setTextColor(Color.parseColor("#ffffff"));
        ((TextView)null).setTextColor(Color.parseColor("#999999"));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      break;
    // Tag layouts one to three open suggestKeywords entries 0 to 2.
    case R.id.ll_search_tag:
      openSuggestTarget(0);
      break;
    case R.id.ll_search_tag2:
      openSuggestTarget(1);
      break;
    case R.id.ll_search_tag3:
      openSuggestTarget(2);
      break;
    default:
      break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  private void openSuggestTarget(int paramInt)
  {
    // Opens a screen by the entry's tag: "cat" opens a web view with the entry's url plus platform
    // and version parameters, "tag" the tag list and "bookauthor" the author's books, the last two
    // flagged fromSearch; any other tag does nothing. SuggestCompleteTask shows as many tag
    // layouts as it has entries, from one to three.
    if (this.suggestKeywords.get(paramInt).getTag().equals("cat"))
    {
      startActivity(H5BaseWebViewActivity.buildIntent(this, this.suggestKeywords.get(paramInt).getMajor(), this.suggestKeywords.get(paramInt).getUrl() + "&platform=android&version=1"));
    }
    else if (this.suggestKeywords.get(paramInt).getTag().equals("tag"))
    {
      Intent intent = BookTagListActivity.createIntent(this, this.suggestKeywords.get(paramInt).getText());
      intent.putExtra("fromSearch", true);
      startActivity(intent);
    }
    else if (this.suggestKeywords.get(paramInt).getTag().equals("bookauthor"))
    {
      Intent intent = AuthorBooksActivity.newIntent(this, this.suggestKeywords.get(paramInt).getText());
      intent.putExtra("fromSearch", true);
      startActivity(intent);
    }
  }

  private void switchSearchMode(boolean paramBoolean)
  {
    // Sets monthlyMode and reruns SearchResultTask with the current keyword without going through
    // doSearch, so the history is left alone and no loading state is shown; the hot keyword
    // container is hidden in both modes.
    try
    {
      if (paramBoolean)
      {
        this.monthlyMode = true;
        this.hotKeywordContainer.setVisibility(View.GONE);
      }
      else
      {
        this.monthlyMode = false;
        this.hotKeywordContainer.setVisibility(View.GONE);
      }
      if (this.keyword != null)
        new AddBookSearchActivity.SearchResultTask().start(new String[] { this.keyword });
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  final void hideInput()
  {
    // Hides the focus view and removes focus, gets the input method manager on first use, closes
    // the keyboard for the input's window and sets the soft input state to hidden, replacing the
    // always-visible state onCreate asked for.
    this.focusView.setVisibility(View.GONE);
    this.searchInput.clearFocus();
    if (this.inputMethodManager == null)
      this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    this.inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  private void showState(int paramInt)
  {
    // 0 loading, 1 results shown, 2 everything hidden after a failed search, 3 the empty layout;
    // other values do nothing. Only state 1 starts another request, a SuggestCompleteTask for the
    // keyword.
    switch (paramInt)
    {
    case 0:
      this.loadingView.setVisibility(View.VISIBLE);
      this.emptyLayout.setVisibility(View.GONE);
      this.searchList.setVisibility(View.GONE);
      return;
    case 1:
      this.loadingView.setVisibility(View.GONE);
      this.emptyLayout.setVisibility(View.GONE);
      this.searchList.setVisibility(View.VISIBLE);
      if (this.keyword == null)
        return;
      new AddBookSearchActivity.SuggestCompleteTask().start(new String[] { this.keyword });
      return;
    case 2:
      this.loadingView.setVisibility(View.GONE);
      this.emptyLayout.setVisibility(View.GONE);
      this.searchList.setVisibility(View.GONE);
      return;
    case 3:
      this.loadingView.setVisibility(View.GONE);
      this.emptyLayout.setVisibility(View.VISIBLE);
      // The monthly empty layout shows when either the launch flag or the current mode is monthly;
      // otherwise the general one.
      if ((!this.monthSearch) && (!this.monthlyMode))
      {
        this.monthlyNoResult.setVisibility(View.GONE);
        this.allNoResult.setVisibility(View.VISIBLE);
      }
      else
      {
        this.monthlyNoResult.setVisibility(View.VISIBLE);
        this.allNoResult.setVisibility(View.GONE);
      }
      this.searchList.setVisibility(View.GONE);
      return;
    default:
      return;
    }
  }

  public void onBackPressed()
  {
    // Back first closes an open suggestion drop-down and only leaves the screen when none is
    // shown.
    if (this.searchPromptList.getVisibility() == View.VISIBLE)
    {
      this.searchPromptList.setVisibility(View.GONE);
      return;
    }
    super.onBackPressed();
  }

  protected void onDestroy()
  {
    this.monthlyMode = false;
    super.onDestroy();
  }

  /**
   * Drop-down adapter: suggestions holds the texts shown and clicked and is replaced in
   * publishResults; suggestBeans keeps the full completion objects from the last query.
   */
  public final class SearchPromptAdapter extends BaseAdapter
    implements AdapterView.OnItemClickListener, Filterable
  {
    private PromptFilter promptFilter;
    private List<String> suggestions = new ArrayList();
    private List<SuggestCompleteRoot.KeywordsBean> suggestBeans = new ArrayList();

    public SearchPromptAdapter()
    {
    }

    public final int getCount()
    {
      return this.suggestions.size();
    }

    public final Object getItem(int paramInt)
    {
      if ((paramInt >= 0) && (paramInt < this.suggestions.size()))
        return this.suggestions.get(paramInt);
      return null;
    }

    public final long getItemId(int paramInt)
    {
      return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      // A new row is inflated for every position and paramView is not reused. Binding a valid row
      // also hides the empty layout, searchTag and leftSearchGenderTag, leaving the label.
      View view = AddBookSearchActivity.this.getLayoutInflater().inflate(R.layout.list_item_search_prompt, paramViewGroup, false);
      AddBookSearchActivity.SearchPromptAdapter.ViewHolder holder = new AddBookSearchActivity.SearchPromptAdapter.ViewHolder(view);
      if (paramInt >= 0)
      {
        try
        {
          if (paramInt < this.suggestions.size())
          {
            AddBookSearchActivity.this.emptyLayout.setVisibility(View.GONE);
            holder.label.setText(this.suggestions.get(paramInt));
            holder.searchTag.setVisibility(View.GONE);
            holder.leftSearchGenderTag.setVisibility(View.GONE);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      return view;
    }

    public final Filter getFilter()
    {
      // Created once per adapter and then returned on every call.
      if (this.promptFilter == null)
        this.promptFilter = new AddBookSearchActivity.SearchPromptAdapter.PromptFilter();
      return this.promptFilter;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
      try
      {
        // Hides the drop-down first, then searches the clicked text if the position is in range;
        // any exception is printed and ignored.
        AddBookSearchActivity.this.searchPromptList.setVisibility(View.GONE);
        if ((paramInt >= 0) && (paramInt < this.suggestions.size()))
        {
          String str = this.suggestions.get(paramInt);
          AddBookSearchActivity.this.searchWord(str);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    final class PromptFilter extends Filter
    {
      private PromptFilter()
      {
      }

      protected final Filter.FilterResults performFiltering(CharSequence paramCharSequence)
      {
        // Runs on the Filter's worker thread, so the completion request here does not block the
        // UI. Example: input and filter text "ab" with completions x and y give [x, y, "ab", "ab"]
        // with count 4; empty input or a failed request leaves only the two trailing entries.
        String input = AddBookSearchActivity.this.searchInput.getText().toString();
        ArrayList results = new ArrayList();
        ArrayList suggestionTexts = new ArrayList();
        // The last two entries carry the queried input and the filter text
        results.add(input);
        results.add(paramCharSequence.toString());
        if (!TextUtils.isEmpty(input))
          try
          {
            ApiClient.init();
            SuggestCompleteRoot root = ApiClient.getInstance().getSuggestComplete(input);
            if (AddBookSearchActivity.SearchPromptAdapter.this.suggestBeans.size() > 1)
              AddBookSearchActivity.SearchPromptAdapter.this.suggestBeans.clear();
            AddBookSearchActivity.SearchPromptAdapter.this.suggestBeans = root.getKeywords();
            for (int j = 0; j < AddBookSearchActivity.SearchPromptAdapter.this.suggestBeans.size(); j++)
              suggestionTexts.add(AddBookSearchActivity.SearchPromptAdapter.this.suggestBeans.get(j).getText());
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        // Inserting at 0 keeps the completions ahead of the two trailing entries that
        // publishResults reads back from the end.
        results.addAll(0, suggestionTexts);
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = results;
        filterResults.count = results.size();
        return filterResults;
      }

      protected final void publishResults(CharSequence paramCharSequence, Filter.FilterResults paramFilterResults)
      {
        // Runs on the UI thread. The entry at i-2 is the input as it was queried; the set is
        // dropped as stale when the input now differs from it and it also differs from
        // lastSearched. Example: "ab" was queried, the user has since typed "abc" and lastSearched
        // is null, so nothing is shown; if the input is still "ab", x and y are shown.
        List results = (List)paramFilterResults.values;
        if (results != null)
        {
          int i = results.size();
          if (i >= 2)
          {
            String str = (String)results.get(i - 2);
            boolean bool = (!AddBookSearchActivity.this.searchInput.getText().toString().equals(str)) && (!str.equals(AddBookSearchActivity.this.lastSearched));
            // subList keeps only the completions before the two trailing entries; when i is 2
            // there are none.
            List keptSuggestions = ((i > 2) && (!bool)) ? results.subList(0, i - 2) : new ArrayList();
            AddBookSearchActivity.SearchPromptAdapter.this.suggestions = keptSuggestions;
            // An empty list invalidates the adapter and hides the drop-down; otherwise rows are
            // refreshed and it is shown.
            if (AddBookSearchActivity.SearchPromptAdapter.this.suggestions.isEmpty())
              AddBookSearchActivity.SearchPromptAdapter.this.notifyDataSetInvalidated();
            else
              AddBookSearchActivity.SearchPromptAdapter.this.notifyDataSetChanged();
            AddBookSearchActivity.this.searchPromptList.setVisibility(AddBookSearchActivity.SearchPromptAdapter.this.suggestions.isEmpty() ? View.GONE : View.VISIBLE);
          }
        }
      }
    }

    /**
     * Its four fields are set by ButterKnife.inject through the ViewInjector class for this
     * holder, which throws when any of the ids is missing from the row layout.
     */
    class ViewHolder
    {

      @InjectView(R.id.search_prompt_list_item)
      TextView label;

      @InjectView(R.id.iv_search_tag)
      ImageView searchTag;

      @InjectView(R.id.iv_search_result_tag)
      ImageView leftSearchTag;

      @InjectView(R.id.iv_search_gender_tag)
      ImageView leftSearchGenderTag;

      ViewHolder(View paramView)
      {
        ButterKnife.inject(this, paramView);
      }
    }
  }

  /**
   * Reads the activity's searchHistory directly, so doSearch and clearSearchHistory must notify it
   * after they change the list.
   */
  public final class SearchHistoryAdapter extends BaseAdapter
    implements AdapterView.OnItemClickListener
  {
    public SearchHistoryAdapter()
    {
    }

    public final int getCount()
    {
      return AddBookSearchActivity.this.searchHistory.size();
    }

    public final Object getItem(int paramInt)
    {
      return AddBookSearchActivity.this.searchHistory.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
      return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      View view = AddBookSearchActivity.this.getLayoutInflater().inflate(R.layout.list_item_search_history, paramViewGroup, false);
      AddBookSearchActivity.SearchHistoryAdapter.ViewHolder holder = new AddBookSearchActivity.SearchHistoryAdapter.ViewHolder(view);
      if ((paramInt >= 0) && (paramInt < AddBookSearchActivity.this.searchHistory.size()))
        holder.word.setText(AddBookSearchActivity.this.searchHistory.get(paramInt));
      return view;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
      // Picking a row runs searchWord, and doSearch then moves that word to the front of the
      // history.
      if ((paramInt >= 0) && (paramInt < AddBookSearchActivity.this.searchHistory.size()))
      {
        String str = AddBookSearchActivity.this.searchHistory.get(paramInt);
        AddBookSearchActivity.this.searchWord(str);
      }
    }

    class ViewHolder
    {

      @InjectView(R.id.search_history_item)
      TextView word;

      ViewHolder(View paramView)
      {
        ButterKnife.inject(this, paramView);
      }
    }
  }

  /**
   * Fetches the hot book list when onCreate's launch check fails. A null result, including any
   * throwable from the request, shows a toast; otherwise each word becomes an AutoFlowView.Word
   * with show 0, the book name and book id, the list is handed on under "search_hotword.txt", and
   * the flow view gets the words and its click listeners.
   */
  final class HotKeywordTask extends BaseAsyncTask
  {
    final AddBookSearchActivity activity = AddBookSearchActivity.this;

    private HotKeywordTask()
    {
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      return fetchHotKeywords();
    }

    protected final void onPostExecute(Object paramObject)
    {
      HotKeywordResult result = (HotKeywordResult)paramObject;
      try
      {
        if (result != null)
        {
          ArrayList words = new ArrayList();
          HotKeywordResult.Word[] arrayOfWord = result.getNewHotWords();
          int i = arrayOfWord.length;
          for (int j = 0; j < i; j++)
          {
            HotKeywordResult.Word hotWord = arrayOfWord[j];
            AutoFlowView.Word word = new AutoFlowView.Word();
            word.show = 0;
            word.content = hotWord.getBookName();
            word.bookId = hotWord.getBookId();
            words.add(word);
          }
          com.arcsoft.hpay100.b.c.a(words, AppConstants.cacheDir, "search_hotword.txt");
          AddBookSearchActivity.this.hotKeywordContainer.setVisibility(View.GONE);
          AddBookSearchActivity.this.hotFlowView.setHotWords(result.getNewHotWords());
          AddBookSearchActivity.this.hotFlowView.setOnItemClickListener(new NestedWordFlowListener(this));
          AddBookSearchActivity.this.changeButton.setOnClickListener(new NestedRefreshClickListener(this));
          return;
        }
        ActivityStack.showToast(AddBookSearchActivity.this, "网络不给力！");
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    private HotKeywordResult fetchHotKeywords()
    {
      HotKeywordResult result;
      try
      {
        result = ApiClient.getApi().getHotKeywords();
      }
      catch (Throwable e)
      {
        e.printStackTrace();
        result = null;
      }
      return result;
    }
  }

  /**
   * Same search as SearchResultTask, but onPreExecute, after the parent's updateInputState(false),
   * stores the input text in lastSearched, which publishResults uses to keep suggestions for that
   * text.
   */
  final class RecordedSearchTask extends AddBookSearchActivity.SearchResultTask
  {
    private RecordedSearchTask()
    {
      super();
    }

    protected final void onPostExecute(Object paramObject)
    {
      super.showResults((List)paramObject);
    }

    protected final void onPreExecute()
    {
      super.onPreExecute();
      AddBookSearchActivity.this.lastSearched = AddBookSearchActivity.this.searchInput.getText().toString();
    }

    @Override
    protected final void showResults(List<BookSummary> paramList)
    {
      super.showResults(paramList);
    }
  }

  /**
   * Started by showState(1) after a non-empty result; fetchSuggestions returns null on any
   * exception, and a null root changes nothing.
   */
  final class SuggestCompleteTask extends BaseAsyncTask
  {
    private SuggestCompleteTask()
    {
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      return fetchSuggestions((String[])paramArrayOfObject);
    }

    protected final void onPostExecute(Object paramObject)
    {
      SuggestCompleteRoot root = (SuggestCompleteRoot)paramObject;
      if (root != null)
      {
        try
        {
          List keywords = root.getKeywords();
          if (AddBookSearchActivity.this.suggestKeywords.size() > 0)
            AddBookSearchActivity.this.suggestKeywords.clear();
          for (int i = 0; i < keywords.size(); i++)
          {
            // Only entries tagged "cat", "tag" or "bookauthor" are kept, the three tags
            // openSuggestTarget handles.
            String tag = ((SuggestCompleteRoot.KeywordsBean)keywords.get(i)).getTag();
            if ((tag.equals("cat")) || (tag.equals("tag")) || (tag.equals("bookauthor")))
              AddBookSearchActivity.this.suggestKeywords.add((SuggestCompleteRoot.KeywordsBean)keywords.get(i));
          }
          if ((AddBookSearchActivity.this.suggestKeywords.size() > 0) && (!AddBookSearchActivity.this.monthlyMode))
          {
            try
            {
              // Removing before adding keeps the header attached once, since each search with
              // suggestions passes here again.
              AddBookSearchActivity.this.searchList.removeHeaderView(AddBookSearchActivity.this.resultHeader);
              AddBookSearchActivity.this.searchList.addHeaderView(AddBookSearchActivity.this.resultHeader);
              // Four kept entries lose the second, leaving three for the three layouts: [A,B,C,D]
              // becomes [A,C,D]. Other counts are not trimmed, and five or more match none of the
              // branches below, so the layouts keep their previous state.
              if (AddBookSearchActivity.this.suggestKeywords.size() == 4)
                AddBookSearchActivity.this.suggestKeywords.remove(1);
              try
              {
                if ((AddBookSearchActivity.this.suggestKeywords != null) && (AddBookSearchActivity.this.suggestKeywords.size() > 0))
                {
                  if (AddBookSearchActivity.this.suggestKeywords.size() == 1)
                  {
                    AddBookSearchActivity.this.tagLayout.setVisibility(View.VISIBLE);
                    AddBookSearchActivity.this.tagLayout2.setVisibility(View.GONE);
                    AddBookSearchActivity.this.tagLayout3.setVisibility(View.GONE);
                    AddBookSearchActivity.this.tagText.setText(AddBookSearchActivity.this.suggestKeywords.get(0).getText());
                  }
                  else if (AddBookSearchActivity.this.suggestKeywords.size() == 2)
                  {
                    AddBookSearchActivity.this.tagLayout.setVisibility(View.VISIBLE);
                    AddBookSearchActivity.this.tagLayout2.setVisibility(View.VISIBLE);
                    AddBookSearchActivity.this.tagLayout3.setVisibility(View.GONE);
                    AddBookSearchActivity.this.tagText.setText(AddBookSearchActivity.this.suggestKeywords.get(0).getText());
                    AddBookSearchActivity.this.tagText2.setText(AddBookSearchActivity.this.suggestKeywords.get(1).getText());
                  }
                  else if (AddBookSearchActivity.this.suggestKeywords.size() == 3)
                  {
                    AddBookSearchActivity.this.tagLayout.setVisibility(View.VISIBLE);
                    AddBookSearchActivity.this.tagLayout2.setVisibility(View.VISIBLE);
                    AddBookSearchActivity.this.tagLayout3.setVisibility(View.VISIBLE);
                    AddBookSearchActivity.this.tagText.setText(AddBookSearchActivity.this.suggestKeywords.get(0).getText());
                    AddBookSearchActivity.this.tagText2.setText(AddBookSearchActivity.this.suggestKeywords.get(1).getText());
                    AddBookSearchActivity.this.tagText3.setText(AddBookSearchActivity.this.suggestKeywords.get(2).getText());
                  }
                }
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }

    private SuggestCompleteRoot fetchSuggestions(String[] paramArrayOfString)
    {
      SuggestCompleteRoot root = null;
      try
      {
        root = ApiClient.getApi().getSuggestComplete(paramArrayOfString[0]);
      }
      catch (Exception e)
      {
      }
      return root;
    }
  }

  /**
   * Base search task: onPreExecute calls updateInputState(false), doInBackground fetches through
   * fetchResults, and onPostExecute passes the list to showResults, which RecordedSearchTask
   * reuses.
   */
  class SearchResultTask extends BaseAsyncTask
  {
    final AddBookSearchActivity activity = AddBookSearchActivity.this;
    /**
     * Stays empty when keyword is null at result time, so tracking then reports an empty keyword.
     */
    private String searchKeyword = "";

    private SearchResultTask()
    {
    }

    protected Object doInBackground(Object[] paramArrayOfObject)
    {
      return fetchResults((String[])paramArrayOfObject);
    }

    protected void onPostExecute(Object paramObject)
    {
      showResults((List)paramObject);
    }

    protected void onPreExecute()
    {
      super.onPreExecute();
      AddBookSearchActivity.this.updateInputState(false);
    }

    private List<BookSummary> fetchResults(String[] paramArrayOfString)
    {
      try
      {
        // Mode 1 calls the monthly or the general search with the arguments 0 and 20, then puts a
        // non-null promotion entry from searchPrompt at index 0 ahead of the books. Other modes
        // use searchResults and return its book list. Any exception, or a null root, returns null,
        // which showResults treats as a failed search.
        if (AddBookSearchActivity.this.searchMode == 1)
        {
          List<BookSummary> books;
          if (AddBookSearchActivity.this.monthlyMode)
            books = ApiClient.getInstance().searchMonthly(paramArrayOfString[0], 0, 20);
          else
            books = ApiClient.getInstance().searchBooks(paramArrayOfString[0], 0, 20);
          SearchPromRoot promRoot = ApiClient.getInstance().searchPrompt(paramArrayOfString[0]);
          if ((promRoot != null) && (promRoot.getProm() != null))
            books.add(0, promRoot.getProm());
          return books;
        }
        SearchResultRoot resultRoot = ApiClient.getInstance().searchResults(paramArrayOfString[0]);
        if (resultRoot != null)
          return resultRoot.getBooks();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return null;
    }

    /**
     * Null means failure: state 2 and the search_failed toast. A non-empty list replaces the
     * adapter data, shows the list and starts SuggestCompleteTask through showState(1), and the
     * tracker gets false; an empty list shows the empty layout with the adapter left unchanged,
     * and the tracker gets true.
     */
    protected void showResults(List<BookSummary> paramList)
    {
      // The parent's post-execute step runs here because this class's onPostExecute is overridden
      // to call showResults instead of super.
      super.onPostExecute(paramList);
      AddBookSearchActivity.this.updateInputState(true);
      if (paramList != null)
      {
        if ((AddBookSearchActivity.this.resultAdapter != null) && (paramList.size() > 0))
        {
          try
          {
            AddBookSearchActivity.this.emptyLayout.setVisibility(View.GONE);
            AddBookSearchActivity.this.resultAdapter.setData(paramList);
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
        new Handler().post(new ScrollToTopRunnable(this));
        if (AddBookSearchActivity.this.keyword != null)
          this.searchKeyword = AddBookSearchActivity.this.keyword.replace("%", "");
        if (paramList.size() > 0)
        {
          AddBookSearchActivity.this.showState(1);
          SearchTracker.trackSearch(AddBookSearchActivity.this, this.searchKeyword, false, com.arcsoft.hpay100.b.c.c(AddBookSearchActivity.this, "0"));
        }
        else
        {
          AddBookSearchActivity.this.showState(3);
          SearchTracker.trackSearch(AddBookSearchActivity.this, this.searchKeyword, true, com.arcsoft.hpay100.b.c.c(AddBookSearchActivity.this, "1"));
        }
        return;
      }
      AddBookSearchActivity.this.showState(2);
      ActivityStack.showToastRes(AddBookSearchActivity.this, R.string.search_failed);
    }
  }

  /**
   * Fetches the second hot word list: each word goes both into a string array for the flow view
   * and into an AutoFlowView.Word with show 0, and the Word list is handed on under
   * "hot_search_hotword.txt" in the hot cache directory. A null result, including a failed
   * request, shows a toast instead.
   */
  final class SearchHotWordsTask extends BaseAsyncTask
  {
    final AddBookSearchActivity activity = AddBookSearchActivity.this;

    private SearchHotWordsTask()
    {
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      return fetchSearchHotWords();
    }

    protected final void onPostExecute(Object paramObject)
    {
      SearchHotWords hotWords = (SearchHotWords)paramObject;
      if (hotWords != null)
      {
        ArrayList words = new ArrayList();
        List hotWordList = hotWords.getSearchHotWords();
        String[] arrayOfString = new String[hotWordList.size()];
        for (int i = 0; i < hotWordList.size(); i++)
        {
          arrayOfString[i] = ((SearchHotWords.SearchHotWordsBean)hotWordList.get(i)).getWord();
          AutoFlowView.Word word = new AutoFlowView.Word();
          word.show = 0;
          word.content = ((SearchHotWords.SearchHotWordsBean)hotWordList.get(i)).getWord();
          words.add(word);
        }
        com.arcsoft.hpay100.b.c.a(words, AppConstants.hotCacheDir, "hot_search_hotword.txt");
        AddBookSearchActivity.this.newHotKeywordContainer.setVisibility(View.GONE);
        AddBookSearchActivity.this.newHotFlowView.setWords(arrayOfString);
        AddBookSearchActivity.this.newHotFlowView.setOnItemClickListener(new NestedFlowTextListener(this));
        return;
      }
      ActivityStack.showToast(AddBookSearchActivity.this, "网络不给力！");
    }

    private SearchHotWords fetchSearchHotWords()
    {
      SearchHotWords hotWords;
      try
      {
        hotWords = ApiClient.getInstance().getSearchHotWords();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        hotWords = null;
      }
      return hotWords;
    }
  }
}

/*
 * Runs a book search screen whose hits can be added to a new collection held statically by
 * UGCGuideEditBooksActivity and shared through getCollection. Typing feeds SearchPromptAdapter's
 * filter, which fetches autocomplete keywords off the UI thread and shows them in the prompt list
 * while promptEnabled is true. A search hides the prompt list and keyboard, shows the loading
 * state and starts a SearchBooksTask, or its PromptSearchTask subclass, which also records
 * lastKeyword. showResults then fills BookResultAdapter and picks the results, empty or
 * nothing-shown state. Rows whose book id is already in the collection are drawn as selected.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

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
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.arcsoft.hpay100.util.CheckUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.AutoCompleteRoot;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.model.SearchPromRoot;
import com.sollalix.zhuishushenqi.huawei.model.UGCNewCollection;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;
import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;
import com.sollalix.zhuishushenqi.huawei.widget.SearchFixListView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class UGCGuideAddBookActivity extends BaseActivity implements View.OnClickListener
{
  /**
   * Fetched on the first hideInput and reused afterwards.
   */
  private InputMethodManager inputMethodManager;
  /**
   * Trimmed text of the last search, or empty after the clean button; saved under "saved_keyword"
   * and restored in onCreate.
   */
  private String keyword;

  ListView resultList;
  SearchEditText searchInput;
  View searchButton;

  View cleanButton;
  private View loadingView;
  private View emptyView;
  private SearchFixListView promptList;
  private View focusView;
  /**
   * Input text when a PromptSearchTask started; publishResults accepts suggestions computed for
   * this text even after the input has changed.
   */
  String lastKeyword;
  /**
   * Starts true and is cleared once a search is chosen from the button or a prompt, which keeps
   * later filter results from showing the prompt list again.
   */
  boolean promptEnabled;
  /**
   * Created in onCreate before any search task can run, so showResults and setViewState can use it
   * without a null check.
   */
  UGCGuideAddBookActivity.BookResultAdapter resultAdapter;

  // 0: loading, 1: results, 2: nothing shown, 3: empty result
  private void showState(int paramInt)
  {
    // Values other than 0 to 3 return without touching any view.
    switch (paramInt)
    {
    default:
      return;
    case 0:
      this.loadingView.setVisibility(View.VISIBLE);
      this.emptyView.setVisibility(View.GONE);
      this.resultList.setVisibility(View.GONE);
      return;
    case 1:
      this.loadingView.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.GONE);
      this.resultList.setVisibility(View.VISIBLE);
      return;
    case 2:
      this.loadingView.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.GONE);
      this.resultList.setVisibility(View.GONE);
      return;
    case 3:
    }
    // Case 3 is empty, so it leaves the switch and reaches these lines, which only it can reach,
    // since every other case returns.
    this.loadingView.setVisibility(View.GONE);
    this.emptyView.setVisibility(View.VISIBLE);
    this.resultList.setVisibility(View.GONE);
  }

  private void showInput()
  {
    this.focusView.setVisibility(View.VISIBLE);
    // Keeps the keyboard shown and lets the window resize around it while the user types.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    this.searchInput.requestFocus();
  }

  private void hideInput()
  {
    this.focusView.setVisibility(View.GONE);
    this.searchInput.clearFocus();
    if (this.inputMethodManager == null)
      this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    this.inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
    // Also sets the window's mode to hidden so the keyboard does not come back.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    if (this.keyword != null)
      outState.putString("saved_keyword", this.keyword);
  }

  private void search(boolean withPrompt)
  {
    // Hides prompts and keyboard before querying, so the loading state is not covered while the
    // task runs.
    this.promptList.setVisibility(View.GONE);
    this.keyword = this.searchInput.getText().toString().trim();
    this.hideInput();
    // The search only starts when this check passes; otherwise the network-unconnected toast shows
    // and the visible state is left as it was.
    if (com.arcsoft.hpay100.b.c.u(this))
    {
      this.showState(0);
      // true runs PromptSearchTask, which also stores lastKeyword; false runs the plain
      // SearchBooksTask.
      if (withPrompt)
        new PromptSearchTask().start(new String[] { this.keyword });
      else
      {
        new SearchBooksTask().start(new String[] { this.keyword });
      }
    }
    else
    {
      ActivityStack.showToastRes(this, R.string.network_unconnected);
    }
  }

  /**
   * Gives code outside the class a way to run the private search.
   */
  static void search(UGCGuideAddBookActivity activity, boolean withPrompt)
  {
    activity.search(withPrompt);
  }

  /**
   * The search button works with text in the input; the clean button shows while it has focus.
   */
  static void onInputChanged(UGCGuideAddBookActivity activity, boolean hasText)
  {
    activity.searchButton.setEnabled(hasText);
    activity.cleanButton.setVisibility(hasText && activity.searchInput.isFocused() ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Adds the result at position to the list being made.
   */
  static void setViewState(UGCGuideAddBookActivity activity, int position)
  {
    // The cast assumes the adapter holds BookSummary items, as showResults fills it with them.
    BookSummary book = (BookSummary) activity.resultAdapter.getItem(position);
    activity.getCollection().addBook(book);
    book.setSelected(true);
  }

  private UGCNewCollection getCollection()
  {
    // Static and shared with UGCGuideEditBooksActivity, so books added here are seen there.
    return UGCGuideEditBooksActivity.collection;
  }

  @Override
  public void onBackPressed()
  {
    boolean promptShown;
    // Back first closes an open prompt list; only a second press leaves the screen.
    if (this.promptList.getVisibility() == View.VISIBLE)
      promptShown = true;
    else
      promptShown = false;
    if (promptShown)
      this.promptList.setVisibility(View.GONE);
    else
      super.onBackPressed();
  }

  @Override
  public void onClick(View paramView)
  {
    NBSEventTraceEngine.onClickEventEnter(paramView, this);
    switch (paramView.getId())
    {
    case R.id.back:
      hideInput();
      finish();
      break;
    // search already hides the keyboard; clearing promptEnabled afterwards stops filter results
    // that arrive late from reopening the prompt list.
    case R.id.search_input_search:
      search(true);
      hideInput();
      this.promptEnabled = false;
      break;
    case R.id.search_input_clean:
      // Clears both the stored keyword and the field, then reopens the keyboard for new input.
      this.keyword = "";
      this.searchInput.setTextByCode(this.keyword);
      showInput();
      break;
    default:
      break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    // Injection runs right after setContentView so annotated views exist before the lookups below.
    ButterKnife.inject(this);
    LayoutInflater inflater = LayoutInflater.from(this);
    View actionBar = inflater.inflate(R.layout.ab_search, null, false);
    actionBar.findViewById(R.id.back).setOnClickListener(this);
    setCustomActionBar(actionBar);
    findViewById(R.id.select_word_layout).setVisibility(View.GONE);
    promptEnabled = true;
    SearchPromptAdapter promptAdapter = new SearchPromptAdapter();
    promptList = ((SearchFixListView)findViewById(R.id.search_prompt_list));
    promptList.setAdapter(promptAdapter);
    promptList.setOnItemClickListener(promptAdapter);
    // The input and its buttons live in the custom action bar, so they are looked up on that view,
    // not on the activity layout.
    searchInput = (SearchEditText) actionBar.findViewById(R.id.search_input_edit);
    searchInput.setOnUserInputListener(new  UGCGuideSearchListener(this,promptAdapter));
    searchButton = actionBar.findViewById(R.id.search_input_search);
    cleanButton = actionBar.findViewById(R.id.search_input_clean);
    loadingView = findViewById(R.id.pb_loading);
    emptyView = findViewById(R.id.search_empty_layout);
    focusView = findViewById(R.id.focusable);
    findViewById(R.id.search_empty_add).setVisibility(View.GONE);
    searchButton.setOnClickListener(this);
    cleanButton.setOnClickListener(this);
    // Disabled until text is entered; onInputChanged and showResults enable it.
    searchButton.setEnabled(false);
    resultList = ((ListView)findViewById(R.id.search_list));

    resultAdapter = new UGCGuideAddBookActivity.BookResultAdapter(inflater);
    resultList.setAdapter(resultAdapter);
    // Restores the keyword before the text watcher below is added, so that watcher does not see
    // the restored text.
    if (savedInstanceState != null)
    {
      this.keyword = savedInstanceState.getString("saved_keyword");
      if (this.keyword != null)
        this.searchInput.setTextByCode(this.keyword);
    }
    this.searchInput.setOnEditorActionListener(new  UGCGuideEditorActionListener(this));
    this.searchInput.addTextChangedListener(new UGCGuideSearchTextWatcher(this));
    this.searchInput.setOnFocusChangeListener(new UGCGuideFocusChangeListener(this));
    showInput();
  }

  /**
   * Lists search hits and marks those already in the shared collection as selected.
   */
  public final class BookResultAdapter extends BaseListAdapter
  {
    final UGCGuideAddBookActivity activity = UGCGuideAddBookActivity.this;
    /**
     * Taken once when the adapter is built, from the collection held at that time.
     */
    private final List<BookSummary> books = getCollection().getBooks();

    public BookResultAdapter(LayoutInflater paramLayoutInflater)
    {
      super(paramLayoutInflater, R.layout.ugcbook_add_search_result);
    }

    @Override
    protected final void bindRow(int paramInt, Object paramObject)
    {

      BookSummary book =  (BookSummary)paramObject;
      // For each collection book with the same id, the item at this position is added through
      // addBook and marked selected, so it renders as added.
      if (this.books != null)
        for (BookSummary summary : this.books)
        {
          if (!summary.getId().equals(book.getId()))
            continue;
          if ((paramInt >= 0) && (paramInt < UGCGuideAddBookActivity.this.resultAdapter.getCount()))
          {
            BookSummary item = (BookSummary) UGCGuideAddBookActivity.this.resultAdapter.getItem(paramInt);
            getCollection().addBook(item);
            item.setSelected(true);
          }
        }
      try
      {
        findView(0, CoverView.class).setImageUrl(book.getFullCover(), R.drawable.cover_default);
        setText(1, book.getTitle());
        // Example: 1200 followers, retention 35.27 and author A give "1200人气 |  35.3%读者留存  |  A著".
        setText(2, String.format("%d人气 |  %.1f%%读者留存  |  %s著", new Object[] { Integer.valueOf(book.getLatelyFollower()), Double.valueOf(book.getRetentionRatio()), book.getAuthor() }));
        setGone(3, TextUtils.isEmpty(book.getPromLink()));
        // Indexes follow getViewIds: 4 is the add button and 5 the added text, so selected rows
        // show the text instead of the button.
        if (book.isSelected())
        {
          setGone(4, true);
          setGone(5, false);
          return;
        }
        setGone(4, false);
        setGone(5, true);
        return;
      }
      catch (Throwable e)
      {
        e.printStackTrace();
      }
    }

    @Override
    protected final int[] getViewIds()
    {
      // Order matters: bindRow addresses these views by index 0 to 5.
      return new int[] { R.id.iv_cover, R.id.tv_title, R.id.tv_short_intro, R.id.prom_label, R.id.item_add_btn, R.id.item_add_text };
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      // A new click listener is made on each call with the current position, so a recycled row
      // never keeps an old row's position.
      View view = super.getView(paramInt, paramView, paramViewGroup);
      ((Button)view.findViewById(R.id.item_add_btn)).setOnClickListener(new UGCGuideBookRemoveClickListener(this,paramInt));
      bindView(paramInt, view, getItem(paramInt));
      return view;
    }
  }

  /**
   * Same search, but onPreExecute records lastKeyword first.
   */
  final class PromptSearchTask extends UGCGuideAddBookActivity.SearchBooksTask
  {
    private UGCGuideAddBookActivity owner;

    private PromptSearchTask()
    {
      super();
      owner = UGCGuideAddBookActivity.this;
    }

    @Override
    protected final void onPostExecute(Object paramObject)
    {
      super.showResults((List)paramObject);
    }

    @Override
    protected final void onPreExecute()
    {
      super.onPreExecute();
      // Reads the raw, untrimmed input, so matching in publishResults compares against the text as
      // typed.
      owner.lastKeyword = owner.searchInput.getText().toString();
    }

    @Override
    protected final void showResults(List<BookSummary> paramList)
    {
      super.showResults(paramList);
    }
  }

   /**
    * Runs searchBooks on the background thread and hands the list to showResults, with buttons
    * disabled while it runs.
    */
   class SearchBooksTask extends BaseAsyncTask
  {
    final UGCGuideAddBookActivity activity = UGCGuideAddBookActivity.this;

    @Override
    protected Object doInBackground(Object[] params)
    {
      return searchBooks((String[])params);
    }

    @Override
    protected void onPostExecute(Object paramObject)
    {
      showResults((List)paramObject);
    }

    @Override
    protected void onPreExecute()
    {
      super.onPreExecute();
      // Stops a second search from starting while this one runs; showResults enables both buttons
      // again.
      UGCGuideAddBookActivity.this.searchButton.setEnabled(false);
      UGCGuideAddBookActivity.this.cleanButton.setEnabled(false);
      UGCGuideAddBookActivity.this.cleanButton.setVisibility(View.INVISIBLE);
    }

    private List<BookSummary> searchBooks(String[] params)
    {
      try
      {
        // Both calls use the same keyword; a promotion, if returned, goes first in the list.
        List books = ApiClient.getApi().searchBooks(params[0]);
        SearchPromRoot promRoot = ApiClient.getApi().getSearchProm(params[0]);
        if ((promRoot != null) && (promRoot.getProm() != null))
          books.add(0, promRoot.getProm());
        return books;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Any failure returns null, which showResults treats as a failed search.
      return null;
    }

    protected void showResults(List<BookSummary> paramList)
    {
      // Calls BaseAsyncTask's onPostExecute, which the overrides in this task bypass, so its work
      // still happens.
      super.onPostExecute(paramList);
      UGCGuideAddBookActivity.this.searchButton.setEnabled(true);
      UGCGuideAddBookActivity.this.cleanButton.setEnabled(true);
      // The clean button only shows while the input has focus.
      if (UGCGuideAddBookActivity.this.searchInput.isFocused())
      {
         UGCGuideAddBookActivity.this.cleanButton.setVisibility(View.VISIBLE);
      }
      else
      {
         UGCGuideAddBookActivity.this.cleanButton.setVisibility(View.INVISIBLE);
      }
      if (paramList != null)
      {

        resultAdapter.setItems(paramList);
        // Posted so it runs after the list has taken the new items.
        new Handler().post(new UGCGuideResetSelectionRunnable(this));
        // Example: promotion plus three hits gives size 4 and state 1; an empty list gives state
        // 3.
        if (paramList.size() > 0)
        {
          UGCGuideAddBookActivity.this.showState(1);
          return;
        }
        UGCGuideAddBookActivity.this.showState(3);
        return;
      }
      // A null list means the request failed: nothing is shown and a failure toast appears.
      UGCGuideAddBookActivity.this.showState(2);
      ActivityStack.showToastRes(UGCGuideAddBookActivity.this, R.string.search_failed);
    }
  }

  /**
   * Feeds keyword suggestions into the prompt list; a click on one runs a search for it.
   */
  public final class SearchPromptAdapter extends BaseAdapter
          implements AdapterView.OnItemClickListener, Filterable
  {
    /**
     * Made on the first getFilter and reused.
     */
    private UGCGuideAddBookActivity.SearchPromptAdapter.PromptFilter filter;
    /**
     * Replaced wholesale by publishResults, never changed in place.
     */
    private List<String> items = new ArrayList();

    public SearchPromptAdapter()
    {
    }

    @Override
    public final int getCount()
    {
      return this.items.size();
    }

    @Override
    public final Filter getFilter()
    {
      if (this.filter == null)
      {
        this.filter =new PromptFilter();
      }
      return this.filter;
    }

    @Override
    public final Object getItem(int paramInt)
    {
      if ((paramInt >= 0) && (paramInt < this.items.size()))
        return this.items.get(paramInt);
      return null;
    }

    @Override
    public final long getItemId(int paramInt)
    {
      return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      // Inflates a fresh row on each call and does not reuse paramView.
      View view = getLayoutInflater().inflate(R.layout.list_item_search_prompt, paramViewGroup, false);
      ViewHolder holder = new ViewHolder(view);
      if ((paramInt >= 0) && (paramInt < this.items.size()))
        holder.label.setText(this.items.get(paramInt));
      return view;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
      promptList.setVisibility(View.GONE);
      if ((paramInt >= 0) && (paramInt < this.items.size()))
      {
         String keyword = this.items.get(paramInt);
        // Sets the text from code, then search(false) reads it, so the chosen keyword is what gets
        // searched.
        searchInput.setTextByCode(keyword);
       search(false);
        // Cleared after the search so later filter results keep the prompt list hidden.
        promptEnabled = false;
      }
    }

    class ViewHolder
    {
      @InjectView(R.id.search_prompt_list_item)
      TextView label;

      ViewHolder(View paramView)
      {
        ButterKnife.inject(this, paramView);
      }
    }

     final class  PromptFilter extends Filter
    {
      private SearchPromptAdapter owner;

      private PromptFilter()
      {
        owner = SearchPromptAdapter.this;
      }

      @Override
      protected final Filter.FilterResults performFiltering(CharSequence constraint)
      {
        // Reads the input as it is now, which can differ from the constraint passed in.
        String input = owner.getActivity().searchInput.getText().toString();
        List dataList = new ArrayList();
        // The input and the constraint are always the last two entries; publishResults relies on
        // this.
        dataList.add(input);
        dataList.add(constraint.toString());
        // With empty input no request is made and the list holds only those two entries.
        if (!TextUtils.isEmpty(input))
        {
          AutoCompleteRoot root = null;
          try
          {
            ApiClient.getInstance();
            root = ApiClient.getApi().getAutoComplete(input);
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          // Keywords go in front. Example: input "ab", constraint "ab" and keywords [abc, abd]
          // give [abc, abd, ab, ab], count 4.
          if ((root != null) && (root.getKeywords() != null))
            dataList.addAll(0, root.getKeywords());
        }

        FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = dataList;
        filterResults.count = dataList.size();
        return filterResults;
      }

      @Override
      protected final void publishResults(CharSequence paramCharSequence, Filter.FilterResults paramFilterResults)
      {
        List results = (List)paramFilterResults.values;
        if (results != null)
        {
          // Fewer than two entries leaves the prompt list as it was.
          int i = results.size();
          if (i >= 2)
          {
            // the last two entries are the input at filtering time and the constraint
            String str = (String)results.get(i - 2);
            List suggestions;
            // Suggestions are kept only when there are any and the input seen during filtering
            // still matches the field or equals lastKeyword; with [abc, abd, ab, ab] and field
            // "ab", items become [abc, abd].
            if ((i > 2) && ((this.owner.getActivity().searchInput.getText().toString().equals(str)) || (str.equals(this.owner.getActivity().lastKeyword))))
              suggestions = results.subList(0, i - 2);
            else
              suggestions = new ArrayList();
            // subList gives a view backed by the results list, not a copy.
            this.owner.items = suggestions;
            // An empty list invalidates the data; a non-empty one refreshes it.
            if (this.owner.items.isEmpty())
              this.owner.notifyDataSetInvalidated();
            else
              this.owner.notifyDataSetChanged();
            // Shown only with suggestions and while promptEnabled is still true.
            promptList.setVisibility((this.owner.items.isEmpty()) || (!promptEnabled) ? View.GONE : View.VISIBLE);
          }
        }
      }
    }

    /**
     * Lets PromptFilter reach the activity's input and lastKeyword through its owner.
     */
    final UGCGuideAddBookActivity getActivity()
    {
      return UGCGuideAddBookActivity.this;
    }
  }
}

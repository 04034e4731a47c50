/*
 * Shows book categories in three tables, one each for the male, female and press groups. onCreate
 * binds the loading, content and error views and calls loadCategories, which shows loading and
 * starts two background tasks. LoadCategoryTask fetches the category lists; on a good reply it
 * shows content and fills each table through addCategoryItems, and otherwise it shows the error
 * view, whose click runs loadCategories again. LoadCategoryLevelTask only hands a good
 * category-level reply, with a cache path and file name, to a helper and never changes the screen.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.arcsoft.hpay100.util.CheckUtil;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.CategoryLevelRoot;
import com.sollalix.zhuishushenqi.huawei.model.CategoryRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

public class BookCategoryActivity
  extends BaseActivity
{
  private View contentView;
  private View errorView;
  private View loadingView;
  
  /**
   * Lays one group's categories out three per row in the table chosen by group, each as a vertical
   * name-over-count cell of the given size whose click listener gets the group and name. rowCount
   * counts only the rows made in this call, so each group's first row gets no top margin.
   */
  private void addCategoryItems(int itemWidth, int itemHeight, CategoryRoot.Category[] categories, String group)
  {
    TableRow row = null;
    TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    int background = UserSession.resolveAttribute(this, R.attr.audiobookCategoryItemSelector);
    TableLayout table = null;
    int rowCount = 0;
    for (int n = 0; n < categories.length; n++)
    {
      CategoryRoot.Category category = categories[n];
      String name = category.getName();
      int bookCount = category.getBookCount();
      // Only the keys male, female and press pick a table; the lookup repeats for every item even
      // though the result depends only on group.
      switch (group)
      {
      case "male": 
        table = (TableLayout)findViewById(R.id.tags_layout_boy);
        break;
      case "female": 
        table = (TableLayout)findViewById(R.id.tags_layout_girl);
        break;
      case "press": 
        table = (TableLayout)findViewById(R.id.tags_layout_press);
        break;
      default: 
        break;
      }
      // three items per row
      if (n % 3 == 0)
      {
        row = new TableRow(this);
        table.addView(row, rowParams);
        rowCount++;
      }
      TableRow.LayoutParams itemParams = new TableRow.LayoutParams(itemWidth, itemHeight);
      // Negative margins make neighbouring cells overlap by one pixel: the middle column overlaps
      // both side neighbours, and rows after the first also overlap the row above. For example, n
      // = 4 is in row 2, column 1, so it gets margins (-1, -1, -1, 0).
      if (rowCount == 1)
      {
        if (n % 3 == 1) {
          itemParams.setMargins(-1, 0, -1, 0);
        } else {
          itemParams.setMargins(0, 0, 0, 0);
        }
      }
      else if (n % 3 == 1)
      {
        itemParams.setMargins(-1, -1, -1, 0);
      }
      else
      {
        itemParams.setMargins(0, -1, 0, 0);
      }
      LinearLayout item = new LinearLayout(this);
      item.setOrientation(LinearLayout.VERTICAL);
      item.setGravity(Gravity.CENTER);
      item.setBackgroundResource(background);
      item.setOnClickListener(new CategoryItemClickListener(this, group, name));
      TextView nameView = new TextView(this);
      nameView.setText(name);
      nameView.setGravity(Gravity.CENTER_HORIZONTAL);
      nameView.setTextAppearance(this, R.style.book_category_item_large);
      item.addView(nameView, textParams);
      TextView countView = new TextView(this);
      // Shows the count followed by the unit 本, so 12 becomes "12 本".
      countView.setText(bookCount + " 本");
      countView.setGravity(Gravity.CENTER_HORIZONTAL);
      countView.setTextAppearance(this, R.style.book_category_item_small);
      item.addView(countView, textParams);
      // row is never null here because n = 0 always creates a row before the first cell is added.
      row.addView(item, itemParams);
    }
  }
  
  public static Intent createIntent(Context context)
  {
    IntentBuilder builder = new IntentBuilder().setTarget(context, BookCategoryActivity.class);
    return builder.getIntent();
  }
  
  /**
   * Both tasks start together with empty arguments and run independently; only LoadCategoryTask
   * moves the screen out of the loading state.
   */
  final void loadCategories()
  {
    showState(0);
    String[] args = new String[0];
    new LoadCategoryTask().start(args);
    String[] levelArgs = new String[0];
    new LoadCategoryLevelTask().start(levelArgs);
  }
  
  // 0 = loading, 1 = content, 2 = error
  private void showState(int state)
  {
    // Any other value returns without touching visibility.
    switch (state)
    {
    default: 
      return;
    case 0: 
      contentView.setVisibility(View.GONE);
      loadingView.setVisibility(View.VISIBLE);
      errorView.setVisibility(View.GONE);
      return;
    case 1: 
      contentView.setVisibility(View.VISIBLE);
      loadingView.setVisibility(View.GONE);
      errorView.setVisibility(View.GONE);
      return;
    case 2: 
      contentView.setVisibility(View.GONE);
      loadingView.setVisibility(View.GONE);
      errorView.setVisibility(View.VISIBLE);
      return;
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_book_category_root);
    setTitleText(R.string.category_title);
    View view = findViewById(R.id.content_category);
    contentView = view;
    view = findViewById(R.id.content_loading_pb);
    loadingView = view;
    view = findViewById(R.id.content_load_error);
    errorView = view;
    view = errorView;
    // A retry re-runs the whole load, including the category-level task.
    View.OnClickListener retryListener = new View.OnClickListener()
    {
      public final void onClick(View clickedView)
      {
        loadCategories();
      }
    };
    view.setOnClickListener(retryListener);
    loadCategories();
  }
  
  /**
   * Fetches category-level data in the background without touching the UI.
   */
  final class LoadCategoryLevelTask
    extends BaseAsyncTask
  {
    private BookCategoryActivity activity;
    
    private LoadCategoryLevelTask()
    {
      super();
      BookCategoryActivity outer = BookCategoryActivity.this;
      activity = outer;
    }
    
    /**
     * Any exception from the API call is printed and turned into null, so callers see a failure
     * only as a null result.
     */
    private CategoryLevelRoot fetchCategoryLevel()
    {
      CategoryLevelRoot root;
      try
      {
        root = ApiClient.getInstance().getCategoryLevelRoot();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        root = null;
      }
      return root;
    }
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
      return fetchCategoryLevel();
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
      CategoryLevelRoot root = (CategoryLevelRoot) result;
      super.onPostExecute(root);
      // Only a non-null reply whose isOk is true reaches the helper; failed replies are dropped
      // without a retry.
      if ((root != null) && (root.isOk())) {
        com.arcsoft.hpay100.b.c.a(root, AppConstants.cachePath, "category_level.txt");
      }
    }
  }
  
  /**
   * Fetches the category lists and moves the screen from loading to content or error.
   */
  final class LoadCategoryTask
    extends BaseAsyncTask
  {
    private BookCategoryActivity activity;
    
    private LoadCategoryTask()
    {
      super();
      BookCategoryActivity outer = BookCategoryActivity.this;
      activity = outer;
    }
    
    private CategoryRoot fetchCategory()
    {
      CategoryRoot root;
      try
      {
        root = ApiClient.getInstance().getCategoryRoot();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        root = null;
      }
      return root;
    }
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
      return fetchCategory();
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
      CategoryRoot root = (CategoryRoot) result;
      super.onPostExecute(root);
      // Content is shown before the arrays are checked, so a reply missing any group leaves the
      // content view visible with no items added.
      if ((root != null) && (root.isOk()))
      {
        activity.showState(1);
        CategoryRoot.Category[] male = root.getMale();
        CategoryRoot.Category[] female = root.getFemale();
        CategoryRoot.Category[] press = root.getPress();
        if ((male != null) && (female != null) && (press != null))
        {
          // Each cell is a third of the display width, to fit three per row; a 1080-pixel screen
          // gives 360-pixel cells, and integer division drops any remainder.
          int width = activity.getResources().getDisplayMetrics().widthPixels / 3;
          int height = com.arcsoft.hpay100.b.c.a(activity, 56.0F);
          BookCategoryActivity target = activity;
          target.addCategoryItems(width, height, male, "male");
          activity.addCategoryItems(width, height, female, "female");
          activity.addCategoryItems(width, height, press, "press");
        }
        return;
      }
      // Both a null result from a failed fetch and a reply whose isOk is false lead here.
      activity.showState(2);
    }
  }
}

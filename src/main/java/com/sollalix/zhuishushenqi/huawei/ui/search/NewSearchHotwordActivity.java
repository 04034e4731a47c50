/*
 * Shows a list of search hot words fetched from the API in the background, with a progress bar
 * until the fetch ends. Tapping a row reopens the search screen with that word. Pressing back
 * reopens the search screen as well, carrying forward the month-search mode that
 * MoreHotWordsClickListener passed in through the monthly extra.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.HotWordAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.SearchHotWords;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

public class NewSearchHotwordActivity extends BaseActivity
{
  /**
   * Package-visible because HotWordItemClickListener reads it; stays null until a fetch returns
   * words.
   */
  HotWordAdapter adapter;
  private ListView listView;
  private ProgressBar progressBar;
  private boolean monthly;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_read_history);
    try
    {
      setupTitle("搜索热词");
      Intent intent = getIntent();
      monthly = intent.getBooleanExtra("monthly", false);
      this.listView = ((ListView)findViewById(R.id.read_history_list));
      this.progressBar = ((ProgressBar)findViewById(R.id.pb_loading));
      // The bar is shown here, as the task's background thread may not touch it.
      this.progressBar.setVisibility(View.VISIBLE);
      // The task's result arrives in onPostExecute, which either fills the list or shows a failure
      // toast.
      new HotWordsLoadTask().start(new String[0]);
      this.listView.setOnItemClickListener(new HotWordItemClickListener(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed()
  {
    try
    {
      // The search activity is started before the default back handling runs.
      Intent intent = NewSearchActivity.createIntent(this);
      if (this.monthly)
        intent.putExtra("monthSearch", true);
      startActivity(intent);
      super.onBackPressed();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Fetches the hot words off the UI thread and applies them in onPostExecute; outer points at the
   * enclosing activity.
   */
  final class HotWordsLoadTask extends BaseAsyncTask
  {
    private NewSearchHotwordActivity outer;

    private HotWordsLoadTask()
    {
      super();
      this.outer = NewSearchHotwordActivity.this;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
      return loadHotWords();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
      // A null result from a failed fetch leads to the toast branch.
      SearchHotWords words = (SearchHotWords)result;
      try
      {
        // The bar is hidden whether or not words arrived.
        this.outer.progressBar.setVisibility(View.GONE);
        if (words != null)
        {
          // A fresh adapter is made for each result and attached before setWords fills it.
          this.outer.adapter = new HotWordAdapter(outer.getLayoutInflater());
          this.outer.listView.setAdapter(this.outer.adapter);
          this.outer.adapter.setWords(words.getSearchHotWords());
        }
        else
        {
          Toast.makeText(this.outer, "加载失败", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(words);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    /**
     * Any exception from the API call is printed and turned into null, so doInBackground never
     * throws from here.
     */
    private SearchHotWords loadHotWords()
    {
      SearchHotWords words;
      try
      {
        words = ApiClient.getApi().getSearchHotWords();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        words = null;
      }
      return words;
    }
  }
}

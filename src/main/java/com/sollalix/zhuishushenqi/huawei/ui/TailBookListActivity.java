/*
 * Shows a list of book summaries passed in the intent extra book_list. The loading, empty and
 * error views are hidden because nothing is fetched. A tap goes through TailBookItemClickListener
 * to openBookAt, which logs an analytics event with the book's title and opens BookInfoActivity
 * for that book's id.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookResultAdapter;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;

import java.util.List;

public class TailBookListActivity extends BaseActivity
{
  private BookResultAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);
    setTitleBarRes(R.string.page_tail_recommend_books);
    // The extra must be a serializable List of BookSummary; it goes to the adapter without any
    // check.
    List books = (List)getIntent().getSerializableExtra("book_list");
    findViewById(R.id.content_loading_pb).setVisibility(View.GONE);
    findViewById(R.id.content_empty_text).setVisibility(View.GONE);
    findViewById(R.id.content_load_error).setVisibility(View.GONE);
    this.adapter = new BookResultAdapter(getLayoutInflater());
    ListView listView = (ListView)findViewById(R.id.content_list);
    this.adapter.setData(books);
    listView.setAdapter(this.adapter);
    listView.setOnItemClickListener(new TailBookItemClickListener(this));
  }

  protected final void openBookAt(int paramInt)
  {
    // Positions outside 0 to count minus 1 are ignored; for example, position 5 in a list of five
    // books does nothing.
    if ((paramInt < 0) || (paramInt >= this.adapter.getCount()))
      return;
    BookSummary book = this.adapter.getItem(paramInt);
    com.umeng.a.b_2.a(this, "read_tail_recommend", book.getTitle());
    startActivity(BookInfoActivity.buildIntent(this, book.getId()));
  }
}

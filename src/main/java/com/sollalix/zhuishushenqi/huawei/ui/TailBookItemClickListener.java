/*
 * Opens the tail book list entry at the tapped position by forwarding the adapter position to
 * TailBookListActivity.openBookAt. The view and row id are not used.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.AdapterView;

final class TailBookItemClickListener
  implements AdapterView.OnItemClickListener
{
  private TailBookListActivity activity;

  TailBookItemClickListener(TailBookListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.openBookAt(position);
  }
}

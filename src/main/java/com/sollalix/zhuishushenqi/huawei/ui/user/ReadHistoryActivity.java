/*
 * Lists the stored read-history records in a ListView and lets the user delete them. onCreate
 * loads every record from ReadHistoryDbManager into histories and builds the adapter from that
 * list. The title-bar "清除" action is wired through ReadHistoryBackListener. clearHistory deletes
 * the whole ReadHistoryInfo table and then empties histories. startDeleteAnimation plays a delete
 * animation on one row and gives the record and its position to
 * ReadHistoryDeleteAnimationListener.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.ReadHistoryAdapter;
import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryDbManager;
import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryInfo;
import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

import java.util.ArrayList;

public class ReadHistoryActivity
  extends BaseActivity
{
  Context context = this;
  ArrayList<ReadHistoryInfo> histories;
  private ListView historyList;
  ReadHistoryAdapter adapter;
  
  /**
   * Needs onCreate to have set histories and adapter. The table is emptied with raw SQL first,
   * then the in-memory list, and the adapter is refreshed last so the list view matches the
   * database.
   */
  static void clearHistory(ReadHistoryActivity paramActivity)
  {
    ReadHistoryDbManager.getInstance();
    DatabaseManager.getInstance().execSQL("delete from ReadHistoryInfo");
    paramActivity.histories.clear();
    paramActivity.adapter.notifyDataSetChanged();
  }
  
  /**
   * The position and record are only passed on; whatever happens when the animation ends is left
   * to ReadHistoryDeleteAnimationListener.
   */
  static void startDeleteAnimation(ReadHistoryActivity paramActivity, View paramView, ReadHistoryInfo paramInfo, int paramInt)
  {
    Animation animation = AnimationUtils.loadAnimation(paramView.getContext(), R.anim.readhistory_item_delete);
    animation.setAnimationListener(new ReadHistoryDeleteAnimationListener(paramActivity, paramInfo, paramInt));
    paramView.startAnimation(animation);
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_read_history);
    setTitleBarWithAction("阅读历史", "清除", new ReadHistoryBackListener(this));
    this.historyList = ((ListView)findViewById(R.id.read_history_list));
    ReadHistoryDbManager.getInstance();
    this.histories = ReadHistoryDbManager.getAllHistories();
    // The adapter receives the same histories object that clearHistory later clears before it
    // calls notifyDataSetChanged.
    this.adapter = new ReadHistoryAdapter(this.context, this.histories);
    this.historyList.setAdapter(this.adapter);
    this.historyList.setOnItemClickListener(new ReadHistoryItemClickListener(this));
    this.historyList.setOnItemLongClickListener(new ReadHistoryItemLongClickListener(this));
  }
}

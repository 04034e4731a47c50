/*
 * Receives the outcome of an asynchronous task as a TaskListener and, when it holds a usable
 * active-user ranking, hands that ranking to ActiveRankingUpdater on the activity's UI thread; the
 * start notification does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.ActiveRanking;

class ActiveRankingCallback
  implements TaskListener
{
  final ActiveUserActivity activity;

  ActiveRankingCallback(ActiveUserActivity paramActiveUserActivity)
  {
    this.activity = paramActiveUserActivity;
  }

  @Override
  public final void onResult(Object paramObject)
  {
    try
    {
      ActiveRanking ranking = (ActiveRanking)paramObject;
      // A null, failed or empty ranking posts nothing, so the updater only ever sees a list with
      // at least one user.
      if ((ranking != null) && (ranking.isOk()) && (ranking.getUsers() != null) && (ranking.getUsers().size() > 0))
        this.activity.runOnUiThread(new ActiveRankingUpdater(this, ranking));
      return;
    }
    catch (Exception e)
    {
      // A result that is not an ActiveRanking fails the cast above and ends here, where it is only
      // logged.
      e.printStackTrace();
    }
  }

  @Override
  public final void onStart(Object paramObject)
  {
  }
}

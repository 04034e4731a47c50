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
      ActiveRanking localActiveRanking = (ActiveRanking)paramObject;
      if ((localActiveRanking != null) && (localActiveRanking.isOk()) && (localActiveRanking.getUsers() != null) && (localActiveRanking.getUsers().size() > 0))
        this.activity.runOnUiThread(new ActiveRankingUpdater(this, localActiveRanking));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @Override
  public final void onStart(Object paramObject)
  {
  }
}

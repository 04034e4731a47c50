package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.db.DownloadItem;
import com.sollalix.zhuishushenqi.huawei.model.AppItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AppItemFilter
{
  private final Activity activity;
  private final List<AppItem> items;

  public AppItemFilter(Activity paramActivity, List<AppItem> paramList)
  {
    this.activity = paramActivity;
    this.items = paramList;
  }

  public final List<AppItem> filterUninstalled()
  {
    List localList1 = this.items;
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = localList1.iterator();
    while (true)
    {
      if (!localIterator.hasNext())
      {
        // At most the first two matching items are returned
        ArrayList localArrayList2 = new ArrayList(localArrayList);
        if (localArrayList2.isEmpty())
          return new ArrayList();
        return localArrayList2.subList(0, Math.min(2, localArrayList2.size()));
      }
      AppItem localAppItem = (AppItem)localIterator.next();
      String str = localAppItem.getPackageName();
      if (DownloadItem.existsInDb(str))
      {
        localArrayList.add(localAppItem);
        continue;
      }
      if (!UserSession.isAppInstalled(this.activity, str))
        localArrayList.add(localAppItem);
    }
  }
}

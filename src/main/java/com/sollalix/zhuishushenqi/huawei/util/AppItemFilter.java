/*
 * Picks entries from a supplied AppItem list that are either recorded in the download table or not
 * installed on the device, keeping input order. filterUninstalled walks the list once and returns
 * a new list, or a view over one.
 */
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
    List items = this.items;
    ArrayList matches = new ArrayList();
    Iterator iterator = items.iterator();
    while (true)
    {
      if (!iterator.hasNext())
      {
        // At most the first two matching items are returned
        ArrayList found = new ArrayList(matches);
        if (found.isEmpty())
          return new ArrayList();
        // For example, four matches yield items 0 and 1; one match yields a one-element list.
        return found.subList(0, Math.min(2, found.size()));
      }
      AppItem app = (AppItem)iterator.next();
      String packageName = app.getPackageName();
      // A package already in the download table is kept even if it is installed; the install check
      // is skipped for it.
      if (DownloadItem.existsInDb(packageName))
      {
        matches.add(app);
        continue;
      }
      if (!UserSession.isAppInstalled(this.activity, packageName))
        matches.add(app);
    }
  }
}

/*
 * Reuses NotificationAdapter and supplies UserSession.getLastReadUnimportantTime as the last-read
 * time it compares against.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

public final class NotificationListAdapter extends NotificationAdapter
{
  public NotificationListAdapter(LayoutInflater paramLayoutInflater)
  {
    super(paramLayoutInflater);
  }

  @Override
  protected final String getLastReadTime()
  {
    return UserSession.getLastReadUnimportantTime(getContext());
  }
}

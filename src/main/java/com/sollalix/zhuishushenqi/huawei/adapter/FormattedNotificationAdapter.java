package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

public final class FormattedNotificationAdapter  extends NotificationAdapter {


    public FormattedNotificationAdapter(LayoutInflater layoutInflater)
    {
       super(layoutInflater);
    }

    /**
     * The important list was last read at the time UserSession keeps for it.
     */
    @Override
    protected final String getLastReadTime(){ return UserSession.getLastReadImportantTime(getContext()); }

}

package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

public final class FormattedNotificationAdapter  extends NotificationAdapter {


    public FormattedNotificationAdapter(LayoutInflater layoutInflater)
    {
       super(layoutInflater);
    }

    /**
     * The display text is the current item value passed through UserSession.formatValue.
     */
    @Override
    protected final String getDisplayText(){ return UserSession.formatValue(getItemValue()); }

}

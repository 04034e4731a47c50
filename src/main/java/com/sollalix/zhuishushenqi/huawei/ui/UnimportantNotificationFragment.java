package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.adapter.NotificationAdapter;
import com.sollalix.zhuishushenqi.huawei.adapter.NotificationListAdapter;

/**
 * The unimportant notifications (UnimportantNotificationActivity's list).
 */
public class UnimportantNotificationFragment extends NotifFragment {
    @Override
    protected final Type getType() {
        return Type.UNIMPORTANT;
    }

    @Override
    protected final NotificationAdapter createAdapter() {
        return new NotificationListAdapter(getActivity().getLayoutInflater());
    }
}

package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * A page of the user's notifications.
 */
public class NotificationRoot extends Root {
    private static final long serialVersionUID = 1L;
    private List<NotificationItem> notifications;

    public List<NotificationItem> getNotifications() {
        return notifications;
    }
}

/*
 * An abstract NotifBinder subtype that adds nothing; it only passes the item up to its parent.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;

public abstract class UnimportatntNotifBinder extends NotifBinder {
    public UnimportatntNotifBinder(NotificationItem item) {
        super(item);
    }
}

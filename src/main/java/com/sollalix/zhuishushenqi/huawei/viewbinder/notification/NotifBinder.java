package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;

/**
 * How one kind of notification shows in the list: the picture, an icon of the kind, a main line and
 * a subline, and the screen a tap opens (null: none).
 */
public abstract class NotifBinder {
    private final NotificationItem item;

    public NotifBinder(NotificationItem item) {
        this.item = item;
    }

    public NotificationItem getItem() {
        return item;
    }

    public abstract String getMainText();

    public abstract String getSubText();

    public abstract String getLabel();

    protected abstract int getIconRes();

    public abstract Intent getIntent(Context context);

    /**
     * The avatar of the user who caused the notification.
     */
    public void fillImageView(SmartImageView view) {
        view.setImageUrl(getItem().getTrigger() == null ? null : getItem().getTrigger().getFullAvatar(), R.drawable.avatar_default);
    }

    /**
     * The kind's icon (getIconRes) for the list, which lives in another package.
     */
    public final int getIcon() {
        return getIconRes();
    }
}

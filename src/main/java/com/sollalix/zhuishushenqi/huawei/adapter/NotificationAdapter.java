package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.viewbinder.notification.NotifBinder;
import com.sollalix.zhuishushenqi.huawei.viewbinder.notification.NotifBinderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a notification list, each shown by the binder of its kind and marked new when it came
 * after the user last read the list. View types: 0 a kind the app does not know (its title only),
 * 1 a row that opens a screen, 2 a row that opens none.
 */
public abstract class NotificationAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<NotificationItem> items = new ArrayList<NotificationItem>();

    public NotificationAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * When the user last read this list, in ms as text ("0": never).
     */
    protected abstract String getLastReadTime();

    protected final Context getContext() {
        return this.inflater.getContext();
    }

    public final void setItems(List<NotificationItem> list) {
        this.items.clear();
        addItems(list);
    }

    public final void addItems(List<NotificationItem> list) {
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final NotificationItem getNotification(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getNotification(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        NotifBinder binder = NotifBinderFactory.create(getNotification(position));
        if (binder == null) {
            return 0;
        }
        return binder.getIntent(getContext()) == null ? 2 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : this.inflater.inflate(R.layout.item_notification, parent, false);
        NotificationItem item = getNotification(position);
        NotifBinder binder = NotifBinderFactory.create(item);
        TextView main = (TextView) view.findViewById(R.id.notif_main);
        TextView sub = (TextView) view.findViewById(R.id.notif_sub);
        SmartImageView avatar = (SmartImageView) view.findViewById(R.id.notif_avatar);
        ImageView icon = (ImageView) view.findViewById(R.id.notif_icon);
        if (binder == null) {
            main.setText(item.getTitle());
            sub.setText("");
            avatar.setImageResource(R.drawable.avatar_default);
            icon.setImageResource(R.drawable.transparent);
        } else {
            main.setText(binder.getMainText());
            sub.setText(binder.getSubText());
            binder.fillImageView(avatar);
            icon.setImageResource(binder.getIcon());
        }
        boolean isNew = item.getCreated() != null && item.getCreated().getTime() > Long.parseLong(getLastReadTime());
        view.findViewById(R.id.notif_new).setVisibility(isNew ? View.VISIBLE : View.GONE);
        return view;
    }
}

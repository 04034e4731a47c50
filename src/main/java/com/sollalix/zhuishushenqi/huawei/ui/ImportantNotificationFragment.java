/*
 * Adds a header to the important-notification list with a clickable section and a red dot that
 * shows while unimportant notifications are counted. onResume and every ChapterEvent recompute the
 * dot from NotifCountManager, and onPause clears the important count. getType and createAdapter
 * supply the list kind and adapter to the NotifFragment base.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.FormattedNotificationAdapter;
import com.sollalix.zhuishushenqi.huawei.adapter.NotificationAdapter;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.ChapterEvent;
import com.sollalix.zhuishushenqi.huawei.util.NotifCountManager;

public class ImportantNotificationFragment extends NotifFragment {

    private LinearLayout unimportantSection;
    private ImageView redDot;

    @Override
    protected final void addHeader(ListView listview) {
        // With attachToRoot false, the view gets the list's layout parameters but is added only by
        // addHeaderView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.important_notif_header, listview, false);
        listview.addHeaderView(view);

        unimportantSection = (LinearLayout) view.findViewById(R.id.unimportant_section);
        redDot = (ImageView) view.findViewById(R.id.red_dot);
        unimportantSection.setOnClickListener(new ImportantNotificationClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().a(this);
        // Depends on redDot having been set in addHeader; otherwise updateRedDot would dereference
        // null.
        updateRedDot(NotifCountManager.getInstance(getActivity()).getUnimportantCount() > 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the important-notification count each time the fragment stops being in the
        // foreground.
        NotifCountManager.getInstance(getActivity()).clearImportantNotif();
        BusProvider.getInstance().b(this);
    }

    @Override
    protected final Type getType() {
        return Type.IMPORTANT;
    }

    @Override
    protected final NotificationAdapter createAdapter() {
        return new FormattedNotificationAdapter(getActivity().getLayoutInflater());
    }

    private void updateRedDot(boolean flag) {
        ImageView imageview = redDot;
        byte byte0;
        if (flag) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden dot takes no layout space.
            byte0 = 0;
        } else {
            byte0 = 8;
        }
        imageview.setVisibility(byte0);
    }

    @com.squareup.otto.Subscribe
    public void onNotifEvent(ChapterEvent chapterevent) {
        updateRedDot(NotifCountManager.getInstance(getActivity()).getUnimportantCount() > 0);
    }
}

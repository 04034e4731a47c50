/*
 * Click handler that shares a topic item by calling its share method with the stored activity, the
 * item's own data and the given title.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.app.Activity;
import android.view.View;

final class TopicShareClickListener implements View.OnClickListener
{
    private HomeTopicItem item;
    private Activity activity;
    private String title;

    TopicShareClickListener(HomeTopicItem item, Activity act, String title)
    {
        this.item = item;
        this.activity = act;
        this.title = title;
    }

    public final void onClick(View v)
    {
        this.item.share(this.activity, this.item.data, this.title);
    }
}

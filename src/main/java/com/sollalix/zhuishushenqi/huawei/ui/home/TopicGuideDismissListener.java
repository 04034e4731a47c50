/*
 * Click handler that hides the guide tip view and calls c.b with the key isShowNewBookHelpGuide
 * and false.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.view.View;

final class TopicGuideDismissListener implements View.OnClickListener
{
    private HomeTopicFragment fragment;

    TopicGuideDismissListener(HomeTopicFragment f)
    {
        this.fragment = f;
    }

    public final void onClick(View v)
    {
        fragment.tipView.setVisibility(View.GONE);
        com.arcsoft.hpay100.b.c.b(fragment.getActivity(), "isShowNewBookHelpGuide", false);
    }
}

/*
 * Each click opens ModifyUserInfoActivity. The fragment starts it, and the fragment's host
 * activity is the intent's context.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.ModifyUserInfoActivity;

final class MyTweetEditProfileClickListener implements View.OnClickListener {
    private MyTweetFragment fragment;

    MyTweetEditProfileClickListener(MyTweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // -1L is passed as-is into ModifyUserInfoActivity.newIntent.
        fragment.startActivity(ModifyUserInfoActivity.newIntent(fragment.getActivity(), -1L));
    }
}

/*
 * Each click opens the login screen. The fragment starts the intent from
 * AuthLoginActivity.createIntent, with the fragment's host activity as context.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;

final class MyTweetLoginClickListener implements View.OnClickListener {
    private MyTweetFragment fragment;

    MyTweetLoginClickListener(MyTweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(AuthLoginActivity.createIntent(fragment.getActivity()));
    }
}

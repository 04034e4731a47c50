/*
 * Dialog button handler that branches on UserSession.isLoggedIn. When nobody is signed in, it
 * starts AuthLoginActivity for a result with REQUEST_SIGN_IN, so the fragment receives the
 * outcome. When someone is signed in, it opens UserInfoActivity with the session token.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.UserInfoActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * The community tab's sign-in prompt: opens the user centre, or the sign-in screen when nobody is
 * signed in.
 */
final class TopicLoginClickListener implements DialogInterface.OnClickListener
{
    private HomeTopicFragment fragment;

    TopicLoginClickListener(HomeTopicFragment f)
    {
        this.fragment = f;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        if (!UserSession.isLoggedIn()) {
            this.fragment.startActivityForResult(AuthLoginActivity.createIntent(this.fragment.getActivity()), HomeTopicFragment.REQUEST_SIGN_IN);
            // Returning here means the user info screen is only built when there is a session and
            // a token.
            return;
        }
        Intent v = UserInfoActivity.newIntent(this.fragment.getActivity(), UserSession.getInstance().getToken());
        this.fragment.startActivity(v);
    }
}

package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Activity;
import android.app.Dialog;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares a book's community: the dialog of the share targets, then the share through the chosen
 * one (WeChat friends or moments, QZone).
 */
final class ShareBuilder {
    private final Activity activity;
    private String bookId;
    private String title;

    ShareBuilder(Activity activity) {
        this.activity = activity;
    }

    ShareBuilder setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    Dialog build() {
        return new ShareDialogHelper(this.activity, new ShareDialogHelper.OnShareSelectedListener() {
            @Override
            public void onSelected(int shareId) {
                share(shareId == 1 ? Wechat.NAME : shareId == 2 ? "WechatMoments" : QZone.NAME);
            }
        }).createDialog();
    }

    private void share(String platformName) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(this.activity.getString(R.string.topic_share_title));
        params.setText(this.activity.getString(R.string.topic_share_text, this.title));
        params.setUrl(this.activity.getString(R.string.book_post_share_url, this.bookId));
        ShareSDK.getPlatform(platformName).share(params);
    }
}

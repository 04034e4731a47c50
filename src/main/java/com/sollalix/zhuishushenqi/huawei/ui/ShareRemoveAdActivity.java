package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;

/**
 * Share the app to read without adverts: the rules, and the share to a channel (signed in
 * first). How the share ended is only told (ActionBarClickListener); it grants nothing here.
 */
public class ShareRemoveAdActivity extends BaseActivity {
    ScrollView scrollView;
    boolean scrolledToBottom;

    /**
     * entranceType: where it was opened from ("userInfo", ...).
     */
    public static Intent createIntent(Context context, String entranceType) {
        return new Intent(context, ShareRemoveAdActivity.class).putExtra("entrance_type", entranceType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_remove_ad);
        initTitle(R.string.user_info_share_remove_ad);
        this.scrollView = (ScrollView) findViewById(R.id.share_remove_scroll);
        findViewById(R.id.share_remove_more).setOnClickListener(new ScrollToggleListener(this));
        findViewById(R.id.share_remove_btn).setOnClickListener(new ShareRemoveAdLoginListener(this));
    }

    static void showShareDialog(ShareRemoveAdActivity activity) {
        new ShareDialogHelper(activity, new ShareChannelListener(activity)).createDialog().show();
    }

    /**
     * Shares the app's invitation page to the channel (ShareUtil's platform codes).
     */
    static void shareToChannel(ShareRemoveAdActivity activity, int channel) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(activity.getString(R.string.share_remove_ad_title));
        params.setText(activity.getString(R.string.share_remove_ad_text));
        params.setUrl(AnalyticsTracker.getInviteFriendsUrl(activity));
        Platform platform = ShareSDK.getPlatform(ShareUtil.getPlatformName(channel));
        platform.setPlatformActionListener(new ActionBarClickListener(activity));
        platform.share(params);
    }
}

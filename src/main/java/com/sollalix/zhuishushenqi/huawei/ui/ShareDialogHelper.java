package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.app.Dialog;

import com.sollalix.zhuishushenqi.huawei.R;

public final class ShareDialogHelper {
    private Activity activity;
    OnShareSelectedListener listener;

    public interface OnShareSelectedListener {
        void onSelected(int shareId);
    }

    public ShareDialogHelper(Activity activity, OnShareSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public final Dialog createDialog() {
        return new com.cocosw.bottomsheet.a_2.a_3(this.activity).a(R.menu.new_share_post).a().a(new ShareMenuClickListener(this)).b();
    }
}

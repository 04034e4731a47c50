/*
 * Maps the selected share-sheet item to a share id and passes it to the helper's
 * OnShareSelectedListener, if one is set.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.R;

final class ShareMenuClickListener implements DialogInterface.OnClickListener {
    private ShareDialogHelper listener;

    ShareMenuClickListener(ShareDialogHelper listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is compared against menu item ids: wx_moments gives 2, wx_friend gives 1, and any
        // other item keeps the default 3.
        int shareId = 3;
        switch (which) {
            case R.id.wx_moments:
                shareId = 2;
                break;
            case R.id.wx_friend:
                shareId = 1;
                break;
            default:
                break;
        }
        // With a null listener the choice is dropped without notice.
        if (this.listener.listener != null) {
            this.listener.listener.onSelected(shareId);
        }
    }
}

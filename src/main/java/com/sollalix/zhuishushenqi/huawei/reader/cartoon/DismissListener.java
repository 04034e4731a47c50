/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the activity argument
 * is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    DismissListener(CartoonBatchUIActivity activity) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

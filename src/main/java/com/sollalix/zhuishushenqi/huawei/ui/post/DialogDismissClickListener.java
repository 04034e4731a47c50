/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * ignored and never stored.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.DialogInterface;

final class DialogDismissClickListener implements DialogInterface.OnClickListener {

   DialogDismissClickListener(AddBookHelpActivity activity) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}

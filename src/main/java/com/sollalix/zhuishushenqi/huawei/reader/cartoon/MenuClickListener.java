/*
 * Click listener for MenuLayout's tocDialog: it passes the clicked item index to tocClickListener
 * and then dismisses the dialog.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.content.DialogInterface;

final class MenuClickListener implements DialogInterface.OnClickListener {
    private MenuLayout menuLayout;

    MenuClickListener(MenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.menuLayout.tocClickListener.onItemSelected(i);
        this.menuLayout.tocDialog.dismiss();
    }
}

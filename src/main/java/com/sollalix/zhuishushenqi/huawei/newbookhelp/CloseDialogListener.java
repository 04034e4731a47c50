/*
 * Dialog button that closes AddAnswerActivity: it dismisses the dialog, hides the keyboard if it
 * is active, then finishes.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {

    private AddAnswerActivity owner;
    
    CloseDialogListener(AddAnswerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The keyboard is hidden using the answer field's window token, before finish runs while
        // that window still exists.
        if(owner.inputMethodManager.isActive())
        {
            owner.inputMethodManager.hideSoftInputFromWindow(owner.answerEditText.getWindowToken(), 0);
        }
        owner.finish();
    }
}

/*
 * Toggles the current book on or off the shelf on each click, using the activity's addedToShelf
 * flag to choose the branch. Each branch calls the activity's showShelfRemoved or showShelfAdded,
 * updates the shelf through CheckUtil with activity.bookId, flips the flag and then restyles the
 * button background, the label text and its left icon.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.view.View;

import com.arcsoft.hpay100.util.CheckUtil;
import com.umeng.a.b_2;
import com.sollalix.zhuishushenqi.huawei.R;

final class AddShelfClickListener implements View.OnClickListener {
    private ReaderRandomActivity activity;

    AddShelfClickListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        // Removal path: the button goes back to the red background and add icon, and the early
        // return keeps the add path below from running on the same click.
        if (this.activity.addedToShelf) {
            ReaderRandomActivity.showShelfRemoved(this.activity);
            CheckUtil.removeBook(this.activity, this.activity.bookId);
            this.activity.addedToShelf = false;
            this.activity.addShelfText.setText("添加到书架");
            this.activity.addShelfButton.setBackgroundResource(R.drawable.bg_red_button);
            this.activity.addShelfText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.secret_add_book, 0, 0, 0);
            return;
        }
        ReaderRandomActivity.showShelfAdded(this.activity);
        CheckUtil.addBook(this.activity, this.activity.bookId);
        this.activity.addedToShelf = true;
        this.activity.addShelfButton.setBackgroundResource(R.drawable.bg_green_button);
        this.activity.addShelfText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.secret_added_book, 0, 0, 0);
        this.activity.addShelfText.setText("已添加");
        // Only the add path calls b_2.a.
        b_2.a(this.activity, "random_rader_add_shelf");
    }
}

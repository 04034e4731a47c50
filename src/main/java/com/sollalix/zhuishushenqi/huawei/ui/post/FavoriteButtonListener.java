/*
 * Toggles whether the book shown by BookPostTabActivity is on the shelf. Each click calls the
 * static remove or add helper according to the activity's onShelf flag, then flips the flag and
 * relabels collectView to match.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class FavoriteButtonListener implements View.OnClickListener {
    private BookPostTabActivity postTabActivity;

    FavoriteButtonListener(BookPostTabActivity activity) {
        this.postTabActivity = activity;
    }

    public final void onClick(View view) {
        // The flag is changed only after the helper call, so onShelf always holds the state this
        // click requested.
        if (this.postTabActivity.onShelf) {
            BookPostTabActivity.removeFromShelf(this.postTabActivity);
            this.postTabActivity.onShelf = false;
            this.postTabActivity.collectView.setText("收藏本书");
            return;
        }
        BookPostTabActivity.addToShelf(this.postTabActivity);
        this.postTabActivity.onShelf = true;
        this.postTabActivity.collectView.setText("已收藏");
    }
}

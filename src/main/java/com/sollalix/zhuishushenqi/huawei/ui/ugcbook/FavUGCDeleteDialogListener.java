/*
 * Dialog button handler that removes a book list from the signed-in user's favorites. It gets the
 * account for the fragment's activity, shows the fragment's refreshing indicator, and starts a
 * RemoveFavoriteTask with the account token and the book's id.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.UGCBookListRoot;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class FavUGCDeleteDialogListener implements DialogInterface.OnClickListener {
    private FavUGCListFragment fragment;
    private UGCBookListRoot.UGCBook book;

    FavUGCDeleteDialogListener(FavUGCListFragment fragment, UGCBookListRoot.UGCBook book) {
        this.fragment = fragment;
        this.book = book;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Account account = UserSession.getAccount((BaseActivity) this.fragment.getActivity());
        // With no signed-in account the click does nothing at all, and the refresh indicator is
        // not shown.
        if (account != null) {
            this.fragment.refreshListView.setRefreshing();
            this.fragment.new RemoveFavoriteTask(this.fragment.getActivity()).start(new String[] { account.getToken(), this.book.get_id() });
        }
    }
}

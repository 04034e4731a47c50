package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.UGCBookListRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.List;

/**
 * The book lists the signed-in user collected; a long press removes one.
 */
public class FavUGCListFragment extends AbsUGCListFragment implements AdapterView.OnItemLongClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.listView.setOnItemLongClickListener(this);
        return view;
    }

    @Override
    protected List<UGCBookListRoot.UGCBook> loadLists() throws Exception {
        return ApiClient.getApi().getCollectedUgcBookLists(UserSession.getToken()).getBookLists();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - this.listView.getHeaderViewsCount();
        if (index < 0 || index >= this.adapter.getCount()) {
            return false;
        }
        UGCBookListRoot.UGCBook book = (UGCBookListRoot.UGCBook) this.adapter.getItem(index);
        new AlertDialog.Builder(getActivity()).setMessage(R.string.ugc_fav_delete_message)
                .setPositiveButton(R.string.ugc_fav_delete, new FavUGCDeleteDialogListener(this, book))
                .setNegativeButton(R.string.cancel, null).show();
        return true;
    }

    /**
     * Takes the token and the list's id; the lists load again once it is removed.
     */
    class RemoveFavoriteTask extends BaseAsyncTask<String, Void, Root> {
        RemoveFavoriteTask(Activity activity) {
            super(activity);
        }

        @Override
        protected Root doInBackground(String... params) {
            try {
                return ApiClient.getApi().uncollectUgcBookList(params[1], params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Root result) {
            if (getActivity() == null) {
                return;
            }
            if (result != null && result.isOk()) {
                refresh();
            } else {
                refreshListView.onRefreshComplete();
                ActivityStack.showToast(getActivity(), getString(R.string.ugc_fav_delete_failed));
            }
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.model.UGCBookListRoot;
import com.sollalix.zhuishushenqi.huawei.model.UGCNewCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The drafts kept on this device, newest first; a tap goes on editing one.
 */
public class DraftUGCListFragment extends AbsUGCListFragment {
    @Override
    @SuppressWarnings("unchecked")
    protected List<UGCBookListRoot.UGCBook> loadLists() {
        List<UGCNewCollection> drafts = UGCNewCollection.loadDrafts();
        Collections.sort(drafts, new DraftUGCUpdatedComparator(this));
        return new ArrayList<UGCBookListRoot.UGCBook>(drafts);
    }

    @Override
    void open(UGCBookListRoot.UGCBook book) {
        UGCGuideEditBooksActivity.collection = (UGCNewCollection) book;
        startActivity(new Intent(getActivity(), UGCGuideEditBooksActivity.class));
    }
}

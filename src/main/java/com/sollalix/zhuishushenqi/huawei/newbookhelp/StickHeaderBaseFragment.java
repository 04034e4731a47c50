package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.PlaceHoderHeaderLayout;
import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.StickHeaderViewPagerManager;

/**
 * A page of a pager under a sticky header: the subclass makes its view (createView) with a
 * PlaceHoderHeaderLayout in placeHolderLayout, which then becomes the index-th page of the
 * header's manager.
 */
public abstract class StickHeaderBaseFragment extends Fragment {
    protected PlaceHoderHeaderLayout placeHolderLayout;
    private StickHeaderViewPagerManager viewPagerManager;
    private int index;
    private boolean stick;

    public StickHeaderBaseFragment() {
    }

    protected StickHeaderBaseFragment(StickHeaderViewPagerManager viewPagerManager, int index, boolean stick) {
        this.viewPagerManager = viewPagerManager;
        this.index = index;
        this.stick = stick;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // a page the system made again (no manager) scrolls on its own
        if (this.viewPagerManager != null) {
            this.viewPagerManager.addPlaceholder(this.index, this.placeHolderLayout, this.stick);
        }
        return view;
    }
}

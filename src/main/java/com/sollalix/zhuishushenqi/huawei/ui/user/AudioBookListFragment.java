package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.support.v4.app.Fragment;

/**
 * The audiobooks of one of the audiobook categories' tabs (the audiobooks' issue brings the list).
 */
public class AudioBookListFragment extends Fragment {
    public static AudioBookListFragment newInstance(int position) {
        return new AudioBookListFragment();
    }
}

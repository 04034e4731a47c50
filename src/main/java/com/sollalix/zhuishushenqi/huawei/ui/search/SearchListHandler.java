package com.sollalix.zhuishushenqi.huawei.ui.search;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

/**
 * Takes the book lists a search found (a SearchListModel, on a background thread) to the
 * fragment on the main thread; a failure comes to it as no page (onPageLoaded(null)).
 */
final class SearchListHandler implements TaskListener {
    final SearchListFragment fragment;
    /** The keyword asked for. */
    final String keyword;

    SearchListHandler(SearchListFragment fragment) {
        this.fragment = fragment;
        this.keyword = fragment.keyword;
    }

    @Override
    public void onStart(Object error) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.onPageLoaded(keyword, null);
                }
            });
        }
    }

    @Override
    public void onResult(Object data) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new UgcBookListRunnable(this, data));
        }
    }
}

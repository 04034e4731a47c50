/*
 * Pages NewBookHelpFragment2's list: onScroll stores the end of the visible range and the item
 * count in pageIndex and pageSize, and onScrollStateChanged uses them to start a LoadMoreTask when
 * the list comes to rest on its last item.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.AsyncTask;

import android.view.View;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.PlaceHoderHeaderLayout;

final class FragmentScrollListener implements PlaceHoderHeaderLayout.ScrollStateListener {
	private NewBookHelpFragment2 fragment;
	FragmentScrollListener(NewBookHelpFragment2 fragment) {
		this.fragment = fragment;
	}
	// Loads the next page once scrolling stops at the end of the list.
	@Override
	public final void onScrollStateChanged(int i) {
		// Every condition must hold: the last item is visible (for example, first 15 plus 5
		// visible makes 20 of 20), the state is 0 (idle), refreshTask is done, hasMore is set and
		// no load is running.
		if((this.fragment.pageSize==this.fragment.pageIndex)&&(i==0)&&(UserSession.isFinished(this.fragment.refreshTask))&&(this.fragment.hasMore)&&((this.fragment.loadMoreTask==null)||(this.fragment.loadMoreTask.getStatus()==AsyncTask.Status.FINISHED))){
			this.fragment.loadingFooter.setVisibility(View.VISIBLE);	
			if((!UserSession.isFinished(this.fragment.refreshTask)))
				this.fragment.refreshTask.cancel(true);
			this.fragment.loadMoreTask=this.fragment.new LoadMoreTask((byte)0);
			this.fragment.loadMoreTask.start(new String[]{this.fragment.token, this.fragment.tabParams[this.fragment.tabIndex], this.fragment.nextPage});	
		}	
	}
	@Override
	public final void onScroll(int i1, int i2, int i3) {
		this.fragment.pageIndex = i1 + i2;
		this.fragment.pageSize = i3;		
	}
}

/*
 * Loads NewBookHelpFragment's next page when the list shows its last item, unless a LoadMoreTask
 * is still running. It shows the loading footer and cancels any unfinished refreshTask so that
 * only one load runs. It then starts a new LoadMoreTask with the token, the current tab's
 * parameter and nextPage.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.AsyncTask;

import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class NewBookHelpFragmentLoadListener implements PullToRefreshBase.OnLastItemVisibleListener {
	private NewBookHelpFragment fragment;
	NewBookHelpFragmentLoadListener(NewBookHelpFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onLastItemVisible(){
		if((this.fragment.loadMoreTask==null)||(this.fragment.loadMoreTask.getStatus()==AsyncTask.Status.FINISHED)){
			this.fragment.loadingFooter.setVisibility(View.VISIBLE);
			if((!UserSession.isFinished(this.fragment.refreshTask)))
				this.fragment.refreshTask.cancel(true);
			this.fragment.loadMoreTask=this.fragment.new LoadMoreTask((byte)0);
			this.fragment.loadMoreTask.start(new String[]{this.fragment.token,this.fragment.tabParams[this.fragment.tabIndex],this.fragment.nextPage});
		}
	}
}

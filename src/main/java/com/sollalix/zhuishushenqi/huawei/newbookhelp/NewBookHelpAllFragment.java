/*
 * Lists book-help questions in a ListView below a sticky header and loads them in pages of 10 on
 * background tasks. RefreshTask fetches the first page with no cursor and replaces the list
 * contents. LoadMoreTask fetches with a cursor and appends to the list. Both tasks store the
 * server's next cursor in nextPage and decide hasMore from the page size and that cursor. The
 * fragment is registered on the event bus from onCreate until onDestroy, so a RefreshEvent2 can
 * trigger a reload.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.squareup.otto.Subscribe;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.LoadCompleteEvent;
import com.sollalix.zhuishushenqi.huawei.event.RefreshEvent2;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.PlaceHoderHeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class NewBookHelpAllFragment extends StickHeaderBaseFragment {
	private NewBookHelpItem adapter;
	private ListView listView;
	View loadingFooter;
	int pageSize, page;
	String[] tabParams;
	/**
	 * True only after a full page of 10 rows arrives together with a non-empty next cursor.
	 */
	boolean hasMore ;
	String token;
    LoadMoreTask loadMoreTask;
    RefreshTask refreshTask;
    /**
     * Cursor the server returned for the following page; an empty value ends paging.
     */
    String nextPage;
    /**
     * Both tasks share these rows, and the adapter is handed the whole list after every change.
     */
    List<NewBookHelpQuestonBean.QuestionsBean> list = new ArrayList<NewBookHelpQuestonBean.QuestionsBean>();
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    com.sollalix.zhuishushenqi.huawei.event.EventBus.getInstance().register(this);
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    com.sollalix.zhuishushenqi.huawei.event.EventBus.getInstance().unregister(this);
	}
	
	@Subscribe
	public void onFirstPageRefresh(RefreshEvent2 paramRefreshEvent2)
	{
		// A reload runs only if a refresh task exists and UserSession.isTaskFinished reports it
		// done. An event that arrives before the first load, or while a refresh is still running,
		// is ignored.
		if((refreshTask != null) && (UserSession.isTaskFinished(refreshTask)))
			loadFirstPage();
	}
	
	@Override
	public final View onCreateContentView(LayoutInflater inflate, ViewGroup paramViewGroup) {
       View view = inflate.inflate(R.layout.fragment_newbookhelp_all, paramViewGroup, false);
       headerLayout = (PlaceHoderHeaderLayout) view.findViewById(R.id.v_placehoder);
       // tabParams[1] is the second request parameter for every refresh.
       tabParams = getResources().getStringArray(R.array.newbookhelp_tab_params);
       getResources().getStringArray(R.array.newhelp_tab_empty_texts);
		if (UserSession.isLoggedIn())
			token = UserSession.getAccount().getToken();
		listView = (ListView)view.findViewById(R.id.ptr_list);
        loadingFooter = LayoutInflater.from(this.getActivity()).inflate(R.layout.loading_item, null);
        if (com.arcsoft.hpay100.b.c.m())
               listView.setFooterDividersEnabled(false);
		// The footer is added before setAdapter and hidden at once; both tasks hide it again when
		// they finish.
		listView.addFooterView(loadingFooter);
		loadingFooter.setVisibility(View.GONE);
		headerLayout.setOnListViewScrollListener(new HeaderScrollListener(this));
		adapter = new NewBookHelpItem(LayoutInflater.from(getActivity()), 5, getActivity());
		listView.setAdapter(adapter);
		// The first page is fetched whenever the view is created, so a recreated view fetches it
		// again.
		loadFirstPage();

        return view;
	}
	
	private void loadFirstPage() {
		refreshTask = new RefreshTask();
		refreshTask.start(new String[] { token, tabParams[1] });
	}
	
	final class LoadMoreTask extends BaseAsyncTask {
		private NewBookHelpAllFragment owner;

		LoadMoreTask(){
			super();
			owner = NewBookHelpAllFragment.this;
		}

		@Override
		protected final Object doInBackground(Object... params) {
            // Expects token, tab parameter and cursor. If fewer strings are passed, the params[2]
            // read fails inside fetchMore's try block and the task returns null.
            return fetchMore((String[])params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			NewBookHelpQuestonBean newBeans = (NewBookHelpQuestonBean) result;
			super.onPostExecute(newBeans);
			// The fragment is detached, so no view work is done.
			if (owner.getActivity() == null)
				return;
            // The footer is hidden before the cancel check, so a cancelled load does not leave it
            // showing.
            owner.loadingFooter.setVisibility(View.GONE);
            if (isCancelled())
                return;
			   // On failure the list and hasMore are left unchanged.
			   if (newBeans == null || !newBeans.isOk()) {
				   ActivityStack
						.showToast(
								owner.getActivity(),
								"");
				return;
			}
			nextPage = newBeans.getNext();
			int size = newBeans.getQuestions().size();
			// An empty page stops paging and leaves the adapter untouched.
			if (size <= 0) {
				owner.hasMore = false;
				return;
			}
			for (NewBookHelpQuestonBean.QuestionsBean newBean : newBeans.getQuestions()) {
				owner.list.add(newBean);
			}
			owner.adapter.setData(owner.list);
			
			// For example, 7 rows means no more pages, while 10 rows plus a non-empty cursor
			// allows another load.
			if (size < 10) {
				owner.hasMore = false;
			} else {
				if (TextUtils.isEmpty(nextPage))
				{
					owner.hasMore = false;
					return;
				} else {
					owner.hasMore = true;
				}
			}
		}
		
		private NewBookHelpQuestonBean  fetchMore(String... params) {
			NewBookHelpQuestonBean localNewBookHelpQuestonBean = null;
			try {
				ApiClient.getInstance();
				localNewBookHelpQuestonBean = ApiClient
						.getApi().getBookHelpQuestions(params[0], params[1], params[2], 10);
			} catch (Exception localException) {
				localException.printStackTrace();
			}
			return localNewBookHelpQuestonBean;

		}
	}

	final class RefreshTask extends BaseAsyncTask {
        private NewBookHelpAllFragment owner;

		private RefreshTask(){
			super();
			owner = NewBookHelpAllFragment.this;
		}
		
		@Override
		protected final Object doInBackground(Object... params) {
            return fetchRefresh((String[])params);
		}
		
		@Override
		protected final void onPostExecute(Object result) {
			NewBookHelpQuestonBean newBeans = (NewBookHelpQuestonBean) result;
			super.onPostExecute(newBeans);
			if (owner.getActivity() == null)
			    return;
			// Posted whenever the fragment is still attached, even on failure or cancel, so
			// subscribers learn that the load has ended.
			EventBus.getInstance().post(new LoadCompleteEvent());
			owner.loadingFooter.setVisibility(View.GONE);
			// On failure or cancel the rows already shown stay in place.
			if (isCancelled() || newBeans == null || !newBeans.isOk() || newBeans.getQuestions() == null){
	            return;
			}
			   // Rows are replaced rather than appended, and only after a valid response.
			   owner.list.clear();
				nextPage = newBeans.getNext();
				int size = newBeans.getQuestions().size();
				if (size <= 0) {
					return;
				}
				for (NewBookHelpQuestonBean.QuestionsBean newBean : newBeans
						.getQuestions()) {
					owner.list.add(newBean);
				}
				owner.adapter.setData(owner.list);
				
				if (size < 10) {
					owner.hasMore = false;
				} else {
					if (TextUtils.isEmpty(nextPage))
						owner.hasMore = false;
					else{
						owner.hasMore = true;
					}
				}
		}
		private NewBookHelpQuestonBean fetchRefresh(String... params) {
			// The page size of 10 matches the threshold both tasks use to set hasMore.
			int size = 10;
			NewBookHelpQuestonBean saBaseBeans = null;
			try {
				ApiClient.getInstance();
				// A null cursor requests the first page.
				saBaseBeans = ApiClient
						.getApi().getBookHelpQuestions(params[0], params[1], null,
								size);
			} catch (Exception localException) {
				localException.printStackTrace();
			}
			return saBaseBeans;
		}
	}
	
}

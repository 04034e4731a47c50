/*
 * Shows one tab of a sticky-header pager as a list of questions loaded in pages of 10, optionally
 * topped by a grid of active users. createView reads the tab keys and empty-state texts from
 * resources, sets up the list, adapter and footer, and starts a RefreshTask. RefreshTask replaces
 * the list with the first page, and LoadMoreTask appends a later page. Both record the next-page
 * cursor and whether more pages exist. Bus events reload the first page once the previous refresh
 * has finished. createView must run before any load, because loading indexes tabParams by
 * tabIndex.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.ActiveUserAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.CloseEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.LoadCompleteEvent;
import com.sollalix.zhuishushenqi.huawei.event.RefreshEvent2;
import com.sollalix.zhuishushenqi.huawei.model.ActiveUser;
import com.sollalix.zhuishushenqi.huawei.model.ActiveUserSet;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.post.OtherUserActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.PlaceHoderHeaderLayout;
import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.StickHeaderViewPagerManager;
import com.sollalix.zhuishushenqi.huawei.widget.CoverLoadingView;
import com.sollalix.zhuishushenqi.huawei.widget.GridViewForListView;

import java.util.ArrayList;
import java.util.List;

public class NewBookHelpFragment2 extends StickHeaderBaseFragment {
	
	CoverLoadingView coverView;
	View headerView;
	ListView listView;
	private View loadingView;
	private View emptyView;
	private TextView emptyText;
	View loadingFooter;
	private NewBookHelpItem questionAdapter;
	/**
	 * Tab keys from resources, indexed by tabIndex and sent as the second request argument.
	 */
	String[] tabParams;
	private String[] emptyTexts;
	private List<NewBookHelpQuestonBean.QuestionsBean> questions;
	
	LoadMoreTask loadMoreTask;
	RefreshTask refreshTask;
	
	int tabIndex;
	String token;
	/**
	 * Cursor returned by the last successful page, replaced on every successful load.
	 */
	String nextPage;
	boolean hasMore;
	int pageIndex;
	int pageSize;
	
	/**
	 * Keeps the active-user header from being added to the list more than once.
	 */
	boolean headerAdded;
	private boolean showHeader;
	GridViewForListView gridView;
	ActiveUserSet activeUsers;
	ActiveUserAdapter activeUserAdapter;
	
	public NewBookHelpFragment2() {
		questions = new ArrayList<>();
	}
	
	@SuppressLint("ValidFragment")
	private NewBookHelpFragment2(StickHeaderViewPagerManager viewPagerManager, int index, boolean flag) {
		super(viewPagerManager, index, true);
		questions = new ArrayList<>();
	}

	/**
	 * Opens the profile of the tapped user, passing the user's id and nickname as extras.
	 */
	static void openUserPage(NewBookHelpFragment2 fragment, ActiveUser user) {
		Intent intent = OtherUserActivity.createIntent(fragment.getActivity());
		intent.putExtra("USER_ID", user.getUser().get_id());
		intent.putExtra("USER_NAME", user.getUser().getNickname());
		fragment.startActivity(intent);
	}

	// Adds the active-user header once, then binds the given users to the grid
	static void showActiveUsers(NewBookHelpFragment2 fragment, ActiveUserSet users) {
		if (!fragment.headerAdded && fragment.headerView != null) {
			fragment.listView.addHeaderView(fragment.headerView);
			fragment.headerAdded = true;
		}
		fragment.activeUsers = users;
		fragment.activeUserAdapter = new ActiveUserAdapter(fragment.getActivity(), fragment.activeUsers);
		fragment.gridView.setAdapter(fragment.activeUserAdapter);
	}

	static void showList(NewBookHelpFragment2 fragment) {
		fragment.listView.setVisibility(View.VISIBLE);
		fragment.emptyView.setVisibility(View.GONE);
	}

	/**
	 * tabIndex must be a valid index into the resource array of empty texts, or this throws.
	 */
	static void showEmpty(NewBookHelpFragment2 fragment) {
		fragment.loadingView.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.GONE);
		fragment.emptyView.setVisibility(View.VISIBLE);
		fragment.emptyText.setText(fragment.emptyTexts[fragment.tabIndex]);
	}
	
	/**
	 * The bundle keys written here must match the keys onCreate reads back.
	 */
	public static NewBookHelpFragment2 newInstance(StickHeaderViewPagerManager viewPagerManager, String token, int index, boolean showHeader) {
		NewBookHelpFragment2 fragment = new NewBookHelpFragment2(viewPagerManager, index, true);
		Bundle bundle = new Bundle();
		bundle.putString("token_key", token);
		bundle.putInt("tag_index_key", index);
		bundle.putBoolean("tag_show_header", showHeader);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			token = getArguments().getString("token_key");
			tabIndex = getArguments().getInt("tag_index_key");
			showHeader = getArguments().getBoolean("tag_show_header");
		}
		// Registered here and unregistered in onDestroy, so subscriptions last for the fragment's
		// whole life.
		EventBus.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister(this);
	}

	@com.squareup.otto.Subscribe
	public void onFirstPageRefresh(RefreshEvent2 event) {
		// refreshTask is null until createView has run, so events that arrive before the views and
		// tabParams exist are ignored. A reload also waits until the previous refresh has
		// finished, so two refreshes never overlap.
		if (refreshTask != null && UserSession.isTaskFinished(refreshTask)) {
			loadQuestions();
			// Active users are reloaded only for the tab whose key is "trend", and only when the
			// header is enabled.
			if (showHeader && tabParams[tabIndex].equals("trend")) {
				loadActiveUsers();
			}
		}
	}

	@com.squareup.otto.Subscribe
	public void onPostAnswerSuccessEvent(CloseEvent event) {
		if (refreshTask != null && UserSession.isTaskFinished(refreshTask)) {
			loadQuestions();
		}
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_newbookhelp2, container, false);
		placeHolderLayout = (PlaceHoderHeaderLayout) view.findViewById(R.id.v_placehoder);
		tabParams = getResources().getStringArray(R.array.newbookhelp_tab_params);
		emptyTexts = getResources().getStringArray(R.array.newhelp_tab_empty_texts);
		listView = (ListView) view.findViewById(R.id.ptr_list);
		loadingView = view.findViewById(R.id.pb_loading);
		emptyView = view.findViewById(R.id.empty_view);
		emptyText = (TextView) view.findViewById(R.id.voucher_empty_text);
		LayoutInflater loadingInflater = LayoutInflater.from(getActivity());
		// The footer is attached once and only toggled visible or hidden afterwards.
		loadingFooter = loadingInflater.inflate(R.layout.loading_item, null);
		if (com.arcsoft.hpay100.b.c.m()) {
			listView.setFooterDividersEnabled(false);
		}
		listView.addFooterView(loadingFooter);
		listView.setVerticalScrollBarEnabled(false);
		loadingFooter.setVisibility(View.GONE);
		if (showHeader) {
			// The header is only inflated here; showActiveUsers adds it to the list when users
			// arrive.
			headerView = loadingInflater.inflate(R.layout.active_user_layout, null);
			gridView = (GridViewForListView) headerView.findViewById(R.id.grid_view);
			coverView = (CoverLoadingView) headerView.findViewById(R.id.cover);
			loadActiveUsers();
			gridView.setOnItemClickListener(new NewBookHelpFragment2ItemClickListener(this));
			coverView.setOnClickListener(new NewBookHelpFragment2ClickListener(this));
		}
		placeHolderLayout.setOnListViewScrollListener(new FragmentScrollListener(this));
		questionAdapter = new NewBookHelpItem(LayoutInflater.from(getActivity()), tabIndex, getActivity());
		listView.setAdapter(questionAdapter);
		loadQuestions();
		return view;
	}

	private void loadQuestions() {
		// Each load creates a new task, so refreshTask always refers to the most recent first-page
		// request.
		refreshTask = new RefreshTask((byte)0);
		refreshTask.start(new String[] { token, tabParams[tabIndex] });
	}

	private void loadActiveUsers() {
		RankingCallback rankingCallback = new RankingCallback(this);
		ApiClient.getInstance();
		// The response is delivered asynchronously to RankingCallback, which holds this fragment.
		ApiClient.getService().requestActiveRanking(rankingCallback);
	}
	
	final class RefreshTask extends BaseAsyncTask {

		private NewBookHelpFragment2 fragment;

		private RefreshTask() {
			fragment = NewBookHelpFragment2.this;
		}

		RefreshTask(byte unused) {
			this();
		}

		@Override
		protected final Object doInBackground(Object objects[]) {
			return requestQuestions((String[]) objects);
		}

		@Override
		protected final void onPostExecute(Object result) {
			NewBookHelpQuestonBean bean = (NewBookHelpQuestonBean) result;
			super.onPostExecute(bean);
			if (fragment.getActivity() == null) {
				return;
			}
			EventBus.getInstance().post(new LoadCompleteEvent());
			fragment.loadingFooter.setVisibility(View.GONE);
			fragment.loadingView.setVisibility(View.GONE);
			if (isCancelled()) {
				return;
			}
			if (bean != null && bean.isOk() && bean.getQuestions() != null) {
				NewBookHelpFragment2.showList(fragment);
				// The list is cleared before filling, so this task replaces the content instead of
				// appending to it.
				fragment.questions.clear();
				fragment.nextPage = bean.getNext();
				int size = bean.getQuestions().size();
				if (size > 0) {
					for (NewBookHelpQuestonBean.QuestionsBean question : bean.getQuestions()) {
						fragment.questions.add(question);
					}
					fragment.questionAdapter.setItems(fragment.questions);
					// A page shorter than the requested 10 means the end was reached. For example,
					// 7 items set hasMore to false. With 10 items, hasMore is true only if next is
					// non-empty.
					if (size < 10) {
						fragment.hasMore = false;
					} else if (TextUtils.isEmpty(fragment.nextPage)) {
						fragment.hasMore = false;
					} else {
						fragment.hasMore = true;
					}
				} else {
					// showList has already run, so showEmpty now hides the list again for an empty
					// first page.
					NewBookHelpFragment2.showEmpty(fragment);
				}
			} else {
				NewBookHelpFragment2.showEmpty(fragment);
			}
		}

		/**
		 * Any exception is printed and turned into a null result, which onPostExecute shows as the
		 * empty state. The null third argument asks for the first page.
		 */
		private NewBookHelpQuestonBean requestQuestions(String... strings) {
            NewBookHelpQuestonBean bean = null;
            try {
                ApiClient.getInstance();
                bean = ApiClient.getService().getNewBookHelpQuestions(strings[0], strings[1], null, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }
	}
	
	final class LoadMoreTask extends BaseAsyncTask {

		private NewBookHelpFragment2 fragment;

		private LoadMoreTask() {
			fragment = NewBookHelpFragment2.this;
		}

		LoadMoreTask(byte unused) {
			this();
		}

		@Override
		protected final Object doInBackground(Object objects[]) {
			return requestQuestions((String[]) objects);
		}

		@Override
		protected final void onPostExecute(Object result) {
			NewBookHelpQuestonBean bean = (NewBookHelpQuestonBean) result;
			super.onPostExecute(bean);
			if (fragment.getActivity() == null) {
				return;
			}
			fragment.loadingFooter.setVisibility(View.GONE);
			if (isCancelled()) {
				return;
			}
			if (bean != null && bean.isOk() && bean.getQuestions() != null) {
				fragment.nextPage = bean.getNext();
				int size = bean.getQuestions().size();
				if (size > 0) {
					for (NewBookHelpQuestonBean.QuestionsBean question : bean.getQuestions()) {
						// New items are appended to the existing list, and the whole list is
						// handed back to the adapter.
						fragment.questions.add(question);
					}
					fragment.questionAdapter.setItems(fragment.questions);
					if (size < 10) {
						fragment.hasMore = false;
					} else if (TextUtils.isEmpty(fragment.nextPage)) {
						fragment.hasMore = false;
					} else {
						fragment.hasMore = true;
					}
				} else {
					// An empty page ends paging, even if a cursor was returned.
					fragment.hasMore = false;
				}
			} else {
				// On failure the loaded items, nextPage and hasMore are left unchanged.
				ActivityStack.showToast(fragment.getActivity(), "");
			}
		}

		/**
		 * Takes three strings. The third fills the page slot that RefreshTask leaves null. Errors
		 * are printed and returned as null.
		 */
		private NewBookHelpQuestonBean requestQuestions(String... strings) {
            NewBookHelpQuestonBean bean = null;
            try {
                ApiClient.getInstance();
                bean = ApiClient.getService().getNewBookHelpQuestions(strings[0], strings[1], strings[2], 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }
	}
}

/*
 * Shows a book's short comments in a pull-to-refresh list with a header holding the total count
 * and two sort tabs. The inherited list, pull-to-refresh view, fab, empty view and sortOrder come
 * from BookPostListFragment. RefreshTask fetches the first page of 20 and replaces shortComments.
 * LoadMoreTask appends the next page, using the current list size as the offset. The load-more
 * listener is attached only while the last page came back full. Otto events posted through
 * EventBus show feedback toasts or trigger a refresh.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.squareup.otto.Subscribe;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.ShortCommentAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.CountEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.PauseEvent;
import com.sollalix.zhuishushenqi.huawei.model.ShortComment;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.user.EditShortCommentActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.Refreshable;

import java.util.ArrayList;
import java.util.List;

public class BookShortListFragment extends BookPostListFragment implements
		Refreshable {
	private ShortCommentAdapter adapter;
	private int totalCount;
	private TextView totalCountView;
	private View headerView;
	TextView newestTab;
	TextView hottestTab;
	/**
	 * Backing list shared by both tasks. Refresh clears and refills it, load-more appends to it,
	 * and its size is the offset for the next page.
	 */
	private List<ShortComment.DocsBean> shortComments = new ArrayList();
	/**
	 * Attached to pullToRefresh only after a page of 20 arrives, so scrolling to the end asks for
	 * more only when more may exist.
	 */
	private PullToRefreshBase.OnLastItemVisibleListener loadMoreListener = new ShortPullRefreshListener(this);

	public static BookShortListFragment newInstance() {
		return new BookShortListFragment();
	}

	// Opens the editor for a new short comment on this book.
	void startEditShortComment() {
		// Passes the book id and the host activity's title. The cast requires the host to be a
		// BookPostTabActivity.
		startActivity(EditShortCommentActivity.createIntent(getActivity(),
				getBookId(), getActivity() != null
						? ((BookPostTabActivity) getActivity()).getTitle().toString() : ""));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		headerView = getActivity().getLayoutInflater().inflate(
				R.layout.tab_total_guide, null);
		totalCountView = ((TextView) headerView.findViewById(R.id.total_count));
		newestTab = ((TextView) headerView.findViewById(R.id.newest));
		hottestTab = ((TextView) headerView.findViewById(R.id.hotest));

		// The hottest tab starts highlighted and unclickable because "hottest" is the initial sort
		// order set below.
		hottestTab.setTextColor(Color.parseColor("#F49194"));
		hottestTab.setTextSize(16f);
		hottestTab.setClickable(false);

		// The header is added before setAdapter, because older ListView versions throw if a header
		// is added after the adapter is set.
		listView.addHeaderView(headerView);

		newestTab.setOnClickListener(new ShortSortByNewestListener(this));
		hottestTab.setOnClickListener(new ShortSortByHottestListener(this));

		// This must be set before loadFirstPage, which reads sortOrder into the task parameters.
		sortOrder = "hottest";

		pullToRefresh.setOnRefreshListener(new ShortListRefreshListener(this));

		adapter = new ShortCommentAdapter(LayoutInflater.from(getActivity()),
				this);
		listView.setAdapter(adapter);

		loadFirstPage();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registration here is paired with unregister in onDestroy. Between the two, the
		// @Subscribe methods receive posted events.
		EventBus.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister(this);
	}

	RefreshTask refreshTask;

	final void loadFirstPage() {
		refreshTask = new RefreshTask();
		// Parameter layout is [0] = book id and [1] = sort order, as read by fetchComments and
		// fetchMoreComments.
		refreshTask.start(new String[] { getBookId(), sortOrder });
	}

	LoadMoreTask loadMoreTask;

	// Loads the first page of short comments and replaces the list.
	final class RefreshTask extends BaseAsyncTask {
		private BookShortListFragment fragment;

		private RefreshTask() {
			fragment = BookShortListFragment.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return fetchComments((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			List<ShortComment.DocsBean> list = (List<ShortComment.DocsBean>) result;
			super.onPostExecute(list);
			// A detached fragment has no views worth updating, so the result is dropped.
			if (fragment.getActivity() == null) {
				return;
			}

			fragment.stopLoading();

			if (list != null) {
				// totalCount was written by fetchComments during the background step, so it
				// already matches this page.
				if (fragment.totalCount == 0)
					fragment.totalCountView.setVisibility(View.GONE);
				else {
					fragment.totalCountView.setVisibility(View.VISIBLE);
					fragment.totalCountView.setText(fragment.totalCount + "");
				}

				// The fab is set up only the first time it is found hidden, so later refreshes
				// leave its listener unchanged.
				if (fragment.fab.getVisibility() == View.GONE) {
					fragment.fab.setVisibility(View.VISIBLE);
					fragment.fab.setImageResource(R.drawable.ic_fab_book_review);
					fragment.fab.setOnClickListener(new ShortRetryClickListener(
							fragment));
					fragment.fab
							.setContentDescription("");
				}

				// Clearing first makes a refresh replace the list instead of appending to it.
				fragment.shortComments.clear();
				int size = list.size();

				if (size > 0) {
					fragment.pullToRefresh.setVisibility(View.VISIBLE);

					for (ShortComment.DocsBean comment : list) {
						fragment.shortComments.add(comment);
					}

					fragment.adapter.setItems(fragment.shortComments);

					// With a page size of 20, 20 results attach load-more. For example, 12 results
					// remove it because that page was the last.
					if (size < 20)
						fragment.pullToRefresh.setOnLastItemVisibleListener(null);
					else
						fragment.pullToRefresh
								.setOnLastItemVisibleListener(fragment.loadMoreListener);
				} else {
					fragment.showEmptyView();
				}
			} else {
				ActivityStack.showToast(fragment.getActivity(),
						"");
			}
		}

		/**
		 * Requests offset 0 with a limit of 20. It returns null when the response is missing, not
		 * ok or has no docs, or when the call throws, and onPostExecute then shows a toast.
		 */
		private List<ShortComment.DocsBean> fetchComments(String[] params) {
			List list = null;
			try {
				ApiClient.init();
				ShortComment comment = ApiClient.getInstance()
						.getShortComments(params[0], 0, params[1], 20);
				if ((comment != null) && (comment.isOk())
						&& (comment.getDocs() != null)) {
					fragment.totalCount = comment.getTotal();
					list = comment.getDocs();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return list;
		}
	}

	// Appends the next page of short comments to the list.
	final class LoadMoreTask extends BaseAsyncTask {
		private BookShortListFragment fragment;

		LoadMoreTask() {
			fragment = BookShortListFragment.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return fetchMoreComments((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			List<ShortComment.DocsBean> list = (List<ShortComment.DocsBean>) result;
			super.onPostExecute(list);
			if (fragment.getActivity() == null) {
				return;
			}
			fragment.stopLoading();

			// A cancelled task still stops the loading indicator but discards its page.
			if (!(isCancelled())) {
				if (list != null) {
					int size = list.size();
					if (size > 0) {
						for (ShortComment.DocsBean comment : list) {
							fragment.shortComments.add(comment);
						}
						fragment.adapter.setItems(fragment.shortComments);

						// Example: the list holds 20 and this page brings 20, so the list becomes
						// 40 and the listener stays. A page of 7 makes it 27 and the listener is
						// removed.
						if (size >= 20) {
							fragment.pullToRefresh
									.setOnLastItemVisibleListener(fragment.loadMoreListener);
							return;
						}
					}
					fragment.pullToRefresh.setOnLastItemVisibleListener(null);
				} else {
					ActivityStack.showToast(fragment.getActivity(),
							"");
				}
			}
		}

		private List<ShortComment.DocsBean> fetchMoreComments(String[] params) {
			List list = null;

			try {
				ApiClient.init();
				ShortComment comment = ApiClient.getInstance()
						.getShortComments(params[0], fragment.shortComments.size(), params[1], 20);
				if ((comment != null) && (comment.isOk()) && (comment.getDocs() != null))
					list = comment.getDocs();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return list;
		}
	}

	@Subscribe
	public void onClickLike(CountEvent event) {
		int index = event.getCount();
		// Counts 0, 1 and 3 each show their own toast. Any other count is ignored.
		switch (index) {
		case 0:
			ActivityStack.showToast(getActivity(),
					"");

			break;
		case 1:
			ActivityStack.showToast(getActivity(),
					"");

			break;
		case 3:
			ActivityStack.showToast(getActivity(),
					"");
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void onPostShortSucessEvent(PauseEvent event) {
		// pullToRefresh may not exist yet if the event arrives before onActivityCreated.
		if (pullToRefresh != null)
			pullToRefresh.setRefreshing();
	}

	@Override
	public final void refresh() {
		try {
			// Removes the comment the adapter reports and rebinds the list. Any exception is
			// printed and swallowed.
			ShortComment.DocsBean comment = adapter.getComment();
			shortComments.remove(comment);
			adapter.setItems(shortComments);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void showEmptyView() {
		// Hides the list so the inherited empty view is what remains visible.
		pullToRefresh.setVisibility(View.GONE);
		super.showEmptyView();

		emptyView
				.setText("这里还没有短评，去发布一个吧");
	}
}

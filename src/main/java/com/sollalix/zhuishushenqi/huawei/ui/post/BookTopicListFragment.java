/*
 * Shows a book's discussion topics in a pull-to-refresh list with a header for the total count and
 * two sort tabs. The inherited list, fab, empty view and sortOrder come from BookPostListFragment.
 * RefreshTask loads the first page of 20 topics and replaces posts. It also updates the host
 * activity's today counter. LoadMoreTask appends the next page at an offset equal to posts.size().
 * A TitleEvent carrying "book", a BookChangedEvent, or a matching activity result puts the list
 * into its refreshing state.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.squareup.otto.Subscribe;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.TopicPostAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BookChangedEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.TitleEvent;
import com.sollalix.zhuishushenqi.huawei.model.Topic;
import com.sollalix.zhuishushenqi.huawei.model.TopicPost;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class BookTopicListFragment extends BookPostListFragment {
	private TopicPostAdapter adapter;
	/**
	 * Shared by both tasks. Refresh clears and refills it, load-more appends, and its size is the
	 * next page offset.
	 */
	List<TopicPost> posts = new ArrayList();
	/**
	 * Attached only while the latest page held a full 20 topics.
	 */
	private PullToRefreshBase.OnLastItemVisibleListener loadMoreListener = new TopicPullRefreshListener(this);

	private TextView totalCountView;
	private View headerView;
	TextView newestTab;
	TextView hottestTab;

	public static BookTopicListFragment newInstance() {
		return new BookTopicListFragment();
	}

	// Lets the hosting tab activity start a new post.
	void startNewPost() {
		((BookPostTabActivity) getActivity()).startNewPost();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The initial sort order matches the highlighted hottest tab and must be set before
		// loadFirstPage reads it.
		sortOrder = "comment-count";

		headerView = getActivity().getLayoutInflater().inflate(
				R.layout.tab_total_guide, null);
		totalCountView = ((TextView) headerView.findViewById(R.id.total_count));
		newestTab = ((TextView) headerView.findViewById(R.id.newest));
		hottestTab = ((TextView) headerView.findViewById(R.id.hotest));

		// The hottest tab starts highlighted and unclickable because comment-count order is
		// active.
		hottestTab.setTextColor(Color.parseColor("#F49194"));
		hottestTab.setTextSize(16f);
		hottestTab.setClickable(false);

		// The header must be added before setAdapter, because older ListView versions reject
		// headers added after the adapter.
		listView.addHeaderView(headerView);

		newestTab.setOnClickListener(new TopicSortByCreatedListener(this));
		hottestTab
				.setOnClickListener(new TopicSortByCommentCountListener(this));

		pullToRefresh.setOnRefreshListener(new TopicListRefreshListener(this));
		listView.setOnItemClickListener(new TopicItemClickListener(this));

		adapter = new TopicPostAdapter(LayoutInflater.from(getActivity()));
		listView.setAdapter(adapter);

		loadFirstPage();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Paired with unregister in onDestroy so the @Subscribe methods only run while the
		// fragment exists.
		EventBus.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		EventBus.getInstance().unregister(this);
	}

	@Subscribe
	public void onPostManager(TitleEvent event) {
		// Only a title of exactly "book" triggers a refresh. Other titles are ignored.
		if (("book".equals(event.getTitle())) && (pullToRefresh != null))
			pullToRefresh.setRefreshing();
	}

	@Subscribe
	public void onRefreshEvent(BookChangedEvent event) {
		if (pullToRefresh != null)
			pullToRefresh.setRefreshing();
	}

	RefreshTask refreshTask;

	final void loadFirstPage() {
		refreshTask = new RefreshTask();
		// Parameter layout is [0] = book id and [1] = sort order, as read by both fetch methods.
		refreshTask.start(new String[] { getBookId(), sortOrder });
	}

	LoadMoreTask loadMoreTask;

	// Loads the first page of topics and replaces the list.
	final class RefreshTask extends BaseAsyncTask {
		private BookTopicListFragment fragment;

		private RefreshTask() {
			fragment = BookTopicListFragment.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return fetchTopics((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			Topic topic = (Topic) result;
			super.onPostExecute(topic);

			// Results arriving after the fragment detaches are dropped.
			if (fragment.getActivity() == null) {
				return;
			}

			fragment.stopLoading();

			// Both the response and its posts array must be present. Otherwise a toast is shown
			// and the list is left unchanged.
			if ((topic != null) && (topic.getPosts() != null)) {
				if (topic.getTotal() == 0)
					fragment.totalCountView.setVisibility(View.GONE);
				else {
					fragment.totalCountView.setVisibility(View.VISIBLE);
					fragment.totalCountView.setText(topic.getTotal() + "");
				}

				// The today counter lives on the host activity, so it is updated only when the
				// host is a BookPostTabActivity. A zero count hides both the divider and the
				// counter.
				if ((fragment.getActivity() != null)
						&& ((fragment.getActivity() instanceof BookPostTabActivity))) {
					if (topic.getToday() == 0) {
						((BookPostTabActivity) fragment.getActivity())
								.driverView.setVisibility(View.GONE);
						((BookPostTabActivity) fragment.getActivity())
								.increasedView.setVisibility(View.GONE);
					} else {
						((BookPostTabActivity) fragment.getActivity())
								.driverView.setVisibility(View.VISIBLE);
						((BookPostTabActivity) fragment.getActivity())
								.increasedView.setVisibility(View.VISIBLE);
						((BookPostTabActivity) fragment.getActivity())
								.increasedView
								.setText(
										"今日新增讨论："
												+ com.arcsoft.hpay100.b.c
														.d(topic.getToday()));
					}
				}

				// The fab is configured only when it is still hidden, so this runs once per
				// visible lifetime of the button.
				if (fragment.fab.getVisibility() == View.GONE) {
					fragment.fab.setVisibility(View.VISIBLE);
					fragment.fab.setImageResource(R.drawable.ic_fab_post);
					fragment.fab
							.setOnClickListener(new TopicRetryClickListener(
									fragment));
					fragment.fab
							.setContentDescription("");
				}

				// Clearing makes a refresh replace the list rather than extend it.
				fragment.posts.clear();
				TopicPost[] postsArr = topic.getPosts();
				int size = postsArr.length;
				if (size > 0) {
					for (TopicPost p : postsArr) {
						fragment.posts.add(p);
					}

					fragment.adapter.setItems(fragment.posts);

					// Example: 20 topics attach load-more, while 8 topics remove it because the
					// end was reached.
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
		 * Requests offset 0 and limit 20. It returns null if the call throws.
		 */
		private Topic fetchTopics(String[] params) {
			Topic topic = null;
			try {
				ApiClient.init();
				topic = ApiClient.getInstance().getTopics(params[0], params[1],
						0, 20);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return topic;
		}
	}

	// Appends the next page of topics to the list.
	final class LoadMoreTask extends BaseAsyncTask {
		private BookTopicListFragment fragment;

		LoadMoreTask() {
			fragment = BookTopicListFragment.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return fetchMoreTopics((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			Topic topic = (Topic) result;
			super.onPostExecute(topic);
			if (fragment.getActivity() == null) {
				return;
			}

			fragment.stopLoading();
			// A cancelled task stops the loading indicator but discards its page.
			if (!(isCancelled())) {
				if ((topic != null) && (topic.getPosts() != null)) {
					TopicPost[] postsArr = topic.getPosts();
					int size = postsArr.length;
					if (size > 0) {
						for (TopicPost p : postsArr) {
							fragment.posts.add(p);
						}
						fragment.adapter.setItems(fragment.posts);

						// Example: 20 held plus 20 fetched gives 40 and keeps the listener. A page
						// of 5 gives 25 and removes it. An empty page also removes it.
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

		private Topic fetchMoreTopics(String[] params) {
			Topic topic = null;
			try {
				ApiClient.init();
				// The offset is the count already held, so each request continues after the last
				// topic shown.
				topic = ApiClient.getInstance().getTopics(params[0], params[1],
						fragment.posts.size(), 20);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return topic;
		}
	}

	@Override
	public final void showEmptyView() {
		// Hides the list so the inherited empty view shows with its own message.
		pullToRefresh.setVisibility(View.GONE);
		super.showEmptyView();
		emptyView.setText("这里还没有话题，去发布一个吧");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A refresh happens only for request code 101 returning result 1001, and only once the
		// pull-to-refresh view exists.
		if ((requestCode == 101) && (resultCode == 1001) && (pullToRefresh != null))
			pullToRefresh.setRefreshing();
	}
}

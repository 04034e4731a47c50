/*
 * Shows one book-help question with its paged answer list and lets the user sort, follow, share,
 * report, delete or answer it. onCreate reads the question id, answer count and asker from the
 * Intent, takes the token and admin flag from the logged-in session, and binds two copies of the
 * question UI: a standalone empty-state layout and a header inside the pull-to-refresh list.
 * loadQuestion starts LoadQuestionTask, which fills the list header and then chains a
 * RefreshAnswersTask for the first page under the current sortType. When that page is empty or
 * fails, bindEmptyQuestion fills the empty-state copy instead. LoadMoreAnswersTask appends further
 * pages and attaches or detaches the shared loadMoreListener from the page size and the per-sort
 * cursor, while the follow and delete tasks call the API and report through toasts or a 1001
 * result.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.CloseEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.AttentionResult;
import com.sollalix.zhuishushenqi.huawei.model.DeleteResult;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpAnswers;
import com.sollalix.zhuishushenqi.huawei.model.QuestionDetailBean;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.CircularSmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.PostHelper;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.TagsLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewBookHelpQuestionDetailActivity extends BaseActivity {

	/**
	 * Comes from the "questionId" Intent extra; when it is null, loadQuestion starts no request,
	 * so the screen never leaves its initial state.
	 */
	String questionId;
	/**
	 * Only set for a logged-in user, otherwise it stays null; it is passed unchanged as the token
	 * argument of every API call in this class.
	 */
	String token;
	/**
	 * Read from the "answerCount" extra with a default of 0 and used only to build the adapter.
	 */
	private int answerCount;
	/**
	 * Set in onCreate when any blockManager entry of the current user contains "help"; it decides
	 * whether the delete row is shown and routes deletion to the admin endpoint.
	 */
	boolean isAdmin;// 是否为书荒管理员
	private TextView titleView;// 问题标题
	TextView descView;// 问题描述
	FrameLayout descArrow;// 问题描述的展开箭头
	private CircularSmartImageView authorAvatar;// 问题作者的头像
	private TextView authorName;// 问题作者的名称
	private TextView publishTime;// 问题提出的时间
	CheckBox followCheck;// 关注状态对应的复选框
	TextView followCount;// 关注数
	private ImageView backButton;// 返回icon
	private ImageView moreButton;// 右方更多icon
	private ImageView shareButton;// 分享问题的icon
	private ImageView searchInput;// 搜索icon
	private TextView searchCancel;//取消
	PopupWindow morePopup;// 带有举报问题或删除问题的弹出窗
	private View questionHeader;// 放在ListView头部展示问题详情的界面
	private TextView headerTitle;// 问题标题
	TextView headerDesc;// 问题描述
	FrameLayout headerDescArrow;// 问题描述的展开箭头
	private CircularSmartImageView headerAvatar;// 问题作者的头像
	private TextView headerAuthor;// 问题作者的名称
	private TextView headerPublishTime;// 问题提出的时间
	/**
	 * Overwritten by whichever binding ran last (list header or empty state) and compared with the
	 * current user to allow deletion.
	 */
	String questionAuthorId;//问题提出者的ID
	CheckBox headerFollowCheck;// 关注状态对应的复选框
	TextView headerFollowCount;// 关注数
	private ImageView headerMoreButton;// 右方更多icon
	private ImageView headerShareButton;// 右方分享icon
	private View answerHeader;// 放在ListView头部展示答案列表头的界面
	private TextView totalAnswers;// 总共答案数
	TextView newestTab;// 从新至旧排序的切换按钮
	TextView hotestTab;// 按热度排序的切换按钮
	FrameLayout totalAnswerContainer;// 答案总数栏的容器
	private TextView bottomAnswerCount;// 当前总共答案数量
	TextView newestSortTab;// 按时间排序的切换按钮
	TextView hotestSortTab;// 按热度排序的切换按钮
	View loadingView;// ListView底部加载更多的界面展示内容
	PullToRefreshListView answerList;// 答案列表的ListView
	private ListView listView;// 刷新的ListView中实际展示内容的ListView
	ProgressBar progressBar;// 加载中的进度条
	private FrameLayout goAnswerButton;// 去回答的按钮
	private AnswerItemAdapter adapter;// 问题答案列表界面对应的数据适配器
	private LinearLayout emptyView;// 提示无答案的界面View
	private TextView emptyText; // 提示

	/**
	 * The only values assigned are "trend" and "newest"; the tasks branch on string equality, so
	 * any other value would skip cursor storage and the first-page fetch.
	 */
	String sortType = "trend";
	/**
	 * Paging cursors from the last response for each sort, kept apart so switching sort does not
	 * mix them; an empty cursor means there is no further page.
	 */
	String trendNext;
	String newestNext;
	private RefreshAnswersTask refreshTask;//加载第一页答案
	/**
	 * The single backing list handed to the adapter: a refresh clears and refills it, and
	 * load-more appends to it.
	 */
	private ArrayList<NewBookHelpAnswers.AnswersBean> answers = new ArrayList<NewBookHelpAnswers.AnswersBean>();
	/**
	 * Starts true but LoadQuestionTask reads it for analytics before resetting it from sortType,
	 * so the first load logs param2 "0" and then sets it to false under the default "trend" sort.
	 */
	private boolean isNewestSort = true;
	/**
	 * Set from the question's best answer, or both nulled when there is none, at the same point
	 * where the answer button background is switched.
	 */
	String bestAnswerContent;
	String bestAnswerId;
	private String questionUser;
	/**
	 * Latest follow count from the question detail; setFollowCountText renders a count into the
	 * list-header label only.
	 */
	int followCountValue;
	/**
	 * Mirror sortType; the two select methods and onCreate keep exactly one of them true.
	 */
	boolean trendSelected;
	boolean newestSelected;
	boolean hasLoginFlag;

	LoadMoreAnswersTask loadMoreTask;//上拉加载
	/**
	 * One listener instance reused for the whole screen; the tasks attach it to keep paging or set
	 * the slot to null to stop last-item callbacks.
	 */
	private PullToRefreshBase.OnLastItemVisibleListener loadMoreListener = new AnswersLoadMoreListener(this);

	/** 弹出删除问题的确认框 */
	void showDeleteDialog() {
		uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f(this);
		builder.d = "提示";
		builder.e = "是否确定删除该问题？";
		builder.a("确定", new DeleteDialogListener(this)).b("取消", null).b();
	}

	/** 管理员或问题作者删除问题 */
	void deleteCurrentQuestion() {
		// Admin takes precedence, so an admin who also wrote the question goes through the admin
		// endpoint; a user who is neither gets no request and no feedback. The array order {token,
		// questionId} matches how both tasks read values[0] and values[1].
		if (isAdmin) {
			new AdminDeleteQuestionTask(this).start(new String[] { token, questionId });
		} else if (UserSession.isCurrentUser(questionAuthorId)) {
			new DeleteQuestionTask(this).start(new String[] { token, questionId });
		}
	}

	/** 切换为按时间排序 */
	void selectNewestSort() {
		// Restyles both copies of the sort tabs, the one inside the list header and the fixed bar,
		// so they stay in step; the selected tab becomes unclickable so tapping it again cannot
		// re-trigger a reload.
		newestTab.setTextSize(16.0F);
		newestTab.setTextColor(Color.parseColor("#F49194"));
		newestTab.setClickable(false);
		hotestTab.setTextSize(14.0F);
		hotestTab.setTextColor(Color.parseColor("#BDBDBD"));
		hotestTab.setClickable(true);
		newestSortTab.setTextSize(16.0F);
		newestSortTab.setTextColor(Color.parseColor("#F49194"));
		newestSortTab.setClickable(false);
		hotestSortTab.setTextSize(14.0F);
		hotestSortTab.setTextColor(Color.parseColor("#BDBDBD"));
		hotestSortTab.setClickable(true);
		// Only changes state and starts no fetch; the caller must set it before starting a refresh
		// so the response cursor is stored under the right sort.
		sortType = "newest";
		trendSelected = false;
		newestSelected = true;
	}

	void setFollowCountText(int count) {
		headerFollowCount.setText(String.format("", com.arcsoft.hpay100.b.c.d(count)));
	}

	/** 没有答案时在空界面中展示问题详情 */
	void bindEmptyQuestion(QuestionDetailBean detailBean) {
		// Called by RefreshAnswersTask when the first page is empty or failed, and fills the
		// standalone views found in onCreate rather than the list header; a detail without a
		// question returns early and leaves the previous text in place.
		QuestionDetailBean.QuestionBean question = detailBean.getQuestion();
		if (question == null) {
			return;
		}
		if (question.getTitle() != null) {
			titleView.setText(question.getTitle());
		} else {
			titleView.setText("");
		}

		List<QuestionDetailBean.QuestionBean.TagListBean> taglist = detailBean
				.getQuestion().getTagList();
		LinearLayout tagsContainer = (LinearLayout) findViewById(R.id.ll_tags_container_empty);
		// With no tags the whole tag container is hidden; otherwise one view is inflated per tag.
		if (taglist == null || taglist.size() == 0) {
			tagsContainer.setVisibility(View.GONE);
		} else {
			LayoutInflater inflater = LayoutInflater.from(this);
			View tagsRoot = findViewById(R.id.book_info_tags_root_empty);
			tagsRoot.setVisibility(View.VISIBLE);
			int countTags = taglist.size();
			final int padding = com.arcsoft.hpay100.b.c.a(this, 5.0f);
			TagsLayout tagsLayout = (TagsLayout) tagsRoot.findViewById(R.id.tags_layout_empty);
			// Seven backgrounds, the last repeating the first; pos wraps to 0 once it reaches 7,
			// so nine tags use indices 0,1,2,3,4,5,6,0,1.
			int bgs[] = new int[] { R.drawable.bg_book_info_tag1,
					R.drawable.bg_book_info_tag2,
					R.drawable.bg_book_info_tag3,
					R.drawable.bg_book_info_tag4,
					R.drawable.bg_book_info_tag5,
					R.drawable.bg_book_info_tag6,
					R.drawable.bg_book_info_tag1 };
			// When the night-theme flag is set, the dark drawables replace the palette in the same
			// order, so the cycling is unchanged.
			boolean nightMode = com.arcsoft.hpay100.b.c.a(this,
					"customer_night_theme", false);
			if (nightMode) {
				bgs = new int[] { R.drawable.bg_book_info_tag1_dark,
						R.drawable.bg_book_info_tag2_dark,
						R.drawable.bg_book_info_tag3_dark,
						R.drawable.bg_book_info_tag4_dark,
						R.drawable.bg_book_info_tag5_dark,
						R.drawable.bg_book_info_tag6_dark,
						R.drawable.bg_book_info_tag1_dark };
			}

			// Clearing first keeps a rebind, for example after a CloseEvent reload, from
			// duplicating tags.
			tagsLayout.removeAllViews();
			int pos = 0;
			for (int i = 0; i < countTags; i++) {
				View v = inflater.inflate(
						R.layout.book_info_tags_item, tagsLayout,
						false);
				TextView tView = (TextView) v
						.findViewById(R.id.tag_text);
				tView.setTextColor(Color.parseColor("#ffffff"));
				QuestionDetailBean.QuestionBean.TagListBean tag = taglist.get(i);
				tView.setText(tag.getName());
				if (pos >= 7) {
					pos = 0;
				}
				tView.setBackgroundResource(bgs[pos]);
				// Each tag gets its own listener that carries its TagListBean, so a click knows
				// which tag was pressed.
				tView.setOnClickListener(new EmptyTagClickListener(this, tag));
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						padding, padding);
				tagsLayout.addView(tView, params);
				pos++;
			}
		}

		if (question.getDesc() != null) {
			descView.setText(question.getDesc());
			// The runnable is queued on the view and runs later on the UI thread, after the new
			// description text has been applied.
			descView.post(new EmptyDescPostRunnable(this));
		} else {
			descView.setText("");
		}
		QuestionDetailBean.QuestionBean.AuthorBean author = question.getAuthor();
		if (author != null) {
			// Recording the author here keeps the delete permission in showMorePopup tied to this
			// question.
			questionAuthorId = author.get_id();
			// The avatar URL is the base plus the avatar path plus a "-avatars" suffix, so a path
			// "/p/x.png" becomes AVATAR_BASE_URL + "/p/x.png-avatars"; the default drawable covers
			// loading and failure.
			String avatarUrl = ApiService.AVATAR_BASE_URL
					+ author.getAvatar() + "-avatars";
			authorAvatar.setImageUrl(avatarUrl, R.drawable.avatar_default);
			authorName.setText(author.getNickname());
			publishTime.setText(""
					+ TimeUtil.formatTime(TimeUtil.parseTime(question.getCreated())));
			authorAvatar.setOnClickListener(new EmptyAuthorClickListener(this, author));
		}
		followCount.setText(String.format("",
				com.arcsoft.hpay100.b.c.d(question.getFollowCount())));
		// The checkbox starts from the server's follow state, and its listener receives the
		// question so it can act on it.
		followCheck.setChecked(question.isIsFollow());
		followCheck.setOnClickListener(new EmptyFollowClickListener(this, question));
		emptyText.setText("暂无回答，您可关注问题\n有回答时将第一时间通知你～");
		// The more and share buttons of the empty-state copy are wired only here; the header
		// copies are wired in LoadQuestionTask.
		moreButton.setOnClickListener(new EmptyMoreClickListener(this));
		shareButton.setOnClickListener(new EmptyShareClickListener(this, question));
	}

	/** 切换为按热度排序 */
	void selectTrendSort() {
		// Mirror of selectNewestSort: highlights both "hot" tabs, makes them unclickable and
		// switches sortType to "trend".
		hotestTab.setTextSize(16.0F);
		hotestTab.setTextColor(Color.parseColor("#F49194"));
		hotestTab.setClickable(false);
		newestTab.setTextSize(14.0F);
		newestTab.setTextColor(Color.parseColor("#BDBDBD"));
		newestTab.setClickable(true);
		hotestSortTab.setTextSize(16.0F);
		hotestSortTab.setTextColor(Color.parseColor("#F49194"));
		hotestSortTab.setClickable(false);
		newestSortTab.setTextSize(14.0F);
		newestSortTab.setTextColor(Color.parseColor("#BDBDBD"));
		newestSortTab.setClickable(true);
		sortType = "trend";
		trendSelected = true;
		newestSelected = false;
	}

	/** 展示带有举报问题或删除问题的弹出窗 */
	void showMorePopup() {
		// The popup is built once and cached, so the delete row's visibility is decided at first
		// display from isAdmin and questionAuthorId as they are then. The width is 300 px, -2 is
		// WRAP_CONTENT for the height, and the last argument makes it focusable.
		if (morePopup == null) {
			View popupView = getLayoutInflater().inflate(R.layout.shuhuang_more_dlg, null);
			morePopup = new PopupWindow(popupView, 300, -2, true);
			morePopup.setTouchable(true);
			morePopup.setOutsideTouchable(true);
			// Giving the window a transparent background is what lets outside touches dismiss a
			// PopupWindow on older platform versions.
			morePopup.setBackgroundDrawable(new ColorDrawable(0));
			if (isAdmin || UserSession.isCurrentUser(questionAuthorId)) {
				popupView.findViewById(R.id.delete_ll).setVisibility(View.VISIBLE);
			}
			// The delete listener is attached even when the row stays hidden; a hidden row
			// receives no taps.
			popupView.findViewById(R.id.delete_ll).setOnClickListener(new DeleteClickListener(this));
			popupView.findViewById(R.id.report_tv).setOnClickListener(new ReportClickListener(this));
		}
		morePopup.setAnimationStyle(R.style.home_menu_anim);
		// Anchored under the first view with id resort_more that the activity's hierarchy returns.
		morePopup.showAsDropDown(findViewById(R.id.resort_more));
	}

	void reportQuestion() {
		// Delegates to PostHelper with only the question id.
		new PostHelper(this).reportPost(questionId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newbookhelp_question_detail);
		// Registering here pairs with the unregister in onDestroy and lets a CloseEvent reload the
		// question while the screen exists.
		EventBus.getInstance().register(this);
		questionId = getIntent().getStringExtra("questionId");
		answerCount = getIntent().getIntExtra("answerCount", 0);
		questionUser = getIntent().getStringExtra("questionUser");
		// The admin check sits in try/catch so any failure reading the account's user or block
		// list leaves isAdmin false. Example: an entry "help" or "bookhelp" makes the user an
		// admin, while "forum" does not.
		if (UserSession.isLoggedIn()) {
			token = UserSession.getAccount().getToken();
			try {
				String[] blockManagers = UserSession.getAccount().getUser().getBlockManager();
				if (blockManagers != null && blockManagers.length > 0) {
					for (int i = 0; i < blockManagers.length; i++) {
						if (blockManagers[i].contains("help")) {
							isAdmin = true;
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				isAdmin = false;
			}
		}
		// Custom action bar with back, search and cancel controls, inflated apart from the content
		// layout.
		LayoutInflater code = LayoutInflater.from(this);//actionbar上的搜索框ui
		View header = code.inflate(R.layout.newbookhelp_serach, null, false);
		backButton = (ImageView) header.findViewById(R.id.ab_back);
		searchInput = (ImageView) header.findViewById(R.id.search_input_edit);
		searchInput.setFocusable(false);
		searchInput.setFocusableInTouchMode(true);
		searchCancel = (TextView) header.findViewById(R.id.search_cancel);
		setCustomActionBar(header);
		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		emptyText = (TextView) findViewById(R.id.voucher_empty_text);
		// 无回答时展示的问题ui
		titleView = (TextView) findViewById(R.id.title);
		descView = (TextView) findViewById(R.id.question_detail_desc);
		descArrow = (FrameLayout) findViewById(R.id.desc_arrow);
		authorAvatar = (CircularSmartImageView) findViewById(R.id.author_avator);
		authorName = (TextView) findViewById(R.id.author);
		publishTime = (TextView) findViewById(R.id.publish_time);
		findViewById(R.id.attention_view);
		followCheck = (CheckBox) findViewById(R.id.attention);
		followCount = (TextView) findViewById(R.id.attention_count);
		moreButton = (ImageView) findViewById(R.id.resort_more);
		shareButton = (ImageView) findViewById(R.id.resort_share);
		// 头部会随ListView滑动而变化的问题ui
		questionHeader = LayoutInflater.from(this).inflate(R.layout.newbookhelp_question_detail, null, false);
		headerTitle = (TextView) questionHeader.findViewById(R.id.title);
		headerDesc = (TextView) questionHeader.findViewById(R.id.question_detail_desc);
		headerDescArrow = (FrameLayout) questionHeader.findViewById(R.id.desc_arrow);
		headerAvatar = (CircularSmartImageView) questionHeader.findViewById(R.id.author_avator);
		headerAuthor = (TextView) questionHeader.findViewById(R.id.author);
		headerPublishTime = (TextView) questionHeader.findViewById(R.id.publish_time);
		questionHeader.findViewById(R.id.attention_view);
		headerFollowCheck = (CheckBox) questionHeader.findViewById(R.id.attention);
		headerFollowCount = (TextView) questionHeader.findViewById(R.id.attention_count);
		headerMoreButton = (ImageView) questionHeader.findViewById(R.id.resort_more);
		headerShareButton = (ImageView) questionHeader.findViewById(R.id.resort_share);
		// 答案列表头部ui
		answerHeader = LayoutInflater.from(this).inflate(R.layout.newbookhelp_answer_list, null, false);
		totalAnswers = (TextView) answerHeader.findViewById(R.id.total_answers);
		newestTab = (TextView) answerHeader.findViewById(R.id.newest);
		hotestTab = (TextView) answerHeader.findViewById(R.id.hotest);
		// 答案数及排序ui
		totalAnswerContainer = (FrameLayout) findViewById(R.id.total_answer_container);
		bottomAnswerCount = (TextView) findViewById(R.id.total_answers);
		newestSortTab = (TextView) findViewById(R.id.newest);
		hotestSortTab = (TextView) findViewById(R.id.hotest);
		// 答案列表
		answerList = (PullToRefreshListView) findViewById(R.id.answer_list);
		listView = answerList.getRefreshableView();
		listView.setVerticalScrollBarEnabled(false);
		// The question header comes first, then the answer-list header; adapter rows follow both.
		listView.addHeaderView(questionHeader);
		listView.addHeaderView(answerHeader);
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		goAnswerButton = (FrameLayout) findViewById(R.id.go_answer);
		loadingView = LayoutInflater.from(this).inflate(R.layout.loading_item,
				null);

		if (com.arcsoft.hpay100.b.c.m()) {
			listView.setFooterDividersEnabled(false);
		}

		answerList.setOnRefreshListener(new RefreshListener(this));
		// The footer is added before setAdapter, as older ListView versions require, and stays
		// hidden until a load shows it.
		listView.addFooterView(loadingView);
		loadingView.setVisibility(View.GONE);
		// The adapter gets sortType as it is now ("trend"); later sort changes are not passed to
		// it here.
		adapter = new AnswerItemAdapter(LayoutInflater.from(this), sortType, answerCount , this,questionUser);
		listView.setAdapter(adapter);
		answerList.setOnScrollListener(new ScrollListener(this));
		// The question load is asynchronous, so the tab styling below is applied before any result
		// arrives.
		loadQuestion();
		// Only the in-list tabs get their initial styling here; the fixed-bar tabs keep their
		// layout defaults until a select method runs.
		hotestTab.setTextColor(Color.parseColor("#F49194"));
		hotestTab.setTextSize(16);
		hotestTab.setClickable(false);
		trendSelected = true;
		newestSelected = false;
		newestTab.setOnClickListener(new RefreshClickListener(this));
		hotestTab.setOnClickListener(new HotestTabClickListener(this));
		newestSortTab.setOnClickListener(new NewestHeaderClickListener(this));
		hotestSortTab.setOnClickListener(new HotestHeaderClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		searchInput.setOnClickListener(new SearchInputClickListener(this));

		searchCancel.setOnClickListener(new SearchCancelClickListener(this));
		goAnswerButton.setOnClickListener(new AnswerClickListener2(this));
		AnalyticsTracker.trackAllPostOpenByDay(this);
	}

	/**
	 * Expects params {questionId, token} and, on success, binds the list header and starts the
	 * first answer page.
	 */
	final class LoadQuestionTask extends BaseAsyncTask {
		private NewBookHelpQuestionDetailActivity activity;

		private LoadQuestionTask() {
			this.activity = NewBookHelpQuestionDetailActivity.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return fetchQuestion((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object obj) {
			QuestionDetailBean detailBean = (QuestionDetailBean) obj;
			super.onPostExecute(detailBean);
			// A null result, a not-ok result or a missing question all leave the UI untouched;
			// only a not-ok message containing "not found" also closes the screen.
			if (detailBean == null || !detailBean.isOk()
					|| detailBean.getQuestion() == null) {
				if (detailBean != null && detailBean.isOk() == false) {
					if (detailBean.getMsg() != null
							&& detailBean.getMsg().contains("not found")) {
						ActivityStack.showToast(activity, "");
						activity.finish();
					}
				}
				return;
			}

			// A best answer switches the answer button to the fix drawable and records its id and
			// content; otherwise both fields are cleared and the answer drawable is used.
			if (detailBean.getQuestion().getBestAnswer() != null) {
				bestAnswerContent = detailBean.getQuestion().getBestAnswer()
						.getContent();
				bestAnswerId = detailBean.getQuestion().getBestAnswer().getId();
				activity.goAnswerButton.setBackgroundResource(R.drawable.fix);
			} else {
				bestAnswerContent = null;
				bestAnswerId = null;
				activity.goAnswerButton
						.setBackgroundResource(R.drawable.answer);
			}

			QuestionDetailBean.QuestionBean question = detailBean
					.getQuestion();
			if (question.getTitle() != null) {
				activity.headerTitle.setText(question.getTitle());
			} else {
				activity.headerTitle.setText("");
			}

			List<QuestionDetailBean.QuestionBean.TagListBean> taglist = detailBean
					.getQuestion().getTagList();
			LinearLayout tagsContainer = (LinearLayout) activity.questionHeader
					.findViewById(R.id.ll_tags_container);
			if (taglist == null || taglist.size() == 0) {
				tagsContainer.setVisibility(View.GONE);
			} else {
				LayoutInflater inflater = LayoutInflater
						.from(NewBookHelpQuestionDetailActivity.this);
				View tagsRoot = activity.findViewById(R.id.book_info_tags_root);
				tagsRoot.setVisibility(View.VISIBLE);
				int countTags = taglist.size();
				int bgs[] = new int[] { R.drawable.bg_book_info_tag1,
						R.drawable.bg_book_info_tag2,
						R.drawable.bg_book_info_tag3,
						R.drawable.bg_book_info_tag4,
						R.drawable.bg_book_info_tag5,
						R.drawable.bg_book_info_tag6,
						R.drawable.bg_book_info_tag1 };
				final int padding = com.arcsoft.hpay100.b.c.a(this.activity, 5.0f);
				TagsLayout tagsLayout = (TagsLayout) tagsRoot
						.findViewById(R.id.tags_layout);
				boolean nightMode = com.arcsoft.hpay100.b.c.a(activity,
						"customer_night_theme", false);
				if (nightMode) {
					bgs = new int[] { R.drawable.bg_book_info_tag1_dark,
							R.drawable.bg_book_info_tag2_dark,
							R.drawable.bg_book_info_tag3_dark,
							R.drawable.bg_book_info_tag4_dark,
							R.drawable.bg_book_info_tag5_dark,
							R.drawable.bg_book_info_tag6_dark,
							R.drawable.bg_book_info_tag1_dark };
				}

				// Cleared before refilling so repeated loads do not stack tag views.
				tagsLayout.removeAllViews();
				int pos = 0;
				for (int i = 0; i < countTags; i++) {
					View v = inflater.inflate(
							R.layout.book_info_tags_item, tagsLayout,
							false);
					TextView tView = (TextView) v
							.findViewById(R.id.tag_text);
					tView.setTextColor(Color.parseColor("#ffffff"));
					QuestionDetailBean.QuestionBean.TagListBean b = taglist.get(i);
					tView.setText((b.getName()));
					if (pos >= 7) {
						pos = 0;
					}
					tView.setBackgroundResource(bgs[pos]);
					tView.setOnClickListener(new QuestionTagClickListener(
							activity, b));
					ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
							padding, padding);
					tagsLayout.addView(tView, params);
					pos++;
				}
			}

			if (question.getDesc() != null) {
				activity.headerDesc.setText(question.getDesc());
				activity.headerDesc.post(new DescPostRunnable(activity));
			} else {
				activity.headerDesc.setText("");
			}
			QuestionDetailBean.QuestionBean.AuthorBean author = question.getAuthor();
			if (author != null) {
				activity.questionAuthorId = author.get_id();
				String avatarUrl = ApiService.AVATAR_BASE_URL
						+ author.getAvatar() + "-avatars";
				activity.headerAvatar.setImageUrl(avatarUrl,
						R.drawable.avatar_default);
				activity.headerAuthor.setText(author.getNickname());
				String time = question.getCreated();
				activity.headerPublishTime.setText(""
						+ TimeUtil.formatTime(TimeUtil.parseTime(time)));
				activity.headerAvatar
						.setOnClickListener(new AuthorClickListener(activity,
								author));
			}

			// Stored on the activity so later follow-count updates can start from the server
			// value.
			activity.followCountValue = question.getFollowCount();
			activity.headerFollowCount.setText(String.format("",
					com.arcsoft.hpay100.b.c.d(activity.followCountValue)));
			activity.headerFollowCheck.setChecked(question.isIsFollow());
			activity.headerFollowCheck
					.setOnClickListener(new FollowClickListener2(activity,
							question));

			// Both answer-count labels, in the header and the fixed bar, show the same server
			// value.
			activity.totalAnswers.setText(question.getAnswerCount() + "");
			activity.bottomAnswerCount.setText(question.getAnswerCount() + "");
			activity.headerMoreButton
					.setOnClickListener(new MoreClickListener(activity));
			activity.headerShareButton.setOnClickListener(new ShareClickListener(
					activity, question));

			String randomIdStr = com.arcsoft.hpay100.b.c.f(activity,
					"bookhelprandomId", "");
			// Analytics map: param1 is the title, param2 is "0" when isNewestSort and "1"
			// otherwise, and param3 is added only when the stored random id is non-empty.
			HashMap<String, String> values = new HashMap<String, String>();
			values.put("param1", question.getTitle());
			if (activity.isNewestSort) {
				values.put("param2", "0");
			} else {
				values.put("param2", "1");
			}
			if (!TextUtils.isEmpty(randomIdStr)) {
				values.put("param3", randomIdStr);
			}
			UserSession.logEvent(activity, "9001", UserSession.getChannel(),
					"9", values);

			com.arcsoft.hpay100.b.c.g(activity, "bookhelprandomId", "");
			// The detail travels with the refresh task so an empty first page can still be
			// rendered through bindEmptyQuestion. The earlier refreshTask reference is replaced,
			// not cancelled, and the null fourth parameter asks for the first page with no cursor.
			activity.refreshTask = new RefreshAnswersTask( detailBean);
			if (activity.sortType.equals("trend")) {
				activity.isNewestSort = false;
				activity.refreshTask.start(new String[] { activity.questionId,
						activity.token, activity.sortType, null });
			} else if (activity.sortType.equals("newest")) {
				activity.isNewestSort = true;
				activity.refreshTask.start(new String[] { activity.questionId,
						activity.token, activity.sortType, null });
			}
		}

		/**
		 * An IOException is printed and turned into null, which onPostExecute treats as a silent
		 * failure; other exceptions are not caught here.
		 */
		private QuestionDetailBean fetchQuestion(String... values) {
			try {
				ApiClient.init();
				ApiService apiService = ApiClient.getService();
				return apiService.getQuestionDetail(values[0], values[1]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Loads the first page for the current sort and replaces the whole answer list with it.
	 */
	final class RefreshAnswersTask extends BaseAsyncTask {
		private NewBookHelpQuestionDetailActivity activity;
		private QuestionDetailBean detailBean;

		@Override
		protected final Object doInBackground(Object[] params) {
			return fetchAnswers((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			NewBookHelpAnswers answers = (NewBookHelpAnswers) result;
			super.onPostExecute(answers);
			// The loading indicators are reset before the cancellation check, so the spinners stop
			// even for a cancelled task.
			activity.emptyView.setVisibility(View.GONE);
			activity.progressBar.setVisibility(View.GONE);
			activity.loadingView.setVisibility(View.GONE);
			activity.answerList.setVisibility(View.VISIBLE);
			activity.answerList.onRefreshComplete();

			if (isCancelled()) {
				return;
			}

			if (answers != null && answers.isOk()
					&& answers.getAnswers() != null) {
				// The cursor is stored under whichever sort is current when the response arrives.
				if (activity.sortType.equals("trend")) {
					activity.trendNext = answers.getNext();
				} else if (activity.sortType.equals("newest")) {
					activity.newestNext = answers.getNext();
				}
				// Clear-then-copy keeps a single list instance shared with the adapter.
				activity.answers.clear();
				int count = answers.getAnswers().size();
				if (count > 0) {
					for (NewBookHelpAnswers.AnswersBean a : answers.getAnswers()) {
						activity.answers.add(a);
					}
					activity.adapter.setData(activity.answers);
					// Pages are requested with a limit of 10, so a shorter page ends paging. A
					// full page keeps paging only with a cursor: 10 answers and a non-empty next
					// attach the listener, and 7 answers detach it.
					if (count < 10) {
						activity.answerList.setOnLastItemVisibleListener(null);
					} else {
						if (activity.sortType.equals("trend")) {
							if (TextUtils.isEmpty(activity.trendNext)) {
								activity.answerList
										.setOnLastItemVisibleListener(null);
							} else {
								activity.answerList
										.setOnLastItemVisibleListener(activity.loadMoreListener);
							}
						} else if (activity.sortType.equals("newest")) {
							if (TextUtils.isEmpty(activity.newestNext)) {
								activity.answerList
										.setOnLastItemVisibleListener(null);
							} else {
								activity.answerList
										.setOnLastItemVisibleListener(activity.loadMoreListener);
							}
						}
					}
				} else {//没有答案的时候
					// An empty page hides the list and shows the empty state, filled from the
					// detail given to the constructor.
					activity.answerList.setVisibility(View.GONE);//gone会回收占空间,invisible占空间
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.bindEmptyQuestion(detailBean);
				}
			} else {//没有答案的时候
				// A failed or not-ok response is shown exactly like an empty page.
				activity.answerList.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.bindEmptyQuestion(detailBean);
			}

		}

		public RefreshAnswersTask(QuestionDetailBean detailBean) {
			this.activity = NewBookHelpQuestionDetailActivity.this;
			this.detailBean = detailBean;
		}

		/**
		 * Arguments are questionId, token, sort, cursor and a fixed page size of 10; an
		 * IOException yields null.
		 */
		private NewBookHelpAnswers fetchAnswers(String... values) {
			try {
				ApiClient.init();
				ApiService apiService = ApiClient.getService();
				return apiService.getQuestionAnswers(values[0], values[1],
						values[2], values[3], 10);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Fetches the next page using the stored cursor and appends it to the answers already shown.
	 */
	final class LoadMoreAnswersTask extends BaseAsyncTask {
		private NewBookHelpQuestionDetailActivity activity;

		LoadMoreAnswersTask() {
			this.activity = NewBookHelpQuestionDetailActivity.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return fetchMoreAnswers((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			NewBookHelpAnswers answers = (NewBookHelpAnswers) result;
			super.onPostExecute(answers);
			activity.emptyView.setVisibility(View.GONE);
			activity.progressBar.setVisibility(View.GONE);
			activity.loadingView.setVisibility(View.GONE);
			activity.answerList.setVisibility(View.VISIBLE);
			activity.answerList.onRefreshComplete();

			if (isCancelled()) {
				return;
			}

			if (answers != null && answers.isOk()
					&& answers.getAnswers() != null) {
				if (activity.sortType.equals("trend")) {
					activity.trendNext = answers.getNext();
				} else if (activity.sortType.equals("newest")) {
					activity.newestNext = answers.getNext();
				}

				// Unlike the refresh task it does not clear the list, so the page is appended
				// after the existing answers.
				int count = answers.getAnswers().size();
				if (count > 0) {
					for (NewBookHelpAnswers.AnswersBean a : answers.getAnswers()) {
						activity.answers.add(a);
					}
					activity.adapter.setData(activity.answers);
					// Here a full page of 10 always keeps the listener attached, whatever the
					// cursor; only an empty page decides from the stored cursor.
					if (count < 10) {
						activity.answerList.setOnLastItemVisibleListener(null);
					} else {
						activity.answerList
								.setOnLastItemVisibleListener(activity.loadMoreListener);
					}
				} else {
					if (activity.sortType.equals("trend")) {
						if (TextUtils.isEmpty(activity.trendNext)) {
							activity.answerList
									.setOnLastItemVisibleListener(null);
						} else {
							activity.answerList
									.setOnLastItemVisibleListener(activity.loadMoreListener);
						}
					} else if (activity.sortType.equals("newest")) {
						if (TextUtils.isEmpty(activity.newestNext)) {
							activity.answerList
									.setOnLastItemVisibleListener(null);
						} else {
							activity.answerList
									.setOnLastItemVisibleListener(activity.loadMoreListener);
						}
					}
				}
			} else {
				// On failure only a toast is shown; the list and the listener stay as they were.
				ActivityStack.showToast(activity, "");
			}

		}

		private NewBookHelpAnswers fetchMoreAnswers(
				String... values) {
			try {
				ApiClient.init();
				ApiService apiService = ApiClient.getService();
				return apiService.getQuestionAnswers(values[0], values[1],
						values[2], values[3], 10);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Calls the unfollow endpoint with {values[0], values[1]} and only reports the outcome through
	 * a toast; nothing here changes the checkbox or the follow count.
	 */
	final class UnfollowTask extends BaseAsyncTask {
		private NewBookHelpQuestionDetailActivity activity;

		UnfollowTask() {
			this.activity = NewBookHelpQuestionDetailActivity.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return followQuestion((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			AttentionResult attentionResult = (AttentionResult) result;
			super.onPostExecute(attentionResult);
			if (attentionResult == null || !attentionResult.isOk()) {
				Toast.makeText(activity, "", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			}

		}

		private AttentionResult followQuestion(String... values) {
			try {
				ApiClient.init();
				ApiService apiService = ApiClient.getService();
				return apiService.unfollowQuestion(values[0], values[1]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Calls the follow-with-notice endpoint, and on success tells the user where the followed
	 * question can be found.
	 */
	final class FollowTask extends BaseAsyncTask {
		private NewBookHelpQuestionDetailActivity activity;

		FollowTask() {
			this.activity = NewBookHelpQuestionDetailActivity.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return followQuestionWithNotice((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			AttentionResult attentionResult = (AttentionResult) result;
			super.onPostExecute(attentionResult);
			if (attentionResult == null || !attentionResult.isOk()) {
				Toast.makeText(activity, "", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(activity, "关注成功，请在'我-书荒互助'中查看", Toast.LENGTH_SHORT).show();
			}

		}

		private AttentionResult followQuestionWithNotice(
				String... values) {
			try {
				ApiClient.init();
				ApiService apiService = ApiClient.getService();
				return apiService.followQuestionWithNotice(values[0], values[1]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Uses the context constructor of BaseAsyncTask, unlike the load tasks. Success sets result
	 * 1001 and finishes the screen so the caller can react; failure keeps it open. Any exception
	 * in the call becomes null.
	 */
	final class DeleteQuestionTask extends BaseAsyncTask {
		private NewBookHelpQuestionDetailActivity activity;

		public DeleteQuestionTask(Context context) {
			super(context);
			activity = NewBookHelpQuestionDetailActivity.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return deleteQuestion((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			DeleteResult deleteResult = (DeleteResult) result;
			super.onPostExecute(deleteResult);
			if (deleteResult == null || !deleteResult.isOk()) {
				ActivityStack.showToast(activity, "");
			} else {
				ActivityStack.showToast(activity, "");

				activity.setResult(1001);
				activity.finish();
			}

		}

		private DeleteResult deleteQuestion(String... values) {
			try {
				ApiClient.init();
				ApiService apiService = ApiClient.getService();
				return apiService.deleteQuestion(values[0], values[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Same flow as DeleteQuestionTask, with the admin endpoint and the same 1001 result on
	 * success.
	 */
	final class AdminDeleteQuestionTask extends BaseAsyncTask {
		private NewBookHelpQuestionDetailActivity activity;

		public AdminDeleteQuestionTask(Context context) {
			super(context);
			activity = NewBookHelpQuestionDetailActivity.this;
		}

		@Override
		protected final Object doInBackground(Object[] params) {
			return adminDeleteQuestion((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			DeleteResult deleteResult = (DeleteResult) result;
			super.onPostExecute(deleteResult);
			if (deleteResult == null || !deleteResult.isOk()) {
				ActivityStack.showToast(activity, "");
			} else {
				ActivityStack.showToast(activity, "");
				activity.setResult(1001);
				activity.finish();
			}

		}

		private DeleteResult adminDeleteQuestion(String... values) {
			try {
				ApiClient.init();
				ApiService apiService = ApiClient.getService();
				return apiService.adminDeleteQuestion(values[0], values[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering stops further CloseEvents from reaching this screen, and dismissing the
		// cached popup keeps its window from outliving the activity.
		super.onDestroy();
		EventBus.getInstance().unregister(this);
		if (morePopup != null) {
			morePopup.dismiss();
			morePopup = null;
		}
	}

	/**
	 * Any CloseEvent reloads the question and, through it, the first page of answers under the
	 * current sort.
	 */
	@Subscribe
	public void onPostAnswerSuccessEvent(CloseEvent event) {
		loadQuestion();
	}

	/**
	 * Each call starts a new task without cancelling earlier ones; with a null questionId nothing
	 * happens.
	 */
	final void loadQuestion() {
		if (questionId != null)
			new LoadQuestionTask().start(new String[] { questionId, token });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request 101 returning 1001 triggers a reload, one second later, on the handler
		// created on the calling thread.
		if (requestCode == 101 && resultCode == 1001) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					loadQuestion();
				}
			}, 1000L);
		}
	}
}

/*
 * Shows one answer to a book-help question as a list screen: a header with the question title,
 * author, praise and menu buttons, a hot-comment section, and paged comments below. onCreate reads
 * the answer id and answer count from the intent, builds the headers and footer, and calls
 * loadData. loadData starts AnswerDetailTask, which on success stores the answer, fills the header
 * and asks loadComments for the first page. CommentsLoadTask appends pages to the shared comments
 * list and keeps the server cursor for the next request. The answer field stays null until the
 * detail arrives, and several actions are ignored until then.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.CommentListAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.AnswerCommentList;
import com.sollalix.zhuishushenqi.huawei.model.Author;
import com.sollalix.zhuishushenqi.huawei.model.DeleteResult;
import com.sollalix.zhuishushenqi.huawei.model.NewbookHelpAnswerDetail;
import com.sollalix.zhuishushenqi.huawei.model.PostComment;
import com.sollalix.zhuishushenqi.huawei.model.PriseAnswerResult;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.CircularSmartImageView;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.AbsPostActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.PostHelper;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.AnswerHotCommentView;
import com.sollalix.zhuishushenqi.huawei.widget.LinkifyTextView;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class NewBookHelpAnswerDetailActivity extends AbsPostActivity {

	/**
	 * Null until AnswerDetailTask succeeds; loadComments, onActionClicked and getAnswerId check it
	 * first, but postReply does not.
	 */
	private NewbookHelpAnswerDetail.AnswerBean answer;
	/**
	 * Newest-first list handed whole to the adapter; addLocalComment inserts at index 0, and
	 * CommentsLoadTask appends each page or clears the list first on reload.
	 */
	private List<PostComment> comments = new ArrayList<PostComment>();
	/**
	 * Cached only when onActionClicked finds a logged-in account.
	 */
	private Account account;

	private CommentListAdapter commentAdapter;

	/**
	 * Attached after each successful page and detached when a page is short or a load fails.
	 */
	private ScrollLoadListView.OnLastItemListener scrollListener = new LoadMoreScrollListener(this);

	/**
	 * Cursor returned by the last successful page; null before the first page loads.
	 */
	private String nextCursor;

	private TextView totalAnswerCountText;

	private TextView commentCountText;

	private View headerView;

	private View bottomView;

	/**
	 * From the "answerCount" intent extra, default 0; picks the label text for the other-answers
	 * link.
	 */
	private int answerCount;

	private CircularSmartImageView authorAvatar;

	private TextView authorNameText;

	private TextView updateTimeText;

	private TextView questionTitleText;

	private LinkifyTextView answerDescView;

	private TextView authorLevelText;

	CheckBox praiseCheckBox;

	View loadingFooter;

	private TextView praiseCountText;

	private ImageView shareButton;

	ImageView moreButton;

	PopupWindow moreMenu;

	/**
	 * Set from UserSession.isSelf once the detail loads; read only when the popup menu is first
	 * built.
	 */
	boolean isOwnAnswer;

	/**
	 * token stays null when no user was logged in at onCreate and is then sent as null in
	 * requests.
	 */
	String answerId, token;

	/**
	 * Holds the most recent comments task; starting a new one replaces the reference without
	 * cancelling the old task.
	 */
	CommentsLoadTask commentsTask;

	/**
	 * The popup is built once and reused, so the delete row's visibility is decided by isOwnAnswer
	 * at the first call only.
	 */
	final void showMoreMenu() {
		if (this.moreMenu == null) {
			final View menuView = this.getLayoutInflater().inflate(R.layout.shuhuang_more_dlg, null);
			// 300 px wide, -2 is WRAP_CONTENT for the height, and true makes the popup focusable.
			this.moreMenu = new PopupWindow(menuView, 300, -2, true);
			this.moreMenu.setTouchable(true);
			this.moreMenu.setOutsideTouchable(true);
			// A transparent background is set so outside touches can dismiss the popup.
			this.moreMenu.setBackgroundDrawable(new ColorDrawable(0));
			// 只有自己的回答才显示删除
			if (this.isOwnAnswer) {
				menuView.findViewById(R.id.delete_ll).setVisibility(View.VISIBLE);
			}
			// The delete listener is attached even when the row stays hidden; a hidden row cannot
			// be tapped.
			menuView.findViewById(R.id.delete_ll).setOnClickListener(new AnswerDetailDismissClickListener(this));
			menuView.findViewById(R.id.report_tv).setOnClickListener(new SharePostClickListener(this));
		}
		this.moreMenu.setAnimationStyle(R.style.home_menu_anim);
		this.moreMenu.showAsDropDown(this.moreButton);
	}

	/**
	 * Asks before deleting the answer; the confirm button is handled by DialogConfirmListener and
	 * the cancel button has no handler.
	 */
	final void showDeleteConfirmDialog() {
		final uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(this);
		dialog.d = "提示";
		dialog.e = "是否确定删除该回答？";
		dialog.a("确定", new DialogConfirmListener(this)).b("取消", null).b();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Calls the parent first so the base post screen is set up before the content layout and
		// title are applied.
		super.onCreate(savedInstanceState);// 继承自AbsPostActivity
		this.setContentLayout(R.layout.post_detail_list);// 设置layoutId
		this.setTitleText("回答详情"); // 设置标题
		// postId must be set here because loadHotComments and loadData both send it; it is null if
		// the extra is missing.
		this.postId = this.getIntent().getStringExtra("answerId");// 传来的值
		this.answerCount = this.getIntent().getIntExtra("answerCount", 0);

		// The token is read once; logging in later does not update it for this screen.
		if (UserSession.isLoggedIn()) {
			this.token = UserSession.getAccount().getToken();
		}
		this.listView = (ScrollLoadListView) this.findViewById(R.id.content_list);// 设置ListView
		this.bottomView = this.findViewById(R.id.topic_detail_bottom_view);
		// The bottom post bar is set up before loadData hides it until the detail arrives.
		this.initPostBar(true);

		/**
		 * 设置头部视图
		 */
		final View header = LayoutInflater.from(this).inflate(
				R.layout.newbookhelp_answer_detail, null);
		this.questionTitleText = (TextView) header
				.findViewById(R.id.question_title);
		this.totalAnswerCountText = (TextView) header
				.findViewById(R.id.total_answer_count);
		this.authorAvatar = (CircularSmartImageView) header
				.findViewById(R.id.answer_author_avator);
		this.authorNameText = (TextView) header
				.findViewById(R.id.answer_author_name);
		this.authorLevelText = (TextView) header
				.findViewById(R.id.answer_author_level);
		this.updateTimeText = (TextView) header.findViewById(R.id.update_time);
		this.answerDescView = (LinkifyTextView) header
				.findViewById(R.id.answer_desc);
		header.findViewById(R.id.prise_view);

		this.praiseCheckBox = (CheckBox) header.findViewById(R.id.prise);
		this.praiseCountText = (TextView) header.findViewById(R.id.prise_count);
		this.shareButton = (ImageView) header.findViewById(R.id.share);
		this.moreButton = (ImageView) header.findViewById(R.id.more);

		this.headerView = header;

		// Headers and the footer are added before setAdapter, the order ListView expects; false
		// keeps the header unselectable.
		this.listView.addHeaderView(this.headerView, null, false);
		/**
		 * 添加评论列表
		 */
		final AnswerHotCommentView answerHotCommentView = (AnswerHotCommentView) LayoutInflater
				.from(this).inflate(R.layout.answer_hot_comment_view,
						this.listView, false);
		this.commentCountText = (TextView) answerHotCommentView
				.findViewById(R.id.comment_count);
		this.listView.addHeaderView(answerHotCommentView, null, false);

		// Hot comments load on their own with the same id and token, independent of the paged
		// comment list.
		answerHotCommentView.loadHotComments(this.postId, this.token);
		this.loadingFooter = LayoutInflater.from(this).inflate(
                R.layout.loading_item, null);
		this.listView.addFooterView(this.loadingFooter);
		// The footer stays hidden until loadComments shows it for a request.
		this.loadingFooter.setVisibility(View.GONE);
		this.commentAdapter = new CommentListAdapter(this.getLayoutInflater());
		this.listView.setAdapter(this.commentAdapter);
		this.setupListView();
		this.loadData();

		AnalyticsTracker.trackEvent(this,"community_user_gender_icon_toggle");
		AnalyticsTracker.trackOpen(this);
	}

	/**
	 * Hides the bottom bar at once; AnswerDetailTask shows it again only when an answer comes
	 * back.
	 */
	@Override
	protected final void loadData() {
		this.hideBottomBarNow();
		// The byte argument only selects the package-visible constructor; the params are id then
		// token.
		new AnswerDetailTask((byte) 0).start(new String[] { this.postId, this.token });
	}

	/**
	 * Does nothing while the answer is null. A reload sends a null cursor to fetch the first page;
	 * otherwise nextCursor continues from the last page.
	 */
	void loadComments(final boolean reload) {
		if (this.answer != null) {
			this.loadingFooter.setVisibility(View.VISIBLE);
			(this.commentsTask = new CommentsLoadTask(reload)).start(new String[] {
					this.answer.getId(), this.token, reload ? null : this.nextCursor });
		}
	}

	/**
	 * Action 1 opens the reply dialog and action 0 sends a report for the answer; any other value
	 * is ignored, as is every action before the answer loads.
	 */
	@Override
	public final void onActionClicked(final int n) {
		if (this.answer == null) {
			return;
		}
		if (n == 1) {
			this.postReply(null);
			return;
		}
		if (n == 0) {
			// With no account the user is sent to login and nothing is reported; otherwise the
			// account is cached and its token sent.
			boolean loggedIn = true;
			final Account account = UserSession.getAccount();
			if (account == null) {
				ActivityStack.showToast(this, "请登录后再操作");
				this.startActivity(AuthLoginActivity.createIntent(this));
				loggedIn = false;
			} else {
				this.account = account;
			}
			if (loggedIn) {
				new PostHelper(this).sendReport(this.account.getToken(),
						this.answer.getId());
			}
		}
	}

	@Override
	public final String getAnswerId() {
		// Null before the detail loads, so callers must handle a missing id.
		return (this.answer == null) ? null : this.answer.getId();
	}

	public final void reloadComments() {
		this.loadComments(true);
	}

	/**
	 * Builds a comment locally from the current user and the input text, without refetching.
	 * Requires a logged-in account. Its floor is one above the top comment's, for example 7
	 * becomes 8, or 1 when the list is empty.
	 */
	@TargetApi(11)
	@Override
	protected final void addLocalComment(final String id) {
		PostComment postComment = null;
		if (this.comments != null && this.comments.size() > 0) {
			postComment = this.comments.get(0);
		}
		final User user = UserSession.getAccount().getUser();
		final Author author = new Author();
		author.set_id(user.getId());
		author.setAvatar(user.getAvatar());
		author.setNickname(user.getNickname());
		author.setLv(user.getLv());
		final PostComment newComment = new PostComment();
		newComment.set_id(id);
		newComment.setAuthor(author);
		newComment.setContent(this.getInputContent());
		newComment.setCreated(new Date());
		// When replying to a comment, the target's floor, author and id are copied into the
		// reply-to part.
		if (this.replyTarget != null) {
			final PostComment.PostCommentReply postCommentReply = new PostComment.PostCommentReply();
			postCommentReply.setFloor(this.replyTarget.getFloor());
			postCommentReply.setAuthor(this.replyTarget.getAuthor());
			postCommentReply.set_id(this.replyTarget.getCommentId());
			newComment.setReplyTo(postCommentReply);
		}
		if (postComment != null) {
			newComment.setFloor(postComment.getFloor() + 1);
		} else {
			newComment.setFloor(1);
		}
		// Inserted at the front to match the newest-first order of the list.
		this.comments.add(0, newComment);
		this.commentAdapter.setComments(this.comments);
		if (com.arcsoft.hpay100.b.c.k()) {
			// Positions 0 and 1 are the two header views, so position 2 is the new comment; the 60
			// px offset leaves room above it.
			this.listView.smoothScrollToPositionFromTop(2, 60);
		} else {
			this.listView.setSelection(2);
		}
	}

	@Override
	public final void onItemSelected(int i) {

	}

	@Override
	public final void postReply(String commentId) {
		// Uses the answer without a null check, so callers must only call this after the detail
		// has loaded.
		new PostHelper(this).showReportDialog(this.answer.getId(), commentId);
	}

	@Override
	public final void showBottomBar() {
		super.showBottomBar();
		// The bottom view follows the base bar's visibility in each of these three overrides.
		this.bottomView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void hideBottomBar() {
		super.hideBottomBar();
		this.bottomView.setVisibility(View.GONE);
	}

	@Override
	public final void hideBottomBarNow() {
		super.hideBottomBarNow();
		this.bottomView.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// When opened with from_splash true, the home screen is started as the user leaves.
		if (this.getIntent().getBooleanExtra("from_splash", false)) {
			this.startActivity(new Intent(this, HomeActivity.class));
		}
		this.finish();
	}

	@Override
	public final String getPageName() {
		return "bookAid";
	}

	/**
	 * Deletes the answer with two string params from its caller. A response with isOk sets result
	 * code 1001 and closes the screen; a null or failed response shows a failure toast.
	 */
	final class DeleteAnswerTask extends BaseAsyncTask {
		private NewBookHelpAnswerDetailActivity activity;

		@Override
		protected final Object doInBackground(Object[] params) {
			return deleteAnswer((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			DeleteResult deleteResult = (DeleteResult) result;
			super.onPostExecute(deleteResult);
			if (deleteResult != null && deleteResult.isOk()) {
				ActivityStack.showToast(this.activity, "删除成功");
				this.activity.setResult(1001);
				this.activity.finish();
				return;
			}
			ActivityStack.showToast(this.activity, "删除失败");
		}

		public DeleteAnswerTask(Context context) {
			super(context);
			this.activity = NewBookHelpAnswerDetailActivity.this;
		}

		private DeleteResult deleteAnswer(String... params) {
			DeleteResult deleteResult;
			try {
				ApiClient.getInstance();
				deleteResult = ApiClient.getApi().deleteAnswer(params[0], params[1]);
			} catch (Exception ex) {
				ex.printStackTrace();
				deleteResult = null;
			}
			return deleteResult;
		}
	}

	/**
	 * Upvotes the answer. On success the shown count becomes the bean's loaded count plus one, for
	 * example 5 shows as 6; the bean itself is not changed.
	 */
	final class PriseAnswerTask extends BaseAsyncTask {
		private NewBookHelpAnswerDetailActivity activity;
		private NewbookHelpAnswerDetail.AnswerBean bean;

		@Override
		protected final Object doInBackground(Object[] params) {
			return priseAnswer((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			PriseAnswerResult priseAnswerResult = (PriseAnswerResult) result;
			super.onPostExecute(priseAnswerResult);
			if (priseAnswerResult != null && priseAnswerResult.isOk()) {
				Toast.makeText(this.activity, "点赞成功", Toast.LENGTH_SHORT).show();
				this.activity.praiseCountText.setText(com.arcsoft.hpay100.b.c.d(this.bean.getUpvoteCount() + 1));
				return;
			}
			Toast.makeText(this.activity, "点赞失败", Toast.LENGTH_SHORT).show();
		}

		public PriseAnswerTask(NewbookHelpAnswerDetail.AnswerBean bean) {
			super();
			this.activity = NewBookHelpAnswerDetailActivity.this;
			this.bean = bean;
		}

		private PriseAnswerResult priseAnswer(String... params) {
			PriseAnswerResult priseResult;
			try {
				ApiClient.getInstance();
				priseResult = ApiClient.getApi().upvoteAnswer(params[0], params[1]);
			} catch (IOException ex) {
				ex.printStackTrace();
				priseResult = null;
			}
			return priseResult;
		}
	}

	/**
	 * Loads one page of comments. A reload clears the list before adding the page. A page of fewer
	 * than 20 comments ends paging: the footer is removed and the scroll listener dropped. A page
	 * of exactly 20 keeps paging on.
	 */
	final class CommentsLoadTask extends BaseAsyncTask {
		private NewBookHelpAnswerDetailActivity activity;
		private boolean reload;

		@Override
		protected final Object doInBackground(Object[] params) {
			return fetchComments((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			AnswerCommentList answerCommentList = (AnswerCommentList) result;
			super.onPostExecute(answerCommentList);
			if (answerCommentList != null && answerCommentList.isOk()) {
				if (this.reload) {
					this.activity.comments.clear();
				}
				// The cursor from this page is passed as the third request parameter by the next
				// loadComments call that is not a reload.
				this.activity.nextCursor = answerCommentList.getNext();
				this.activity.listView.setOnLastItemListener(this.activity.scrollListener);
				this.activity.loadingFooter.setVisibility(View.GONE);
				// The new page is appended after the comments already loaded, keeping the
				// newest-first order.
				final List<PostComment> newComments = Arrays.asList(answerCommentList.getComments());
				this.activity.comments.addAll(newComments);
				this.activity.commentAdapter.setComments(this.activity.comments);
				// The label now counts loaded comments, replacing the server's commentCount shown
				// by AnswerDetailTask.
				this.activity.commentCountText.setText("共" + this.activity.comments.size() + "条评论");
				// 不足一页说明已经没有更多评论
				if (newComments.size() < 20) {
					this.activity.listView.removeFooterView(this.activity.loadingFooter);
					this.activity.listView.setOnLastItemListener(null);
				}
				return;
			}
			// On failure paging stops and the footer turns into a tap-to-retry row with the
			// spinner hidden.
			this.activity.listView.setOnLastItemListener(null);
			this.activity.loadingFooter.setVisibility(View.VISIBLE);
			this.activity.loadingFooter.findViewById(R.id.pb_loading).setVisibility(View.GONE);
			final TextView textView = (TextView) this.activity.loadingFooter.findViewById(R.id.tv_loading);
			textView.setText("点击加载评论");
			this.activity.loadingFooter.setOnClickListener(new RetryLoadClickListener(this.activity, textView));
			ActivityStack.showToast(this.activity, "加载失败，请检查网络或者稍后再试");
		}

		public CommentsLoadTask(boolean reload) {
			super();
			this.activity = NewBookHelpAnswerDetailActivity.this;
			this.reload = reload;
		}

		private AnswerCommentList fetchComments(String... params) {
			AnswerCommentList answerCommentList;
			try {
				// params are answer id, token and cursor; a null cursor asks for the first page.
				answerCommentList = ApiClient.getApi().getAnswerComments(params[0], params[1], params[2]);
			} catch (Exception ex) {
				ex.printStackTrace();
				answerCommentList = null;
			}
			return answerCommentList;
		}
	}

	/**
	 * Loads the answer detail. A non-null answer fills the header and starts comment loading. A
	 * failed response whose message contains "not found" closes the screen with a toast. Any other
	 * outcome, including a null result, hides the bottom bar.
	 */
	final class AnswerDetailTask extends BaseAsyncTask {
		private NewBookHelpAnswerDetailActivity activity;

		@Override
		protected final Object doInBackground(Object[] params) {
			return fetchDetail((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			NewbookHelpAnswerDetail newbookHelpAnswerDetail = (NewbookHelpAnswerDetail) result;
			super.onPostExecute(newbookHelpAnswerDetail);
			if (newbookHelpAnswerDetail != null && newbookHelpAnswerDetail.getAnswer() != null) {
				this.activity.showBottomBar();
				this.activity.answer = newbookHelpAnswerDetail.getAnswer();
				NewbookHelpAnswerDetail.AnswerBean answerBean = this.activity.answer;
				// A failure reading the id or the author here is logged and the rest of the header
				// is still filled.
				try {
					this.activity.answerId = answerBean.getId();
					this.activity.isOwnAnswer = UserSession.isSelf(answerBean.getAuthor().get_id());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				this.activity.questionTitleText.setText(answerBean.getTitle());
				this.activity.questionTitleText.setOnClickListener(new QuestionLinkClickListener(this.activity,
						answerBean));
				// A positive count shows, for example, 3 as "3个回答 >"; zero or an absent extra
				// shows the generic label.
				if (this.activity.answerCount > 0) {
					this.activity.totalAnswerCountText.setText(this.activity.answerCount + "个回答 >");
				} else {
					this.activity.totalAnswerCountText.setText("其它回答 >");
				}
				this.activity.totalAnswerCountText.setOnClickListener(new QuestionLinkAltClickListener(this.activity,
						answerBean));
				this.activity.authorNameText.setText(answerBean.getAuthor().getNickname());
				final String avatar = answerBean.getAuthor().getAvatar();
				// The avatar URL is the image base URL, then the avatar path, then the "-avatars"
				// suffix.
				final String avatarUrl = ApiService.IMG_BASE_URL + avatar + "-avatars";
				this.activity.authorAvatar.setImageUrl(avatarUrl, R.drawable.avatar_default);
				this.activity.authorAvatar
						.setOnClickListener(new AuthorProfileClickListener(this.activity, answerBean));
				this.activity.authorLevelText.setText("LV. " + answerBean.getAuthor().getLv());
				this.activity.updateTimeText.setText(TimeUtil.formatRelative(TimeUtil.toDate(answerBean.getCreated())));
				this.activity.answerDescView.setLinkifyText(answerBean.getContent(), false, true);
				this.activity.praiseCountText.setText(com.arcsoft.hpay100.b.c.d(answerBean.getUpvoteCount()));
				this.activity.commentCountText.setText("共" + answerBean.getCommentCount() + "条评论");
				// An answer the user already upvoted is shown checked and cannot be tapped, so it
				// cannot be praised twice.
				if (answerBean.isIsUpvote()) {
					this.activity.praiseCheckBox.setChecked(true);
					this.activity.praiseCheckBox.setEnabled(false);
					this.activity.praiseCheckBox.setClickable(false);
				} else {
					this.activity.praiseCheckBox.setChecked(false);
					this.activity.praiseCheckBox.setEnabled(true);
					this.activity.praiseCheckBox.setClickable(true);
				}
				this.activity.praiseCheckBox.setOnClickListener(new LikeAnswerClickListener(this.activity,
						answerBean));
				this.activity.shareButton.setOnClickListener(new ShareDialogClickListener(this.activity, answerBean));
				this.activity.moreButton.setOnClickListener(new AnswerDetailClickListener2(this.activity));
				// A negative comment count skips the first page load; zero still loads.
				if (this.activity.answer.getCommentCount() >= 0) {
					this.activity.loadComments(false);
				}
			} else if (newbookHelpAnswerDetail != null && !newbookHelpAnswerDetail.isOk()
					&& newbookHelpAnswerDetail.getMsg() != null
					&& newbookHelpAnswerDetail.getMsg().contains("not found")) {
				ActivityStack.showToast(this.activity, "该回答不存在");
				this.activity.finish();
			} else {
				this.activity.hideBottomBar();
			}
		}

		private AnswerDetailTask() {
			super();
			this.activity = NewBookHelpAnswerDetailActivity.this;
		}

		/**
		 * Lets the outer class create the task through the private constructor.
		 */
		AnswerDetailTask(byte ignored) {
			this();
		}

		/**
		 * params are answer id and token; any exception becomes a null result, which onPostExecute
		 * treats as a failed load.
		 */
		private NewbookHelpAnswerDetail fetchDetail(String... params) {
			NewbookHelpAnswerDetail newbookHelpAnswerDetail;
			try {
				newbookHelpAnswerDetail = ApiClient.getApi().getAnswerDetail(params[0], params[1]);
			} catch (Exception ex) {
				ex.printStackTrace();
				newbookHelpAnswerDetail = null;
			}
			return newbookHelpAnswerDetail;
		}
	}
}

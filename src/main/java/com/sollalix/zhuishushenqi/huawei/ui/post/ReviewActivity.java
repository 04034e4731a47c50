package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.BookReview;
import com.sollalix.zhuishushenqi.huawei.model.ReviewDetail;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.LinkifyTextView;
import com.sollalix.zhuishushenqi.huawei.widget.RatingView;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

import java.io.IOException;

/**
 * A book review with its comments (extra extraReviewId): the book and its rating (a tap opens the
 * book), the review, whether readers found it helpful (a signed-in reader says so once), and the
 * comments, which page as the list scrolls and are written at the bottom.
 */
public class ReviewActivity extends AbsPostActivity implements View.OnClickListener {
    BookReview review;
    private View header;
    private TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.post_detail_list);
        initTitleWithAction(getString(R.string.review_detail_title), getString(R.string.post_share), new BaseActivity.ActionCallback() {
            @Override
            public void onAction() {
                share();
            }
        });
        this.postId = getIntent().getStringExtra("extraReviewId");
        this.listView = (ScrollLoadListView) findViewById(R.id.content_list);
        this.header = LayoutInflater.from(this).inflate(R.layout.review_detail_header, this.listView, false);
        this.statusView = (TextView) this.header.findViewById(R.id.post_detail_status);
        this.statusView.setOnClickListener(this);
        this.header.findViewById(R.id.review_rating_container).setOnClickListener(new ReviewRatingClickListener(this));
        this.header.findViewById(R.id.review_helpful_yes).setOnClickListener(this);
        this.header.findViewById(R.id.review_helpful_no).setOnClickListener(this);
        initCommentList(this.header);
        initPostBar(true);
        setupListView();
        loadData();
    }

    @Override
    protected void loadData() {
        hideBottomBarNow();
        this.statusView.setVisibility(View.VISIBLE);
        this.statusView.setText(R.string.loading);
        this.statusView.setEnabled(false);
        new ReviewTask().start(this.postId);
    }

    private void showReview(BookReview shown) {
        this.review = shown;
        this.statusView.setVisibility(View.GONE);
        this.header.findViewById(R.id.review_detail_body).setVisibility(View.VISIBLE);
        showBottomBar();
        ((TextView) this.header.findViewById(R.id.review_book_title)).setText(shown.getBook() == null ? "" : shown.getBook().getTitle());
        ((RatingView) this.header.findViewById(R.id.review_rating)).setValue(shown.rating);
        ((TextView) this.header.findViewById(R.id.post_detail_title)).setText(shown.title);
        ((LinkifyTextView) this.header.findViewById(R.id.post_detail_content)).setLinkifyText(shown.content, false, true);
        ((TextView) this.header.findViewById(R.id.post_detail_time)).setText(TimeUtil.formatTime(shown.created));
        if (shown.author != null) {
            ((TextView) this.header.findViewById(R.id.post_detail_author)).setText(shown.author.getNickname() + "  Lv." + shown.author.getLv());
            SmartImageView avatar = (SmartImageView) this.header.findViewById(R.id.post_detail_avatar);
            avatar.setImageUrl(ApiService.IMG_BASE_URL + shown.author.getAvatar() + "-avatars", R.drawable.avatar_default);
            avatar.setOnClickListener(new ReviewAuthorClickListener(this, shown.author));
        }
        int yes = shown.helpful == null ? 0 : shown.helpful.yes;
        int no = shown.helpful == null ? 0 : shown.helpful.no;
        ((TextView) this.header.findViewById(R.id.review_helpful_yes)).setText(getString(R.string.review_helpful_yes, yes));
        ((TextView) this.header.findViewById(R.id.review_helpful_no)).setText(getString(R.string.review_helpful_no, no));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.post_detail_status) {
            loadData();
        } else if (UserSession.getLoginAccount(this) != null) {
            new HelpfulTask().start(this.postId, UserSession.getToken(), String.valueOf(v.getId() == R.id.review_helpful_yes));
        }
    }

    private void share() {
        if (this.review == null) {
            return;
        }
        new ShareDialogHelper(this, new ShareDialogHelper.OnShareSelectedListener() {
            @Override
            public void onSelected(int shareId) {
                ShareUtil.share(ReviewActivity.this, review.title, review.content, getString(R.string.review_share_url, postId), null,
                        shareId, new ReviewShareListener(ReviewActivity.this));
            }
        }).createDialog().show();
    }

    @Override
    ScrollLoadListView.OnLastItemListener createNextPageListener() {
        return new ReviewScrollLoadListener(this);
    }

    @Override
    View.OnClickListener createRetryListener(TextView loadingText) {
        return new ReviewLoadingClickListener(this, loadingText);
    }

    @Override
    public void onCommentDeleted() {
        this.listView.post(new ReviewReloadRunnable(this));
    }

    @Override
    public String getPageName() {
        return "review_detail";
    }

    final class ReviewTask extends BaseAsyncTask<String, Void, ReviewDetail> {
        @Override
        protected ReviewDetail doInBackground(String... params) {
            try {
                return ApiClient.getApi().getReviewDetail(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ReviewDetail result) {
            if (result != null && result.isOk()) {
                showReview(result.getReview());
                loadComments(true);
            } else if (result != null) {
                ActivityStack.showToast(ReviewActivity.this, getString(R.string.review_not_found));
                finish();
            } else {
                statusView.setText(R.string.post_load_retry);
                statusView.setEnabled(true);
            }
        }
    }

    /**
     * Says whether the review was helpful (review, token, "true" or "false").
     */
    final class HelpfulTask extends BaseAsyncTask<String, Void, Root> {
        @Override
        protected Root doInBackground(String... params) {
            try {
                return ApiClient.getApi().rateReviewHelpful(params[0], params[1], params[2]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Root result) {
            if (result != null && result.isOk()) {
                ActivityStack.showToast(ReviewActivity.this, getString(R.string.review_helpful_done));
                new ReviewTask().start(postId);
            } else if (result != null && "TOKEN_INVALID".equals(result.getCode())) {
                UserSession.handleTokenInvalid(ReviewActivity.this);
            } else if (result != null && "RATED".equals(result.getCode())) {
                ActivityStack.showToast(ReviewActivity.this, getString(R.string.review_helpful_again));
            } else {
                ActivityStack.showToast(ReviewActivity.this, getString(R.string.post_action_failed));
            }
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.Author;
import com.sollalix.zhuishushenqi.huawei.model.PostDetail;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.TopicPost;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.InsideLinkFormatter;
import com.sollalix.zhuishushenqi.huawei.ui.RichTextSpanner;
import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.PostHelper;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

import cn.sharesdk.framework.PlatformActionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A post with its comments (extra Post_Id): its author (followed from here), its text and, for a
 * vote post, the options to vote for; the comments page as the list scrolls and new ones are
 * written at the bottom. Its menu shares and reports it, lets the author delete it and the block's
 * managers top, feature or remove it.
 */
public class PostDetailActivity extends AbsPostActivity {
    TopicPost post;
    Account account;
    int voteIndex;
    /** 1 once the signed-in user follows the author. */
    int followState;
    /** The comments the header counts. */
    int commentCount;
    View followButton;
    private View header;
    private TextView statusView;

    public static Intent buildIntent(Context context, String postId, String postType, String authorId) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("Post_Id", postId);
        intent.putExtra("post_type_key", postType);
        intent.putExtra("post_user_id", authorId);
        return intent;
    }

    public static Intent createIntent(Context context, String postId, String postType, String authorId) {
        return buildIntent(context, postId, postType, authorId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.post_detail_list);
        initTitleWithAction(getString(R.string.post_detail_title), getString(R.string.post_more), new BaseActivity.ActionCallback() {
            @Override
            public void onAction() {
                showMenu();
            }
        });
        this.postId = readPostId();
        this.listView = (ScrollLoadListView) findViewById(R.id.content_list);
        this.header = LayoutInflater.from(this).inflate(R.layout.post_detail_header, this.listView, false);
        this.statusView = (TextView) this.header.findViewById(R.id.post_detail_status);
        this.statusView.setOnClickListener(new PostDetailRetryClickListener(this));
        this.followButton = this.header.findViewById(R.id.post_detail_follow);
        this.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });
        initCommentList(this.header);
        initPostBar(true);
        setupListView();
        loadData();
    }

    String readPostId() {
        return getIntent().getStringExtra("Post_Id");
    }

    @Override
    protected void loadData() {
        hideBottomBarNow();
        this.statusView.setVisibility(View.VISIBLE);
        this.statusView.setText(R.string.loading);
        this.statusView.setEnabled(false);
        startLoading();
    }

    void startLoading() {
        new DetailTask().start(this.postId);
    }

    /**
     * The post came (answered, ok), is gone (answered, not ok), or could not be had.
     */
    void onPostLoaded(boolean answered, boolean ok, TopicPost loaded) {
        if (ok) {
            showPost(loaded);
            loadComments(true);
        } else if (answered) {
            ActivityStack.showToast(this, getString(R.string.post_not_found));
            finish();
        } else {
            this.statusView.setText(R.string.post_load_retry);
            this.statusView.setEnabled(true);
        }
    }

    private void showPost(TopicPost shown) {
        this.post = shown;
        this.statusView.setVisibility(View.GONE);
        this.header.findViewById(R.id.post_detail_body).setVisibility(View.VISIBLE);
        showBottomBar();
        ((TextView) this.header.findViewById(R.id.post_detail_title)).setText(shown.getTitle());
        final TextView content = (TextView) this.header.findViewById(R.id.post_detail_content);
        final RichTextSpanner spanner = new InsideLinkFormatter(this, shown.getContent() == null ? "" : shown.getContent(), false);
        spanner.setListener(new RichTextSpanner.OnImageLoadedListener() {
            private int loaded;

            @Override
            public void onImageLoaded(int count) {
                // the photos show once all have come
                if (++this.loaded == count) {
                    spanner.applyImageSpans(spanner.imageTags);
                    content.setText(spanner.getText());
                }
            }
        });
        content.setText(spanner.getText());
        content.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) this.header.findViewById(R.id.post_detail_time)).setText(TimeUtil.formatTime(shown.getCreated()));
        this.commentCount = shown.getCommentCount();
        ((TextView) this.header.findViewById(R.id.post_detail_comment_count)).setText(getString(R.string.post_comment_count, this.commentCount));
        Author author = shown.getAuthor();
        if (author != null) {
            ((TextView) this.header.findViewById(R.id.post_detail_author)).setText(author.getNickname() + "  Lv." + author.getLv());
            SmartImageView avatar = (SmartImageView) this.header.findViewById(R.id.post_detail_avatar);
            avatar.setImageUrl(ApiService.IMG_BASE_URL + author.getAvatar() + "-avatars", R.drawable.avatar_default);
            avatar.setOnClickListener(new PostDetailAuthorClickListener(this, author));
            if (UserSession.isLoggedIn() && !UserSession.isSelf(author.get_id())) {
                ApiClient.getApi().getFollowStatus(UserSession.getToken(), author.get_id(), new PostDetailFollowCallback(this));
            } else if (!UserSession.isLoggedIn()) {
                this.followButton.setVisibility(View.VISIBLE);
            }
        }
        ViewGroup votes = (ViewGroup) this.header.findViewById(R.id.post_detail_votes);
        votes.removeAllViews();
        if (shown.getVotes() != null) {
            for (int i = 0; i < shown.getVotes().length; i++) {
                TextView option = (TextView) getLayoutInflater().inflate(R.layout.item_post_vote, votes, false);
                option.setText(getString(R.string.post_vote_option, shown.getVotes()[i].getContent(), shown.getVotes()[i].getCount()));
                option.setTag(Integer.valueOf(i));
                option.setOnClickListener(createVoteListener());
                votes.addView(option);
            }
        }
    }

    /**
     * The signed-in account; without one the sign-in screen opens.
     */
    boolean checkLogin() {
        this.account = UserSession.getAccount();
        if (this.account == null) {
            ActivityStack.showToast(this, getString(R.string.post_login_first));
            startActivity(AuthLoginActivity.createIntent(this));
            return false;
        }
        return true;
    }

    private void follow() {
        if (checkLogin() && this.post != null) {
            new FollowTask().start(this.account.getToken(), this.post.getAuthor().get_id());
        }
    }

    /**
     * The post's menu: share, report; delete for its author; top, feature and remove for the
     * block's managers.
     */
    private void showMenu() {
        if (this.post == null) {
            return;
        }
        final List<String> items = new ArrayList<String>(Arrays.asList(getString(R.string.post_share), getString(R.string.post_report)));
        if (this.post.getAuthor() != null && UserSession.isSelf(this.post.getAuthor().get_id())) {
            items.add(getString(R.string.post_delete));
        }
        if (isBlockManager()) {
            items.addAll(Arrays.asList(getResources().getStringArray(R.array.post_manage_actions)));
        }
        new uk.me.lewisdeane.ldialogs.f(this).a(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onMenuItem(items.get(which));
            }
        }).b();
    }

    private void onMenuItem(String item) {
        String[] manage = getResources().getStringArray(R.array.post_manage_actions);
        PostHelper helper = new PostHelper(this, null, this.post.getBlock());
        if (item.equals(getString(R.string.post_share))) {
            share();
        } else if (item.equals(getString(R.string.post_report))) {
            helper.showReportDialog(this.postId, null);
        } else if (item.equals(getString(R.string.post_delete))) {
            helper.showDeleteConfirm(2, this.postId, null, null);
        } else if (item.equals(manage[0])) {
            helper.confirmTop(this.postId);
        } else if (item.equals(manage[1])) {
            helper.confirmDistillate(this.postId);
        } else {
            helper.confirmDelete(this.postId);
        }
    }

    private boolean isBlockManager() {
        User user = UserSession.isLoggedIn() ? UserSession.getAccount().getUser() : null;
        return user != null && user.getBlockManager() != null && Arrays.asList(user.getBlockManager()).contains(this.post.getBlock());
    }

    private void share() {
        new ShareDialogHelper(this, new ShareDialogHelper.OnShareSelectedListener() {
            @Override
            public void onSelected(int shareId) {
                ShareUtil.share(PostDetailActivity.this, post.getTitle(), post.getContent(), getString(R.string.post_share_url, postId),
                        null, shareId, createShareListener());
            }
        }).createDialog().show();
    }

    View.OnClickListener createVoteListener() {
        return new PostDetailVoteClickListener(this);
    }

    PlatformActionListener createShareListener() {
        return new PostDetailShareListener(this);
    }

    @Override
    ScrollLoadListView.OnLastItemListener createNextPageListener() {
        return new PostDetailScrollLoadListener(this);
    }

    @Override
    View.OnClickListener createRetryListener(TextView loadingText) {
        return new PostDetailLoadingClickListener(this, loadingText);
    }

    /**
     * The comment sent is counted in the header too.
     */
    @Override
    protected void addLocalComment(String id) {
        super.addLocalComment(id);
        ((TextView) this.header.findViewById(R.id.post_detail_comment_count)).setText(getString(R.string.post_comment_count, ++this.commentCount));
    }

    @Override
    public void onCommentDeleted() {
        this.listView.post(new PostDetailReloadRunnable(this));
    }

    @Override
    public String getPageName() {
        return "post_detail";
    }

    final class DetailTask extends BaseAsyncTask<String, Void, PostDetail> {
        @Override
        protected PostDetail doInBackground(String... params) {
            try {
                return ApiClient.getApi().getPostDetail(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(PostDetail result) {
            onPostLoaded(result != null, result != null && result.isOk(), result == null ? null : result.getPost());
        }
    }

    final class VoteTask extends ProgressTask<String, Root> {
        VoteTask(PostDetailActivity activity, int messageId) {
            super(activity, messageId);
        }

        @Override
        public Root doTask(String... params) {
            try {
                return ApiClient.getApi().votePost(params[0], params[1], params[2]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onTaskResult(Root result) {
            if (result != null && result.isOk()) {
                ActivityStack.showToast(PostDetailActivity.this, getString(R.string.post_vote_done));
                loadData();
            } else if (result != null && "TOKEN_INVALID".equals(result.getCode())) {
                UserSession.handleTokenInvalid(PostDetailActivity.this);
            } else if (result != null && "VOTED".equals(result.getCode())) {
                ActivityStack.showToast(PostDetailActivity.this, getString(R.string.post_vote_again));
            } else {
                ActivityStack.showToast(PostDetailActivity.this, getString(R.string.post_action_failed));
            }
        }
    }

    final class FollowTask extends BaseAsyncTask<String, Void, Root> {
        @Override
        protected Root doInBackground(String... params) {
            try {
                return ApiClient.getApi().followUser(params[0], params[1]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Root result) {
            if (result != null && result.isOk()) {
                followState = 1;
                followButton.setVisibility(View.GONE);
                ActivityStack.showToast(PostDetailActivity.this, getString(R.string.post_follow_done));
            } else if (result != null && "TOKEN_INVALID".equals(result.getCode())) {
                UserSession.handleTokenInvalid(PostDetailActivity.this);
            } else {
                ActivityStack.showToast(PostDetailActivity.this, getString(R.string.post_action_failed));
            }
        }
    }
}

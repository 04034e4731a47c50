package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.UgcBookDetailAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.UGCBookDetail;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.ShareHelper;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

/**
 * A user's book list (extra book_id): its title, maker, description (long ones folded) and
 * books, each opening its details. It can be collected or uncollected by a signed-in user, and
 * shared (the title's action).
 */
public class UGCDetailActivity extends BaseActivity implements BaseActivity.ActionCallback {
    String ugcId;
    boolean collected;
    UgcBookDetailAdapter adapter;
    ListView listView;
    TextView descView;
    View expandView;
    View.OnClickListener expandClickListener = new UGCDetailExpandClickListener(this);
    private TextView titleView;
    private TextView authorView;
    private TextView[] collectViews;
    private UGCBookDetail detail;

    public static Intent createIntent(Context context, String ugcId) {
        return new Intent(context, UGCDetailActivity.class).putExtra("book_id", ugcId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_detail);
        initTitleWithAction(getString(R.string.ugc_detail_title), getString(R.string.topic_share), this);
        this.ugcId = getIntent().getStringExtra("book_id");
        View header = getLayoutInflater().inflate(R.layout.header_ugc_detail, null);
        this.titleView = (TextView) header.findViewById(R.id.ugc_detail_title);
        this.authorView = (TextView) header.findViewById(R.id.ugc_detail_author);
        this.descView = (TextView) header.findViewById(R.id.ugc_detail_desc);
        this.expandView = header.findViewById(R.id.ugc_detail_expand);
        this.collectViews = new TextView[] {(TextView) header.findViewById(R.id.ugc_detail_collect), (TextView) findViewById(R.id.ugc_detail_collect_bottom)};
        this.collectViews[0].setOnClickListener(new UGCDetailTopClickListener(this));
        this.collectViews[1].setOnClickListener(new UGCDetailBottomClickListener(this));
        this.listView = (ListView) findViewById(R.id.ugc_detail_list);
        this.listView.addHeaderView(header);
        this.adapter = new UgcBookDetailAdapter(getLayoutInflater());
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new UGCDetailBookItemClickListener(this));
        new LoadTask().start(this.ugcId);
    }

    /**
     * Collects or uncollects the list; anybody not signed in is sent to sign in.
     */
    static void handleClick(UGCDetailActivity activity) {
        if (UserSession.getAccount() == null) {
            activity.startActivity(AuthLoginActivity.createIntent(activity));
        } else {
            new UGCDetailLoginCallback(activity).onAction();
        }
    }

    static void doCollect(UGCDetailActivity activity) {
        activity.new CollectTask(true).start(activity.ugcId, UserSession.getToken());
    }

    static void cancelCollect(UGCDetailActivity activity) {
        activity.new CollectTask(false).start(activity.ugcId, UserSession.getToken());
    }

    private void showCollected() {
        for (TextView view : this.collectViews) {
            view.setText(this.collected ? R.string.ugc_uncollect : R.string.ugc_collect);
        }
    }

    /**
     * Shares the list's page; the listener hears how it ended.
     */
    @Override
    public void onAction() {
        if (this.detail == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("param1", this.ugcId);
        params.put("param2", this.detail.getTitle());
        ShareHelper.shareWithLink(this, this.detail.getTitle(), this.detail.getDesc(), getString(R.string.ugc_share_url, this.ugcId), null,
                new UGCDetailShareListener(this, params));
    }

    final class LoadTask extends BaseAsyncTask<String, Void, UGCBookDetail> {
        @Override
        protected UGCBookDetail doInBackground(String... params) {
            try {
                return ApiClient.getApi().getUgcBookDetail(params[0], UserSession.getToken());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(UGCBookDetail result) {
            if (result == null || !result.isOk()) {
                ActivityStack.showToast(UGCDetailActivity.this, getString(R.string.ugc_list_failed));
                return;
            }
            detail = result;
            titleView.setText(result.getTitle());
            authorView.setText(getString(R.string.ugc_detail_author, result.getAuthor(), result.getCollectorCount()));
            descView.setText(result.getDesc());
            descView.post(new UGCDetailTextLayoutRunnable(UGCDetailActivity.this));
            collected = result.isCollected();
            showCollected();
            adapter.setItems(result.getBooks());
        }
    }

    /**
     * Collects (true) or uncollects the list: takes its id and the token.
     */
    final class CollectTask extends BaseAsyncTask<String, Void, Root> {
        private final boolean collect;

        CollectTask(boolean collect) {
            this.collect = collect;
        }

        @Override
        protected Root doInBackground(String... params) {
            try {
                return this.collect ? ApiClient.getApi().collectUgcBookList(params[0], params[1])
                        : ApiClient.getApi().uncollectUgcBookList(params[0], params[1]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Root result) {
            if (result != null && "TOKEN_INVALID".equals(result.getCode())) {
                UserSession.handleTokenInvalid(UGCDetailActivity.this);
            } else if (result == null || !result.isOk()) {
                ActivityStack.showToast(UGCDetailActivity.this, getString(R.string.ugc_collect_failed));
            } else {
                collected = this.collect;
                showCollected();
                ActivityStack.showToast(UGCDetailActivity.this, getString(this.collect ? R.string.ugc_collected : R.string.ugc_uncollected));
            }
        }
    }
}

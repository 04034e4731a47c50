package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.MhdItemAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.MhdListRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

import java.io.IOException;

/**
 * The Mhd list (the discover tab's comics of the comic app): each comic opens in that app, the
 * online parameters' promoted app (app_package_name), whose download is offered when it is not
 * installed.
 */
public class MhdListActivity extends BaseActivity {
    MhdItemAdapter adapter;
    private View loadingView;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mhd_list);
        setTitleBarRes(R.string.mhd_title);
        this.adapter = new MhdItemAdapter(getLayoutInflater());
        ListView list = (ListView) findViewById(R.id.mhd_list);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(new MhdItemClickListener(this));
        this.loadingView = findViewById(R.id.mhd_loading);
        this.errorView = findViewById(R.id.mhd_error);
        this.errorView.setOnClickListener(new MhdRetryClickListener(this));
        AnalyticsTracker.trackMhdOpen(this);
        retry();
    }

    void retry() {
        this.errorView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.VISIBLE);
        new MhdListTask().start();
    }

    void openComic(String bookId) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(AnalyticsTracker.getConfigValue(this, "app_package_name"));
        if (intent != null) {
            startActivity(intent.putExtra("bigbookid", bookId));
            return;
        }
        uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(this);
        dialog.d = getString(R.string.mhd_download_title);
        dialog.a(R.string.mhd_download, new MhdDialogClickListener(this)).b(R.string.mhd_cancel, null).b();
    }

    final class MhdListTask extends BaseAsyncTask<Void, Void, MhdListRoot> {
        @Override
        protected MhdListRoot doInBackground(Void... params) {
            try {
                return ApiClient.getApi().getMhdList();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(MhdListRoot root) {
            loadingView.setVisibility(View.GONE);
            if (root == null || root.getInfo() == null) {
                errorView.setVisibility(View.VISIBLE);
                return;
            }
            adapter.setItems(root.getInfo());
        }
    }
}

/*
 * Shows a paged grid of live streamers fetched from the API and opens a tapped room in an external
 * app. onCreate builds the grid and its adapter, then calls loadData, which starts a MemeLoadTask.
 * The task requests page `page` of `pageSize` items in the background, then appends the results to
 * `memes` and hands the whole list to the adapter. The fields `loading` and `reachedEnd` record
 * whether a request is running and whether the last page came back short.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.model.MemeDataRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FunMemeActivity extends BaseLoadingActivity {

    /**
     * Static, so once set it stays true for every later instance in the same process.
     */
    static boolean pluginPromptShown = false;
    private MemeGridAdapter adapter;
    /**
     * Items per request, and also the threshold for reachedEnd: any page shorter than this ends
     * paging.
     */
    private int pageSize = 20;
    boolean reachedEnd = false;
    boolean loading = true;
    /**
     * Collects items from every page in request order, and the adapter always receives this whole
     * list.
     */
    private List<MemeDataRoot.MemeData> memes;
    /**
     * Next page to request. fetchMemes advances it once a request succeeds, so the first request
     * asks for page 1 and the next for page 2.
     */
    private int page = 1;
    private GridView gridView;

    // Opens the given room in the external Meme live app, if installed.
    static void openMemeRoom(FunMemeActivity activity, long roomId) {
        // The explicit component names a fixed activity in another package. If that activity is
        // absent, startActivity throws ActivityNotFoundException, which is only logged, so the tap
        // does nothing.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.memezhibo.android", "com.memezhibo.android.activity.LiveActivity"));
        intent.setAction("com.memezhibo.android.exportedAction");
        intent.putExtra("room_id", roomId);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // The argument is ignored; the prompt is always marked as shown.
    static boolean markPluginPromptShown(boolean shown) {
        pluginPromptShown = true;
        return true;
    }

    static void showDownloadPluginDialog(FunMemeActivity activity) {
        // The result of c.t picks between the two prompt strings, and both fill in the same plugin
        // name.
        String message = c.t(activity)
                ? activity.getString(R.string.tts_download_prompt_wifi, "娱乐中心插件")
                : activity.getString(R.string.tts_download_prompt_no_wifi, "娱乐中心插件");
        uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(activity);
        dialog.d = activity.getString(R.string.fun_download_plugin);
        dialog.e = message;
        dialog.a("下载", new FunMemeDownloadListener(activity))
                .b("取消", new FunMemeCancelDownloadListener(activity))
                .b();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_meme_gridview);

        setTitleText("么么直播");

        memes = new ArrayList<MemeDataRoot.MemeData>();
        gridView = (GridView) findViewById(R.id.meme_grid_view);
        adapter = new MemeGridAdapter(LayoutInflater.from(this));
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(new FunMemeScrollListener(this));

        loadData();
        BusProvider.getInstance().a(this);
    }

    @Override
    protected final void loadData() {
        showLoading();
        // Every call starts a new task for the first page not yet loaded.
        new MemeLoadTask().start(new Void[0]);
    }

    public final class MemeLoadTask
            extends BaseAsyncTask {

        private FunMemeActivity activity;

        public MemeLoadTask() {
            activity = FunMemeActivity.this;
        }

        @Override
        protected final void onPreExecute() {
            // Set on the main thread as the task starts, so scrolling on starts no second one.
            activity.loading = true;
        }

        @Override
        protected final Object doInBackground(Object[] aobj) {
            return fetchMemes();
        }

        @Override
        protected final void onPostExecute(Object obj) {
            // Stays false unless the page holds fewer than pageSize items.
            boolean flag = false;
            super.onPostExecute(obj);
            MemeDataRoot datarRoot = (MemeDataRoot) obj;
            activity.loading = false;
            // A null result means fetchMemes caught an IOException or the API returned no data.
            // The error state then replaces the view even if earlier pages are already shown.
            if (datarRoot != null && datarRoot.getData() != null) {
                MemeDataRoot.MemeData data[] = datarRoot.getData();
                if (data.length > 0) {
                    activity.memes.addAll(c.a(data));
                }
                // With pageSize 20, a page of 20 items leaves reachedEnd false so a further page
                // may be requested, while a page of 12 sets it true.
                if (data.length < activity.pageSize) {
                    flag = true;
                }
                activity.reachedEnd = flag;
                // An empty page after earlier ones still shows content because memes keeps the
                // prior items. The empty state appears only when nothing has been loaded at all.
                if (activity.memes.size() > 0) {
                    activity.adapter.setData(activity.memes);
                    activity.showContent();
                } else {
                    activity.showEmpty();
                }
            } else {
                activity.showError();
            }
        }

        private MemeDataRoot fetchMemes() {
            MemeDataRoot datarRoot;
            try {
                // Written on the background thread; onPostExecute clears it on the main thread.
                activity.loading = true;
                ApiClient.getInstance();
                // Sends the current page, then advances it for the next call once the request succeeds.
                datarRoot = ApiClient.getApi().getMemeData(activity.page, activity.pageSize);
                // Skipped when getMemeData throws, so a failed page is requested again on the next
                // load.
                activity.page++;
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
                datarRoot = null;
            }
            return datarRoot;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When the launching intent carries from_splash set to true, HomeActivity is started so
        // that back leads there.
        if (getIntent().getBooleanExtra("from_splash", false)) {
            startActivity(new Intent(this, HomeActivity.class));
        }

        finish();
    }

    public final class MemeGridAdapter
            extends BaseListAdapter {
        final FunMemeActivity activity = FunMemeActivity.this;

        @Override
        protected final void bindView(int i, Object obj) {
            MemeDataRoot.MemeData memedata = (MemeDataRoot.MemeData) obj;
            // Indices 0 to 3 are positions in getViewIds. Each bind attaches a new listener
            // holding this item, so a recycled view reacts for its current item.
            findView(0, View.class).setOnClickListener(new FunMemeStarClickListener(this,  memedata));
            findView(1, CornerImageView.class).setImageUrl(memedata.getImage_url(), R.drawable.meme_default_image);
            setText(2, memedata.getStar_name());
            // The audience number is turned into text before it is shown.
            setText(3, (new StringBuilder()).append(memedata.getAudience_num()).toString());
        }

        @Override
        protected final int[] getViewIds() {
            // The order matters: the index that bindView passes to findView and setText is the
            // position in this array.
            return (new int[]{
                    R.id.meme_grid_item, R.id.meme_player_photo, R.id.meme_player_name, R.id.meme_play_count
            });
        }

        public MemeGridAdapter(LayoutInflater layoutinflater) {
            super(layoutinflater, R.layout.meme_grid_item);
        }
    }
}

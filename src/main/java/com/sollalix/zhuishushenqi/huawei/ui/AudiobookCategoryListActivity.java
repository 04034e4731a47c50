/*
 * Lists audiobook albums for one tag name, fetched page by page through the album SDK's
 * CommonRequest, and opens the play screen for a tapped album. onCreate reads the tag, the
 * containKuwo and onlyKuwo flags and the title from the intent that newIntent builds. It then sets
 * up a ScrollLoadListView with a hidden loading footer and calls loadData. loadData clears albums
 * and calls loadAlbums, which requests the current page and passes an AudiobookListCallback a flag
 * that says whether this is the first page. The static helpers expose private state to the
 * listener classes.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.AlbumItemAdapter;
import com.sollalix.zhuishushenqi.huawei.ui.audioreader.AudioReaderBookPlayActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.PlayerManager;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudiobookCategoryListActivity extends BaseLoadingActivity {
    private boolean onlyKuwo;
    private boolean containKuwo;
    ScrollLoadListView listView;
    AlbumItemAdapter adapter;
    View footerView;
    private CommonRequest commonRequest;
    private String tagName;
    private String title;
    List<Album> albums;
    int page;
    boolean reachedEnd;
    boolean pageLoaded;
    private boolean kuwoLoading;
    private boolean previewExited;
    boolean noMoreAlbums;
    ScrollLoadListView.OnLastItemListener lastItemListener;
    /**
     * Because this is static, every instance shares it. Once any onCreate raises it to 50, it
     * stays 50 for later screens in the same process.
     */
    private static int pageSize;

    static {
        AudiobookCategoryListActivity.pageSize = 10;
    }

    public AudiobookCategoryListActivity() {
        super();
        this.onlyKuwo = false;
        this.containKuwo = false;
        // Pages count from 1, and the value is sent as the "page" request parameter.
        this.page = 1;
        this.reachedEnd = false;
        this.pageLoaded = false;
        this.kuwoLoading = false;
        this.previewExited = false;
        this.noMoreAlbums = false;
        this.albums = new ArrayList();
        this.lastItemListener = new AudiobookLoadMoreListener(this);
    }

    /**
     * A null album is ignored. The id is concatenated with "" so that the extra is stored as a
     * String; for example, id 42 becomes "42".
     */
    static void openAlbum(AudiobookCategoryListActivity activity, Album album) {
        if(album != null) {
            Intent intent = new Intent(activity, AudioReaderBookPlayActivity.class);
            intent.putExtra("album_id", "" + album.getId());
            intent.putExtra("album_tag", album.getAlbumTags());
            intent.putExtra("url_middle", album.getCoverUrlSmall());
            activity.startActivity(intent);
        }
    }

    static boolean markPageLoaded(AudiobookCategoryListActivity activity, boolean loaded) {
        activity.pageLoaded = true;
        return true;
    }

    static boolean isKuwoLoading(AudiobookCategoryListActivity activity) {
        return activity.kuwoLoading;
    }

    static boolean isPreviewExited(AudiobookCategoryListActivity activity) {
        return activity.previewExited;
    }

    public static Intent newIntent(Context context, String tagName, boolean containKuwo, boolean onlyKuwo, String kuwoId, String title) {
        // The booleans are boxed and stored as serializables. onCreate reads them back with
        // getBooleanExtra under the same keys.
        return new IntentBuilder().setTarget(context, AudiobookCategoryListActivity.class).putString("TAG_NAME", tagName).putSerializable("CONTAIN_KUWO", Boolean.valueOf(containKuwo)).putSerializable("ONLY_KUWO", Boolean.valueOf(onlyKuwo)).putString("KUWO_ID", kuwoId).putString("Title", title).getIntent();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContent(R.layout.scroll_listview);
        // When this config switch is off, the page size rises from 10 to 50, so each request asks
        // for up to 50 albums.
        if(!AnalyticsTracker.isConfigEnabled(this, "new_switch_audiobook_kuwo")) {
            AudiobookCategoryListActivity.pageSize = 50;
        }

        this.tagName = this.getIntent().getStringExtra("TAG_NAME");
        this.containKuwo = this.getIntent().getBooleanExtra("CONTAIN_KUWO", false);
        this.onlyKuwo = this.getIntent().getBooleanExtra("ONLY_KUWO", false);
        this.getIntent().getStringExtra("KUWO_ID");
        this.title = this.getIntent().getStringExtra("Title");
        this.setTitleText(this.title);
        PlayerManager.getInstance();
        this.commonRequest = PlayerManager.getCommonRequest();
        // Any failure while building the list and footer is swallowed, and loadData still runs
        // afterwards.
        try {
            LayoutInflater inflater = LayoutInflater.from(this);
            this.footerView = inflater.inflate(R.layout.loading_item, null);
            // The footer stays hidden until a load-more is under way.
            this.footerView.setVisibility(View.GONE);
            this.listView = (ScrollLoadListView) this.findViewById(R.id.content_scroll_list);
            this.listView.addFooterView(this.footerView);
            this.listView.setOnItemClickListener(new AudiobookAlbumClickListener(this));
            this.adapter = new AlbumItemAdapter(inflater);
            this.listView.setAdapter(this.adapter);
        }
        catch(Exception e) {
        }

        this.loadData();
    }

    protected final void loadData() {
        this.showLoading();
        // Emptying the list first makes loadAlbums treat the next response as the first page.
        this.albums.clear();
        this.loadAlbums();
    }

    final void loadAlbums() {
        try {
            // When onlyKuwo is set, no album request is made, so the loading state set by
            // showLoading is left as it is.
            if(this.onlyKuwo) {
                return;
            }

            if(!this.containKuwo) {
                // firstPage is true only while no albums are held, for example right after
                // loadData. The callback receives it.
                boolean firstPage = this.albums.isEmpty();
                this.reachedEnd = false;
                HashMap params = new HashMap();
                params.put("category_id", "3");
                params.put("tag_name", this.tagName);
                params.put("page", this.page + "");
                // The page size is applied to the shared request object just before each call, so
                // the current static pageSize is the one used.
                this.commonRequest.setDefaultPagesize(pageSize);
                CommonRequest.getAlbums(((Map)params), new AudiobookListCallback(this, firstPage));
                return;
            }

            boolean firstPage = this.albums.isEmpty();
            this.reachedEnd = false;
            // On this path the request is skipped once noMoreAlbums is set. pageLoaded is reset
            // before each request so that the arrival of this page can be recorded.
            if(!this.noMoreAlbums) {
                this.pageLoaded = false;
                HashMap params = new HashMap();
                params.put("category_id", "3");
                params.put("tag_name", this.tagName);
                params.put("page", this.page + "");
                this.commonRequest.setDefaultPagesize(pageSize);
                CommonRequest.getAlbums(((Map)params), new AudiobookListCallback(this, firstPage));
            }
        }
        catch(Exception e) {
        }
    }
}

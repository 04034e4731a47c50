package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.AlbumAdapter;
import com.sollalix.zhuishushenqi.huawei.ui.AudiobookCategoryListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.audioreader.AudioReaderBookPlayActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.tag.Tag;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the audiobook categories: the category's tags, each opening its list of albums, over
 * the newest, hottest and classic albums of the tab's tag, each under its header (the album
 * adapter keeps headers at 0, 4 and 8, so the first two sections hold three places). A pull loads
 * all again.
 */
public class AudioBookListFragment extends Fragment implements AdapterView.OnItemClickListener {
    /** The audiobook category of the catalogue. */
    private static final String CATEGORY_ID = "3";
    /** Each section's order (calc_dimension): newest, hottest, classic. */
    private static final String[] SECTION_ORDERS = {"2", "1", "3"};
    private static final int SECTION_SIZE = 3;
    private static final int CLASSIC_SIZE = 20;
    private PullToRefreshListView refreshView;
    private LinearLayout tagsView;
    private AlbumAdapter adapter;
    private final List<Album> albums = new ArrayList<Album>();
    private final List<List<Album>> sections = new ArrayList<List<Album>>();
    private int pending;
    private String tagName;

    public static AudioBookListFragment newInstance(int position) {
        AudioBookListFragment fragment = new AudioBookListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audiobook_list, container, false);
        this.tagName = getResources().getStringArray(R.array.audiobook_category_tab_titles)[getArguments().getInt("position")];
        this.refreshView = (PullToRefreshListView) view.findViewById(R.id.audiobook_list);
        this.refreshView.setOnRefreshListener(new AudioBookRefreshListener(this));
        this.refreshView.setOnLastItemVisibleListener(new AudioBookRefreshListener2(this));
        ListView listView = this.refreshView.getRefreshableView();
        View header = inflater.inflate(R.layout.header_audiobook_tags, listView, false);
        this.tagsView = (LinearLayout) header.findViewById(R.id.audiobook_tags);
        listView.addHeaderView(header);
        this.adapter = new AlbumAdapter(this.albums, getActivity(), inflater);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(this);
        resetData();
        loadData();
        loadExtraData();
        updateViews();
        return view;
    }

    void resetData() {
        this.sections.clear();
        for (int i = 0; i < SECTION_ORDERS.length; i++) {
            this.sections.add(new ArrayList<Album>());
        }
    }

    /** Asks for each section's albums of the tab's tag. */
    void loadData() {
        for (int i = 0; i < SECTION_ORDERS.length; i++) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("category_id", CATEGORY_ID);
            params.put("tag_name", this.tagName);
            params.put("calc_dimension", SECTION_ORDERS[i]);
            params.put("count", String.valueOf(i < SECTION_ORDERS.length - 1 ? SECTION_SIZE : CLASSIC_SIZE));
            params.put("page", "1");
            this.pending++;
            CommonRequest.getAlbums(params, new SectionCallback(this.sections.get(i)));
        }
    }

    /** Asks for the category's tags. */
    void loadExtraData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("category_id", CATEGORY_ID);
        params.put("type", "0");
        CommonRequest.getTags(params, new AudioBookTagCallback(this));
    }

    /** Lists the sections as far as they came; the pull ends when all have answered. */
    void updateViews() {
        this.albums.clear();
        for (int i = 0; i < this.sections.size(); i++) {
            this.albums.add(null);
            this.albums.addAll(this.sections.get(i));
            for (int n = this.sections.get(i).size(); i < this.sections.size() - 1 && n < SECTION_SIZE; n++) {
                this.albums.add(null);
            }
        }
        this.adapter.notifyDataSetChanged();
        if (this.pending == 0) {
            this.refreshView.onRefreshComplete();
        }
    }

    void onTagsLoaded(TagList list) {
        if (!isAdded()) {
            return;
        }
        this.tagsView.removeAllViews();
        for (Tag tag : list.getTagList()) {
            TextView tagView = (TextView) getLayoutInflater().inflate(R.layout.item_audiobook_tag, this.tagsView, false);
            tagView.setText(tag.getTagName());
            tagView.setOnClickListener(new TagClickListener(tag.getTagName()));
            this.tagsView.addView(tagView);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Album) {
            Album album = (Album) item;
            startActivity(AudioReaderBookPlayActivity.newIntent(getActivity(), "" + album.getId(), album.getAlbumTags(), album.getCoverUrlSmall()));
        }
    }

    final class TagClickListener implements View.OnClickListener {
        private final String name;

        TagClickListener(String name) {
            this.name = name;
        }

        @Override
        public void onClick(View view) {
            startActivity(AudiobookCategoryListActivity.newIntent(getActivity(), this.name, false, false, null, this.name));
        }
    }

    final class SectionCallback implements IDataCallBack<AlbumList> {
        private final List<Album> section;

        SectionCallback(List<Album> section) {
            this.section = section;
        }

        @Override
        public void onSuccess(AlbumList result) {
            this.section.addAll(result.getAlbums());
            answered();
        }

        @Override
        public void onError(int code, String message) {
            answered();
        }

        private void answered() {
            pending--;
            if (isAdded()) {
                updateViews();
            }
        }
    }
}

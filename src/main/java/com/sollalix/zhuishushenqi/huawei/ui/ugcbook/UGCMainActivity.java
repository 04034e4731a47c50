package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.widget.UgcFilterTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The users' published book lists, of one tag or all. The title's filter opens the menu: all
 * lists, the tags, and the entries to the user's own lists and to making a new one.
 */
public class UGCMainActivity extends BaseActivity {
    UGCMainListFragment listFragment;
    private TextView filterTitle;
    PopupWindow menu;
    FilterAdapter filterAdapter;
    ListView filterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_main);
        initTitle(getString(R.string.ugc_main_title));
        this.filterTitle = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_custom_right_text);
        this.filterTitle.setVisibility(View.VISIBLE);
        this.filterTitle.setOnClickListener(new UGCMainFilterClickListener(this));
        setFilterTitle(getString(R.string.ugc_filter));
        this.listFragment = new UGCMainListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.ugc_main_content, this.listFragment).commit();
    }

    void setFilterTitle(String title) {
        this.filterTitle.setText(title);
    }

    /**
     * Shows the menu under the title, with the tags the server has.
     */
    void showFilter() {
        if (this.menu == null) {
            View content = getLayoutInflater().inflate(R.layout.popup_ugc_filter, null);
            this.filterList = (ListView) content.findViewById(R.id.ugc_filter_list);
            this.filterAdapter = new FilterAdapter(this);
            this.filterList.setAdapter(this.filterAdapter);
            content.findViewById(R.id.ugc_filter_my).setOnClickListener(new UGCMainMyOwnClickListener(this));
            content.findViewById(R.id.ugc_filter_create).setOnClickListener(new UGCMainCreateClickListener(this));
            content.findViewById(R.id.ugc_filter_close).setOnClickListener(new UGCMainCloseClickListener(this));
            content.setFocusableInTouchMode(true);
            content.setOnKeyListener(new UGCMainMenuKeyListener(this));
            this.menu = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            this.menu.setOnDismissListener(new UGCMainPopupDismissListener(this));
            new TagsTask().start(new Void[0]);
        }
        this.menu.showAsDropDown(this.filterTitle);
        setFilterTitle(getString(R.string.ugc_filter_close));
    }

    void dismissMenu() {
        if (this.menu != null && this.menu.isShowing()) {
            this.menu.dismiss();
        }
    }

    /**
     * Shows the lists of the tag ("" for all) and closes the menu.
     */
    static void doFilter(UGCMainActivity activity, String tag) {
        activity.listFragment.tag = TextUtils.isEmpty(tag) ? null : tag;
        activity.listFragment.refresh();
        activity.dismissMenu();
    }

    final class TagsTask extends BaseAsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            try {
                return ApiClient.getApi().getUgcTags();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String[] tags) {
            if (tags != null) {
                filterAdapter.tags = new ArrayList<String>(Arrays.asList(tags));
                filterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The menu's list: its first row all lists, then a row a tag; the current choice is marked.
     */
    static final class FilterAdapter extends BaseAdapter {
        final UGCMainActivity activity;
        List<String> tags = new ArrayList<String>();
        /** The lists shown are of a tag rather than all. */
        boolean tagSelected;

        FilterAdapter(UGCMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return this.tags.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? "" : this.tags.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = this.activity.getLayoutInflater().inflate(R.layout.list_item_ugc_filter, parent, false);
            UgcFilterTextView text = (UgcFilterTextView) row.findViewById(R.id.ugc_filter_text);
            if (position == 0) {
                UGCTabHolder holder = new UGCTabHolder(this);
                holder.tag = "";
                text.setText(this.activity.getString(R.string.ugc_filter_all));
                text.setSelected(!this.tagSelected);
                text.setOnClickListener(new UGCMoreClickListener(holder, this));
            } else {
                String tag = this.tags.get(position - 1);
                text.setText(tag);
                text.setSelected(this.tagSelected && tag.equals(this.activity.listFragment.tag));
                text.setOnClickListener(new UGCTagClickListener(new SearchTagHolder(this), tag));
            }
            return row;
        }

        /**
         * Marks the choice and shows the list from its first row.
         */
        void selectTab(int position) {
            notifyDataSetChanged();
            this.activity.filterList.setSelection(position);
        }

        void selectTag(int position) {
            selectTab(position);
        }

        static final class UGCTabHolder {
            final FilterAdapter parent;
            String tag;

            UGCTabHolder(FilterAdapter parent) {
                this.parent = parent;
            }
        }

        static final class SearchTagHolder {
            final FilterAdapter parent;

            SearchTagHolder(FilterAdapter parent) {
                this.parent = parent;
            }
        }
    }
}

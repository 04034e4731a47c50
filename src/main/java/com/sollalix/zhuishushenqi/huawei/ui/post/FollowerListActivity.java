/*
 * Shows a pull-to-refresh list of user accounts: either the accounts a user follows or the
 * accounts following that user, chosen by the "type" extra, fetched page by page for the "userid"
 * extra. onCreate wires the views and starts the first fetch. FollowersTask or FollowingsTask then
 * calls the API with user id, page number and page size, hides the loading indicators, appends the
 * page to the shared followers list and advances page. An empty page detaches the last-item
 * listener, and refresh() clears the list, resets page to 1 and attaches it again. FollowerAdapter
 * reads the shared list directly, so each change is followed by notifyDataSetChanged.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Follower;
import com.sollalix.zhuishushenqi.huawei.model.FollowersResult;
import com.sollalix.zhuishushenqi.huawei.model.FollowingsResult;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FollowerListActivity extends BaseActivity {
    PullToRefreshListView refreshList;
    View loadingFooter ;
    private View loadingView;
    TextView emptyText;
    private ListView listView;
    private FollowerAdapter adapter;
    /**
     * Backing list read by the adapter on every getView; the tasks append each fetched page to it
     * and refresh() clears it.
     */
    List<Follower> followers = new ArrayList<Follower>();
    /**
     * Only "TYPE_FOLLOWINGS" selects followings; any other value loads followers.
     */
    String listType;
    /**
     * One-based number of the next page to request; it rises only after a non-empty page, so a
     * null response leaves the same page to be asked for again.
     */
    int page = 1;
    /**
     * Kept as text because every task parameter is a String.
     */
    String pageSize = "30";
    /**
     * Held in a field so it can be detached after an empty page and attached again by refresh().
     */
    PullToRefreshBase.OnLastItemVisibleListener lastItemListener = new FollowerListLoadMoreListener(this);
    String userId;

    // Reloads the list starting again from the first page.
    void refresh() {
        page = 1;
        followers.clear();
        // Notifying right after the clear makes the list show empty rather than stale rows while
        // the first page loads.
        adapter.notifyDataSetChanged();
        // Reattached because an earlier empty page may have removed it.
        refreshList.setOnLastItemVisibleListener(lastItemListener);
        if (listType.equals("TYPE_FOLLOWINGS")) {
            new FollowingsTask(this).start(new String[]{userId, "" + page, pageSize});
        } else {
            new FollowersTask(this).start(new String[]{userId, "" + page, pageSize});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_follower_list);
        Bundle extras = getIntent().getExtras();
        // Both extras are required: getExtras() returns null for an intent without extras, and a
        // missing type makes the equals calls below throw.
        listType = extras.getString("type");
        userId = extras.getString("userid");
        if(listType.equals("TYPE_FOLLOWINGS")) {
          setTitleText("");
        }else {
            setTitleText("");
        }

        refreshList = (PullToRefreshListView)findViewById(R.id.ptr_follower_list);
        // Only pull-down refresh is enabled; later pages come through the last-item listener
        // instead.
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        listView = refreshList.getRefreshableView();
        loadingFooter = LayoutInflater.from(this).inflate(R.layout.loading_item, null);
        loadingView = findViewById(R.id.pb_loading);
        emptyText = (TextView) findViewById(R.id.empty_text);
        // The footer is added before setAdapter, which older ListView versions require for
        // footers.
        listView.addFooterView(loadingFooter);
        adapter = new FollowerAdapter();
        listView.setAdapter(adapter);
        if(listType.equals("TYPE_FOLLOWINGS")) {
            // page is still 1 here, so this requests the first page.
            new FollowingsTask(this).start(new String[]{userId, ""+page ,pageSize});
        }else {
            new FollowersTask(this).start(new String[]{userId, ""+page ,pageSize});
        }

        refreshList.setOnRefreshListener(new FollowerListRefreshListener(this));
        refreshList.setOnLastItemVisibleListener(lastItemListener);



    }
    final class FollowerAdapter extends BaseAdapter {
        final FollowerListActivity activity = FollowerListActivity.this;
        public final int getCount() {
            return FollowerListActivity.this.followers.size();
        }

        public final Object getItem(int position) {
            return FollowerListActivity.this.followers.get(position);
        }

        public final long getItemId(int position) {
            return 0L;
        }

        public final View getView(int position, View convertView, ViewGroup parent) {
            View lv = convertView;
            // Only a freshly inflated row gets a new ViewHolder; a recycled row keeps its holder
            // in the tag.
            if (lv == null) {
                lv = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_follower, parent, false);
                ViewHolder holder = new ViewHolder(lv);
                lv.setTag(holder);
            }


                // A binding error is printed and the row is still returned, so one bad item does
                // not stop the list from drawing.
                try {

                    Follower follower = (Follower) getItem(position);
                    ViewHolder holder = (ViewHolder) lv.getTag();
                    holder.avatar.setImageUrl(follower.getFullAvatar());
                    holder.nameView.setText(follower.getNickname());
                    // For example, 12 tweets, 3 followings and 40 followers produce the three
                    // labelled counts 12, 3 and 40, separated by bars.
                    holder.descView.setText(String.format("动态 %d |  关注 %d |  粉丝 %d", follower.getTweets(), follower.getFollowings(), follower.getFollowers()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            // A new listener is set on every bind with the current position, so a recycled row
            // points at its new item.
            lv.setOnClickListener(new FollowerUserClickListener(this, position));
            return lv;
        }


        final class ViewHolder {

            CoverView avatar;

            TextView descView;

            TextView nameView;

            public ViewHolder(View view) {
                this.avatar = (CoverView) view.findViewById(R.id.avatar);
                this.nameView = (TextView) view.findViewById(R.id.name);
                this.descView = (TextView) view.findViewById(R.id.tv_desc);
            }
        }
    }


    final class FollowersTask extends BaseAsyncTask {

        private FollowerListActivity activity;

        public FollowersTask(Context context) {
            super(context);
            this.activity = FollowerListActivity.this;
        }

        @Override
        protected final Object doInBackground(Object[] arg0) {


            // arg0 holds user id, page number and page size, in the order built by onCreate and
            // refresh().
            return fetchFollowers((String[])arg0);
        }

        @Override
        protected final void onPostExecute(Object result) {
            FollowersResult fansResult = (FollowersResult)result;
            super.onPostExecute(fansResult);
            // Indicators are hidden and the pull gesture completed on every outcome, before the
            // result is inspected.
            this.activity.emptyText.setVisibility(View.GONE);
            this.activity.loadingView.setVisibility(View.GONE);
            loadingFooter.setVisibility(View.GONE);
            this.activity.refreshList.onRefreshComplete() ;
            // A null result means fetchFollowers caught an exception, or the response had no list;
            // a toast is shown, page stays unchanged and the load-more listener stays attached.
            if (fansResult == null || fansResult.getFollowers()==null) {
                ActivityStack.showToast(activity, "");
            }else if (fansResult.getFollowers().length > 0) {

                // For example, if page 1 returns 30 entries, page becomes 2 and the next load-more
                // asks for page 2.
                this.activity.page++;
                this.activity.followers.addAll(Arrays.asList(fansResult.getFollowers()));
            } else {

                // An empty first page means there are no entries at all, so the empty text
                // appears; an empty later page only marks the end.
                if(page==1){
                    emptyText.setVisibility(View.VISIBLE);
                    this.activity.emptyText.setText("");
                }
                // No more pages are requested until refresh() attaches the listener again.
                refreshList.setOnLastItemVisibleListener(null);

            }
            // Notified on every outcome, so the list matches followers after each response.
            adapter.notifyDataSetChanged();
        }

        /**
         * Any exception from the API call is printed and becomes a null result, which
         * onPostExecute handles.
         */
        private FollowersResult fetchFollowers(String... params) {
            FollowersResult fansResult = null;
            try {
                ApiClient.getInstance();
                fansResult = ApiClient.getApi().getFollowers(params[0], params[1], params[2]);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return fansResult;
        }
    }

    /**
     * Works like FollowersTask, but calls getFollowings and reads FollowingsResult; its entries go
     * into the same followers list.
     */
    final class FollowingsTask extends BaseAsyncTask {

        private FollowerListActivity activity;

        public FollowingsTask(Context context) {
            super(context);
            this.activity = FollowerListActivity.this;
        }

        @Override
        protected final Object doInBackground(Object[] arg0) {


            return fetchFollowings((String[])arg0);
        }

        @Override
        protected final void onPostExecute(Object result) {


            FollowingsResult fingsResult = (FollowingsResult)result;
            super.onPostExecute(fingsResult);
            this.activity.emptyText.setVisibility(View.GONE);
            this.activity.loadingView.setVisibility(View.GONE);
            loadingFooter.setVisibility(View.GONE);
            refreshList.onRefreshComplete() ;

            // As in FollowersTask, a null result or missing list shows a toast and leaves page and
            // the load-more listener unchanged.
            if (fingsResult == null || fingsResult.getFollowings()==null) {
                ActivityStack.showToast(activity, "");
            }else if ((fingsResult.getFollowings().length > 0) ) {

                this.activity.page++;
                this.activity.followers.addAll(Arrays.asList(fingsResult.getFollowings()));
            } else {

                // The empty text shows only when the very first page is empty.
                if(page==1){
                    emptyText.setVisibility(View.VISIBLE);
                    this.activity.emptyText.setText("");
                }
                refreshList.setOnLastItemVisibleListener(null);

            }
            adapter.notifyDataSetChanged();
        }

        private FollowingsResult fetchFollowings(String... params) {
            FollowingsResult fansResult = null;
            try {
                ApiClient.getInstance();
                // params are user id, page and page size; a failure here is printed and yields
                // null.
                fansResult = ApiClient.getApi().getFollowings(params[0], params[1], params[2]);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return fansResult;
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the user's book help: the questions the user asked (tab 0) or follows (tab 1), ten
 * a page; pulled down it reloads, scrolled to its end it pages on. Empty, it offers to ask a
 * question or to go to book help.
 */
public class MyBookHelpFragment extends Fragment {
    int tabIndex;
    String token;
    String[] tabParams;
    String nextPage;
    LoadMoreTask loadMoreTask;
    RefreshTask refreshTask;
    View emptyView;
    View loadingFooter;
    PullToRefreshListView refreshListView;
    private NewBookHelpItem questionAdapter;
    private final List<NewBookHelpQuestonBean.QuestionsBean> questions = new ArrayList<NewBookHelpQuestonBean.QuestionsBean>();

    public static MyBookHelpFragment newInstance(String token, int index) {
        MyBookHelpFragment fragment = new MyBookHelpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token_key", token);
        bundle.putInt("tag_index_key", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.token = getArguments().getString("token_key");
        this.tabIndex = getArguments().getInt("tag_index_key");
        this.tabParams = getResources().getStringArray(R.array.mybookhelp_tab_params);
        View view = inflater.inflate(R.layout.fragment_my_book_help, container, false);
        this.refreshListView = (PullToRefreshListView) view.findViewById(R.id.ptr_list);
        ListView listView = this.refreshListView.getRefreshableView();
        this.loadingFooter = inflater.inflate(R.layout.loading_item, null);
        listView.addFooterView(this.loadingFooter);
        this.loadingFooter.setVisibility(View.GONE);
        this.questionAdapter = new NewBookHelpItem(inflater, 5, getActivity());
        listView.setAdapter(this.questionAdapter);
        this.emptyView = view.findViewById(R.id.empty_view);
        ((TextView) view.findViewById(R.id.empty_text)).setText(getResources().getStringArray(R.array.mybookhelp_empty_texts)[this.tabIndex]);
        TextView entry = (TextView) view.findViewById(R.id.empty_action);
        entry.setText(getResources().getStringArray(R.array.mybookhelp_empty_actions)[this.tabIndex]);
        entry.setOnClickListener(new BookHelpEntryClickListener(this));
        this.refreshListView.setOnRefreshListener(new PullRefreshListener(this));
        refresh();
        return view;
    }

    final void refresh() {
        this.refreshTask = new RefreshTask();
        this.refreshTask.start(this.token, this.tabParams[this.tabIndex], null);
    }

    /** The page came: shown after the ones before (all anew for the first); paging ends with the last. */
    private void showPage(NewBookHelpQuestonBean page, boolean first) {
        this.loadingFooter.setVisibility(View.GONE);
        this.refreshListView.onRefreshComplete();
        if (page == null || !page.isOk() || page.getQuestions() == null) {
            return;
        }
        if (first) {
            this.questions.clear();
        }
        this.questions.addAll(page.getQuestions());
        this.questionAdapter.setData(this.questions);
        this.nextPage = page.getNext();
        this.refreshListView.setOnLastItemVisibleListener(TextUtils.isEmpty(this.nextPage) ? null : new FooterLoadListener(this));
        this.emptyView.setVisibility(this.questions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The first page anew. */
    final class RefreshTask extends LoadMoreTask {
        RefreshTask() {
            super(true);
        }
    }

    /** The page after the last one shown. */
    class LoadMoreTask extends BaseAsyncTask<String, Void, NewBookHelpQuestonBean> {
        private final boolean first;

        LoadMoreTask(byte unused) {
            this(false);
        }

        LoadMoreTask(boolean first) {
            this.first = first;
        }

        @Override
        protected NewBookHelpQuestonBean doInBackground(String... params) {
            try {
                return ApiClient.getApi().getUserQuestions(params[0], params[1], params[2], 10);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(NewBookHelpQuestonBean page) {
            if (getActivity() != null) {
                showPage(page, this.first);
            }
        }
    }
}

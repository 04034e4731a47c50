package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.home.ZssqFragmentPagerAdapter;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking's books, opened with the ranking's id and title: the week's, month's and all-time
 * lists in three tabs when the ranking list gives the other two ids, else the one list.
 */
public class BookRankDetailActivity extends BaseActivity {
    public static Intent newIntent(Context context, String rankId, String title) {
        return new IntentBuilder().setTarget(context, BookRankDetailActivity.class).putString("rank_id", rankId).putString("title", title).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_rank_detail);
        final String title = getIntent().getStringExtra("title");
        setActionBarTitle(title);
        final List<String> ids = new ArrayList<String>();
        ids.add(getIntent().getStringExtra("rank_id"));
        if (getIntent().getStringExtra("month_rank") != null && getIntent().getStringExtra("total_rank") != null) {
            ids.add(getIntent().getStringExtra("month_rank"));
            ids.add(getIntent().getStringExtra("total_rank"));
        }
        final String[] tabs = getResources().getStringArray(R.array.book_rank_tabs);
        ViewPager pager = (ViewPager) findViewById(R.id.book_rank_pager);
        pager.setAdapter(new ZssqFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment createFragment(int position) {
                return BookRankListFragment.newInstance(ids.get(position), title);
            }

            @Override
            public int getCount() {
                return ids.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.book_rank_tabs);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setVisibility(ids.size() > 1 ? View.VISIBLE : View.GONE);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AnalyticsTracker.trackBookRankTabClick(BookRankDetailActivity.this, title, tabs[position]);
            }
        });
    }
}

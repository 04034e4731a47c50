/*
 * ViewPager adapter showing recommended books, one page per BookRankDetail. Pages are inflated on
 * first use and cached in an array sized to the list at construction. Later calls for the same
 * position reuse the cached page. Each instantiateItem call fills in the page's cover, title,
 * author and follower count and sets a new click listener. indexOfView maps a cached page back to
 * its position.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetail;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.util.List;

@NBSInstrumented
public class BookCommendAdapter extends PagerAdapter implements View.OnClickListener {
    Context context;
    private List<BookRankDetail> books;
    /**
     * One slot per book, filled by instantiateItem; stays null when the list is null.
     */
    private View[] itemViews = null;
    /**
     * Views of the page being bound; each instantiateItem call overwrites them, so they only point
     * into the latest page.
     */
    private CoverView coverView;
    private TextView titleView;
    private TextView authorView;
    private TextView followerView;

    public BookCommendAdapter(Context context, List<BookRankDetail> books) {
        this.context = context;
        this.books = books;
        if (this.books != null) {
            itemViews = new View[this.books.size()];
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent because the page is attached by container.addView below.
        if (itemViews[position] == null) {
            View topBooksView = View.inflate(container.getContext(), R.layout.commend_books_layout, null);
            coverView = (CoverView) topBooksView.findViewById(R.id.book_cover);
            titleView = (TextView) topBooksView.findViewById(R.id.title_tv);
            authorView = (TextView) topBooksView.findViewById(R.id.auther_tv);
            followerView = (TextView) topBooksView.findViewById(R.id.latelyFollower_tv);
            topBooksView.findViewById(R.id.state_tv);
            itemViews[position] = topBooksView;
        } else {
            // Rebind the child views of the cached page before filling it in
            coverView = (CoverView) itemViews[position].findViewById(R.id.book_cover);
            titleView = (TextView) itemViews[position].findViewById(R.id.title_tv);
            authorView = (TextView) itemViews[position].findViewById(R.id.auther_tv);
            followerView = (TextView) itemViews[position].findViewById(R.id.latelyFollower_tv);
        }
        BookRankDetail book = books.get(position);
        // The cover URL is ApiService.d_3 followed by the book's cover path, with cover_default
        // passed as the default drawable.
        coverView.setImageUrl(ApiService.d_3 + book.getCover(), R.drawable.cover_default);
        titleView.setText(book.getTitle());
        authorView.setText(book.getAuthor());
        followerView.setText(String.valueOf(book.getLatelyFollower()));
        // A cached page gets a fresh listener each time, which replaces the one set on an earlier
        // visit.
        itemViews[position].setOnClickListener(new RecommendClickListener(this, book));
        // destroyItem removed this view from the container, so a cached page has no parent when it
        // is added again here.
        container.addView(itemViews[position]);
        return itemViews[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(itemViews[position]);
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a reference comparison
        // matches a page to its key.
        return view == object;
    }

    /**
     * Page clicks go to the RecommendClickListener set in instantiateItem; this method only runs
     * the trace hooks.
     */
    @Override
    public void onClick(View v) {
        // Click tracing hooks for the instrumentation agent
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Linear search over the cached pages; returns -1 when the view is not among them, including
     * positions not yet inflated.
     */
    public final int indexOfView(View view) {
        for (int i = 0; i < itemViews.length; i++) {
            if (itemViews[i] != null && itemViews[i].equals(view))
                return i;
        }
        return -1;
    }
}

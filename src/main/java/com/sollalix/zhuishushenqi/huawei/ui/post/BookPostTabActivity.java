/*
 * Shows a book's community posts as three tabs (topics, reviews, shorts), each a fragment in a
 * ViewPager that stays in step with a RadioGroup of tab buttons. onCreate reads the book id, title
 * and starting tab from the intent, checks whether the book is on the shelf, builds the pager and
 * starts a BookLoadTask whose result fills the header views and sets bookInfo. onNewIntent swaps
 * in another book by resetting the same fields and starting a new load. The static shelf helpers
 * act on the book held by the activity they are given.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.AppStartup;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.event.BookChangedEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.ZssqFragmentPagerAdapter;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both listener interfaces so that paging and tab clicks can drive each other.
 */
@NBSInstrumented
public class BookPostTabActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener
{
    private BookPostTabActivity.BookPagerAdapter pagerAdapter;
    private CoverView coverView;
    private TextView titleView;
    private TextView authorView;
    TextView collectView;
    private TextView discussView;
    public TextView increasedView;
    public View driverView;
    private RadioGroup tabGroup;
    private ViewPager viewPager;
    boolean onShelf;
    /**
     * Stays null until BookLoadTask delivers a result, and is cleared again by onNewIntent.
     */
    BookInfo bookInfo;
    String bookId;
    String bookTitle;
    /**
     * Index i is the tag of page i and of fragments.get(i), and it matches the tab button handled
     * by case i in the switches below.
     */
    private String[] tabTags;
    private int defaultTab;
    /**
     * Filled by the BookPagerAdapter constructor with exactly one fragment per tab, in tab order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    // Removes the loaded book from the shelf.
    static void removeFromShelf(BookPostTabActivity activity)
    {
        // Does nothing while the book info is still loading or failed to load, so there is no
        // toast and no record change.
        if (activity.bookInfo != null)
        {
            BookReadRecord.deleteAndSync(activity.bookId);
            com.arcsoft.hpay100.b.c.g(activity, activity.bookId);
            ActivityStack.showToast(activity, String.format(activity.getString(R.string.remove_book_event), activity.bookTitle));
        }
    }

    // Adds the loaded book to the shelf unless the shelf is full.
    static void addToShelf(BookPostTabActivity activity)
    {
        if (UserSession.isShelfFull())
        {
            ActivityStack.showToast(activity, activity.getString(R.string.book_add_overflow));
        }
        else
        {
            try
            {
                BookReadRecord.create(activity.bookInfo);
                com.arcsoft.hpay100.b.c.f(activity, activity.bookId);
                ActivityStack.showToast(activity, String.format(activity.getString(R.string.add_book_event), activity.bookTitle));
            }
            catch (Exception e)
            {
                // Any failure while creating the record is shown as a toast with the exception's
                // message, and no add-book toast follows.
                ActivityStack.showToast(activity, e.getMessage());
            }
        }
    }

    /**
     * The extras set here are the keys onCreate and onNewIntent read back; with no tab extra the
     * activity opens on tab 0.
     */
    public static Intent buildIntent(Context paramContext, String paramString1, String paramString2)
    {
        return new IntentBuilder().setTarget(paramContext, BookPostTabActivity.class).putString("BOOK_ID", paramString1).putString("BOOK_TITLE", paramString2).getIntent();
    }

    public static Intent buildIntent(Context paramContext, String paramString1, String paramString2, boolean paramBoolean)
    {
        // The flag is stored as a Serializable Boolean; getBooleanExtra in onCreate reads it back
        // and treats a missing flag as false.
        return new IntentBuilder().setTarget(paramContext, BookPostTabActivity.class).putString("BOOK_ID", paramString1).putString("BOOK_TITLE", paramString2).putSerializable("FROM_READER", Boolean.valueOf(paramBoolean)).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabhost2);
        this.tabTags = new String[] { "topics", "reviews", "shorts" };
        this.bookId = getIntent().getStringExtra("BOOK_ID");
        this.bookTitle = getIntent().getStringExtra("BOOK_TITLE");
        // Only 0, 1 and 2 select a tab button in the switch below; any other value leaves every
        // button unchecked.
        this.defaultTab = getIntent().getIntExtra("extra_tab_default_index", 0);
        BookReadRecord shelfRecord = BookReadRecord.getOnShelf(bookId);
        // Decides the favourite button's label below; onNewIntent re-evaluates it for a new book.
        this.onShelf = (null != shelfRecord);
        String str = this.bookTitle;
        HashMap<String, String> params = new HashMap<>();
        params.put("param1", bookId);
        params.put("param2", str);
        UserSession.logEvent(this, "12", UserSession.getSessionKey(), null, params);
        if ((null != str) && (10 < str.length()))
            new StringBuilder().append(str.substring(0, 10)).append("...");
        initTitle(this.bookTitle);
        this.coverView = ((CoverView)findViewById(R.id.cover));
        this.titleView = ((TextView)findViewById(R.id.title));
        this.authorView = ((TextView)findViewById(R.id.author));
        this.collectView = ((TextView)findViewById(R.id.collect));
        this.discussView = ((TextView)findViewById(R.id.discuss));
        this.increasedView = ((TextView)findViewById(R.id.increased));
        this.driverView = findViewById(R.id.driver);
        this.tabGroup = ((RadioGroup)findViewById(R.id.main_tab));
        // Must be found before the adapter is created, because the adapter constructor adds
        // fragments into this view's id.
        this.viewPager = ((ViewPager)findViewById(R.id.main_vp));
        this.pagerAdapter = new BookPagerAdapter(getSupportFragmentManager());
        // A limit of 3 covers every neighbour of any of the three pages, so no tab fragment's view
        // is torn down when the user pages.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setAdapter(this.pagerAdapter);
        if (this.onShelf)
            this.collectView.setText("已收藏");
        else
            this.collectView.setText("收藏本书");
        this.viewPager.setCurrentItem(defaultTab);
        switch (defaultTab)
        {
        case 0:
            this.tabGroup.check(R.id.tab_discuss);
            break;
        case 1:
            this.tabGroup.check(R.id.tab_book_comment);
            break;
        case 2:
            this.tabGroup.check(R.id.tab_short_comment);
            break;
        default:
            break;
        }
        this.viewPager.addOnPageChangeListener(this);
        this.tabGroup.setOnCheckedChangeListener(this);
        // The load runs off the main thread; the header views stay empty until onPostExecute fills
        // them.
        new BookPostTabActivity.BookLoadTask().start(new String[] { this.bookId });
        this.collectView.setOnClickListener(new FavoriteButtonListener(this));
        if (getIntent().getBooleanExtra("FROM_READER", false))
        {
            AppStartup.getInstance();
            AppStartup.onOpenedFromReader();
        }
        AnalyticsTracker.trackAllPostOpenByDay(this);
    }

    /**
     * Each call builds all three fragments again; callers pick the one at the tab index they need.
     */
    public static Fragment[] getBookFragments()
    {
        return new Fragment[] { BookTopicListFragment.newInstance(), BookReviewListFragment.newInstance(), BookShortListFragment.newInstance() };
    }

    @Override
    protected void onNewIntent(Intent paramIntent)
    {
        super.onNewIntent(paramIntent);
        this.bookId = paramIntent.getStringExtra("BOOK_ID");
        this.bookTitle = paramIntent.getStringExtra("BOOK_TITLE");
        // Cleared so that removeFromShelf ignores the previous book until the new load finishes.
        this.bookInfo = null;
        this.onShelf = (null != BookReadRecord.getOnShelf(bookId));
        this.collectView.setText(this.onShelf ? "已收藏" : "收藏本书");
        new BookPostTabActivity.BookLoadTask().start(new String[] { this.bookId });
        updateTitle(this.bookTitle);
        // Posted after the fields are updated, so that subscribers reading getBookId see the new
        // id.
        EventBus.getDefault().post(new BookChangedEvent());
    }

    public final String getBookId()
    {
        return this.bookId;
    }

    // Opens the editor of a new post in this book's community.
    final void startNewPost()
    {
        startActivity(AddBookPostActivity.createIntent(this, this.bookId, this.bookTitle));
    }

    final class BookLoadTask extends BaseAsyncTask
    {
        /**
         * Holds the enclosing activity, and onPostExecute writes its results into that activity's
         * fields and views.
         */
        private BookPostTabActivity activity;

        private BookLoadTask()
        {
            activity = BookPostTabActivity.this;
        }

        /**
         * Only the first element is used as the book id; an IOException is printed and gives null.
         */
        private BookInfo loadBook(String[] paramArrayOfString)
        {
            BookInfo book = null;
            try
            {
                ApiClient.init();
                book = ApiClient.getInstance().getBook(paramArrayOfString[0]);
                return book;
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            return book;
        }

        @Override
        protected final Object doInBackground(Object[] params)
        {
            return loadBook((String[])params);
        }

        @Override
        protected final void onPostExecute(Object result)
        {
            BookInfo book = (BookInfo)result;
            // A null result, for example from a failed request, leaves the header and bookInfo as
            // they were.
            super.onPostExecute(book);
            if (null != book)
            {
                this.activity.bookInfo = book;
                // Also published application-wide, so other screens can read the last loaded book.
                MyApplication.getInstance().setBookInfo(activity.bookInfo);
                // The cover path is sandwiched between the image base URL and a "-coverl" suffix,
                // e.g. cover "/a/b.jpg" becomes IMG_BASE_URL + "/a/b.jpg-coverl".
                String str = ApiService.IMG_BASE_URL + book.getCover() + "-coverl";
                this.activity.coverView.setImageUrl(str, R.drawable.cover_default);
                this.activity.titleView.setText(book.getTitle());
                this.activity.authorView.setText(book.getAuthor());
                int i = book.getLatelyFollower();
                this.activity.discussView.setText("\u8ba8\u8bba\u533a\u4eba\u6c14\uff1a" + com.arcsoft.hpay100.b.c.d(i));
            }
        }
    }

    final class BookPagerAdapter extends ZssqFragmentPagerAdapter
    {
        private BookPostTabActivity activity;

        public BookPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
            this.activity = BookPostTabActivity.this;
            // A fragment the manager restored under a tab's tag is reused, so a recreated activity
            // adds no second page for that tab.
            Fragment restored = fragmentManager.findFragmentByTag(BookPostTabActivity.this.tabTags[0]);
            BookPostTabActivity.this.fragments.add(0, restored == null ? BookPostTabActivity.getBookFragments()[0] : restored);
            restored = fragmentManager.findFragmentByTag(BookPostTabActivity.this.tabTags[1]);
            BookPostTabActivity.this.fragments.add(1, restored == null ? BookPostTabActivity.getBookFragments()[1] : restored);
            restored = fragmentManager.findFragmentByTag(BookPostTabActivity.this.tabTags[2]);
            BookPostTabActivity.this.fragments.add(2, restored == null ? BookPostTabActivity.getBookFragments()[2] : restored);
            // Only fragments not yet attached are added, each under its tab tag in the pager's
            // container, so restored fragments are not added twice.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int index = 0; index < 3; index++)
            {
                Fragment fragment = BookPostTabActivity.this.fragments.get(index);
                if (!fragment.isAdded())
                    transaction.add(BookPostTabActivity.this.viewPager.getId(), fragment, BookPostTabActivity.this.tabTags[index]);
            }
            // Committing an empty transaction is skipped; executePendingTransactions attaches the
            // fragments right away, before setAdapter runs.
            if (!transaction.isEmpty())
            {
                transaction.commit();
                fragmentManager.executePendingTransactions();
            }
        }

        @Override
        public final Fragment getItem(int position)
        {
            // Returns the fragments built in the constructor and never creates new ones, so each
            // position always maps to the same instance.
            return this.activity.fragments.get(position);
        }

        @Override
        protected final String getFragmentTag(int paramInt)
        {
            // Returns the same tag the constructor used when adding the fragment at that index.
            return this.activity.tabTags[paramInt];
        }

        @Override
        public final int getCount()
        {
            // Fixed at three, matching tabTags and the fragments list.
            return 3;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Every branch, including the default, calls onPageSelectedExit before it returns, so each
        // enter call is paired with an exit.
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        switch (position)
        {
        default:
            NBSEventTraceEngine.onPageSelectedExit();
            return;
        case 0:
            // Checking the button fires onCheckedChanged, which sets the page that is already
            // current, so no new page selection follows and the two listeners do not loop.
            this.tabGroup.check(R.id.tab_discuss);
            NBSEventTraceEngine.onPageSelectedExit();
            return;
        case 1:
            this.tabGroup.check(R.id.tab_book_comment);
            NBSEventTraceEngine.onPageSelectedExit();
            return;
        case 2:
            this.tabGroup.check(R.id.tab_short_comment);
            NBSEventTraceEngine.onPageSelectedExit();
            return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // The inverse of onPageSelected's mapping; ids of other buttons are ignored.
        switch (checkedId)
        {
        default:
            return;
        case R.id.tab_discuss:
            this.viewPager.setCurrentItem(0);
            return;
        case R.id.tab_book_comment:
            this.viewPager.setCurrentItem(1);
            return;
        case R.id.tab_short_comment:
            this.viewPager.setCurrentItem(2);
            return;
        }
    }

    public final void share()
    {
        // Shares using the id and title from the intent, so it works even before the book info has
        // loaded.
        new ShareBuilder(this).setBookId(bookId).setTitle(bookTitle).build().show();
    }
}

/*
 * Shows the user's own book-help posts on a two-page ViewPager whose pages are switched by a
 * RadioGroup of tabs. onCreate reads the session token if someone is logged in and loads the tab
 * titles, then builds the pager adapter. The adapter's constructor creates or reuses the two
 * MyBookHelpFragment pages before the pager is attached. The tab titles also serve as fragment
 * tags, so they must be loaded before the adapter exists. The page-change and tab-change listeners
 * both receive this activity.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.ZssqFragmentPagerAdapter;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class MyBookHelpActivity extends BaseActivity {
	ViewPager viewPager;
	RadioGroup radioGroup;
	/**
	 * Stays null when no user is logged in, and the fragments are then created with a null token.
	 */
	private String token;
	/**
	 * List index equals pager position; the adapter constructor fills slots 0 and 1.
	 */
	private List<MyBookHelpFragment> fragments = new ArrayList<MyBookHelpFragment>();
	private BookHelpPagerAdapter pagerAdapter;
	private String[] tabTitles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_book_help);
		if (UserSession.isLoggedIn()) 
		token = UserSession.getAccount().getToken();
		// Must run before the adapter is built, because its constructor reads tabTitles[0] and
		// tabTitles[1] as fragment tags.
		tabTitles = getResources().getStringArray(R.array.mybookhelp_tab);
		setupHeader("", "", new MyBookHelpHeaderListener(this));
		radioGroup = (RadioGroup) findViewById(R.id.my_bookhelp_tab);
		findViewById(R.id.rb_publish);
		findViewById(R.id.rb_attention);
		viewPager = (ViewPager) findViewById(R.id.my_bookhelp_vp);
		pagerAdapter = new BookHelpPagerAdapter(getSupportFragmentManager());
		// With only two pages, a limit of 2 keeps both fragments alive whichever page is showing.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyBookHelpPageChangeListener(this));
		radioGroup.setOnCheckedChangeListener(new MyBookHelpTabChangeListener(this));

	}

	/**
	 * Holds exactly two fragments, taken from the activity's list, and names each one by its tab
	 * title.
	 */
	final class BookHelpPagerAdapter extends ZssqFragmentPagerAdapter {
		private MyBookHelpActivity activity;

		public BookHelpPagerAdapter(FragmentManager fm) {
			super(fm);
				activity = MyBookHelpActivity.this;
				// Reuse fragments restored by the fragment manager, otherwise create new ones
				MyBookHelpFragment fragment0 = (MyBookHelpFragment)getSupportFragmentManager().findFragmentByTag(tabTitles[0]);
				fragments.add(0, fragment0 == null ? MyBookHelpFragment.newInstance(token, 0) : fragment0);
				MyBookHelpFragment fragment1 = (MyBookHelpFragment)getSupportFragmentManager().findFragmentByTag(tabTitles[1]);
				fragments.add(1, fragment1 == null ? MyBookHelpFragment.newInstance(token, 1) : fragment1);
			// Only fragments not yet attached are added, into the pager's container and tagged by
			// title; fragments restored after recreation are skipped.
			FragmentTransaction transaction =fm.beginTransaction();
			for (int i = 0;i < 2;i++) {
				Fragment fragment = fragments.get(i);
				if (fragment.isAdded()) continue;
				transaction.add(viewPager.getId(), fragment, tabTitles[i]);
			}
			// An empty transaction is not committed. executePendingTransactions applies the add at
			// once, so the fragments are attached before the pager first asks for them.
			if (!transaction.isEmpty()) {
				transaction.commit();
				fm.executePendingTransactions();
			}
		}

		@Override
		public final Fragment getItem(int position) {
			return activity.fragments.get(position);
		}

		@Override
		protected final String getFragmentTag(int position) {
			// Returns the same tag used in the constructor's add, so findFragmentByTag can find
			// the fragment again after restoration.
			return activity.tabTitles[position];
		}

		@Override
		public final int getCount() {
			return 2;
		}
	}

}

/*
 * Game center screen with four tabs whose pages live in a ViewPager. The TabHost supplies only the
 * tab indicators, while TabPagerAdapter creates or reuses the four fragments and adds them to the
 * pager's container. Tab taps and page swipes drive each other: onTabChanged moves the pager and
 * onPageSelected moves the tab. onCreate must build the pager and adapter before adding tabs,
 * because each indicator takes its title from the adapter.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseTabActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.ZssqFragmentPagerAdapter;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
@NBSInstrumented
public class GameTabActivity extends BaseTabActivity implements ViewPager.OnPageChangeListener,TabHost.OnTabChangeListener, TabHost.TabContentFactory{
	
	/**
	 * Labels indexed by page position in onPageSelected, so they need one entry per page, in the
	 * adapter's fragment order.
	 */
	private final String[] tabNames = { "recommend", "rank", "category", "micro" };
    /**
     * Filled by TabPagerAdapter's constructor at indices 0 to 3 and read back by getFragment; that
     * order fixes which fragment sits on which tab.
     */
    private List<Fragment> fragments;
	
	private ViewPager pager;
	
	private TabPagerAdapter adapter;

	public static Intent createIntent(final Context context) {
		return new IntentBuilder().setTarget(context, GameTabActivity.class).getIntent();
	}

	public GameTabActivity() {
		fragments = new ArrayList<Fragment>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_tab);
		setCustomTitle(R.string.game_center);
        
		tabHost = (TabHost) findViewById(R.id.host);
		pager = (ViewPager) findViewById(R.id.pager);

		// The pager must already be found, because the adapter's constructor adds fragments into
		// the container with the pager's id.
		adapter = new TabPagerAdapter(getSupportFragmentManager());

		// A limit equal to the page count keeps all four fragments alive while swiping.
		pager.setOffscreenPageLimit(adapter.getCount());
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);

		tabHost.setup();
		tabHost.setOnTabChangedListener(this);

		TabWidget tabWidget = tabHost.getTabWidget();
		// Clears any tabs already present so the loop below adds exactly one tab per page.
		if (tabWidget.getTabCount() > 0) {
			tabHost.setCurrentTab(0);
			tabHost.clearAllTabs();
		}
		final LayoutInflater inflater = getLayoutInflater();
		final int tabCount = adapter.getCount();
		for (int i = 0; i < tabCount; ++i) {
			// The tag "tab" plus the index is what onTabChanged compares to pick the event label.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec("tab" + i);
			// Each tab gets an empty, zero-size view from createTabContent; the visible content
			// comes from the pager.
			tabSpec.setContent(this);
			View indicator = inflater.inflate(R.layout.home_tabhost_item, null);
			TextView textView = (TextView) indicator.findViewById(R.id.text);
			textView.setText(adapter.getPageTitle(i));
			tabSpec.setIndicator(indicator);
			tabHost.addTab(tabSpec);

		}
        
		Intent intent = getIntent();
		// A missing "tab_index" extra opens the first tab; setting the tab also moves the pager
		// through onTabChanged.
		int savedIndex = intent.getIntExtra("tab_index", 0);
		tabHost.setCurrentTab(savedIndex);
		

		// This event always carries the first tab's label, even when another tab_index was
		// requested.
		Map<String,String> extras = new HashMap<String,String>();
		extras.put("param1","推荐");
		UserSession.trackEvent(this,"24", UserSession.getEventSource(),"13", extras);
        
        
	}

	@Override
	public View createTabContent(String tag) {
		View view = new View(this);
		view.setMinimumHeight(0);
		view.setMinimumWidth(0);
		return view;
	}

	@Override
	public void onTabChanged(String tabId) {
		Map<String,String> extras = new HashMap<String,String>();
		if("tab0".equals(tabId))
			extras.put("param1","推荐");
		else if("tab1".equals(tabId))
			extras.put("param1","排行");
		else if("tab2".equals(tabId))
			extras.put("param1","分类");
		else if("tab3".equals(tabId))
			extras.put("param1","微游戏");
		UserSession.trackEvent(this,"24", UserSession.getEventSource(),"13", extras);
		
		
		// The range check keeps the pager within the adapter's pages; moving the pager fires
		// onPageSelected, which selects this same tab again.
		final int position = tabHost.getCurrentTab();
		if (position >= 0 && position < adapter.getCount()) {
			pager.setCurrentItem(position, true);
		}
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
		setTabWidgetSize(position, positionOffsetPixels);
	}

	@Override
	public void onPageScrollStateChanged(final int state) {
	}

	@Override
	public void onPageSelected(final int position) {
		NBSEventTraceEngine.onPageSelectedEnter(position, this);
		TabWidget tabWidget = tabHost.getTabWidget();
		// Descendant focus is blocked while the tab switches, so a swipe does not pull focus onto
		// a tab indicator; the old setting is restored afterwards.
		int oldFocusability = tabWidget.getDescendantFocusability();
		tabWidget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		tabHost.setCurrentTab(position);
		tabWidget.setDescendantFocusability(oldFocusability);
		// Throws an index error if the adapter ever has more pages than tabNames.
		com.umeng.a.b_2.a(this, "game_center_tab_click", tabNames[position]);
		NBSEventTraceEngine.onPageSelectedExit();
	}

	final class TabPagerAdapter extends ZssqFragmentPagerAdapter {
		/**
		 * Tags under which the fragments are added to and found in the fragment manager, so a
		 * recreated activity reuses its earlier fragments instead of creating copies.
		 */
		private String[] tabTags = { "tabTag0", "tabTag1", "tabTag2", "tabTag3"};
		private final GameTabActivity tabActivity;

		public TabPagerAdapter(final FragmentManager fragmentManager) {
			super(fragmentManager);
			this.tabActivity = GameTabActivity.this;
			Fragment fragment = null;
			// 推荐
			fragment = (GameLayoutFragment) getSupportFragmentManager().findFragmentByTag(tabTags[0]);
			fragments.add(0, fragment == null ? new GameLayoutFragment() : fragment);
			// 排行
			fragment = (GameRankListFragment) getSupportFragmentManager().findFragmentByTag(tabTags[1]);
			fragments.add(1, fragment == null ? new GameRankListFragment() : fragment);
			// 分类
			fragment = (GameCatListFragment) getSupportFragmentManager().findFragmentByTag(tabTags[2]);
			fragments.add(2, fragment == null ? new GameCatListFragment() : fragment);
			// 微游戏
			fragment = (GameMicroFragment) getSupportFragmentManager().findFragmentByTag(tabTags[3]);
			fragments.add(3, fragment == null ? new GameMicroFragment() : fragment);
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			for (int i = 0; i < tabTags.length; i++) {
				fragment = fragments.get(i);
				// Only fragments not yet attached are added, so reused ones are not added twice,
				// and an empty transaction is not committed.
				if (!fragment.isAdded()) {
					transaction.add(pager.getId(), fragment, tabTags[i]);
				}
			}
			if (!transaction.isEmpty()) {
				transaction.commit();
				// Runs the adds at once, so the fragments are attached before the pager receives
				// this adapter.
				fragmentManager.executePendingTransactions();
			}
		}

		@Override
		public final int getCount() {
			return tabTags.length;
		}

		@Override
		public final CharSequence getPageTitle(int position) {
			// The string array must hold at least four titles; it is read again on each call.
			String[] titles = tabActivity.getResources().getStringArray(R.array.game_center_tabs);
			return titles[position];
		}

		@Override
		protected final String getFragmentTag(int position) {
			return this.tabTags[position];
		}

		@Override
		public final Fragment getFragment(int position) {
			return tabActivity.fragments.get(position);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = getIntent();
		// When the screen was opened with from_splash true, the home screen is started before this
		// one finishes.
		boolean fromSplash = intent.getBooleanExtra("from_splash", false);
		if (fromSplash) {
			startActivity(new Intent(this, HomeActivity.class));
		}
		finish();
	}
	
}

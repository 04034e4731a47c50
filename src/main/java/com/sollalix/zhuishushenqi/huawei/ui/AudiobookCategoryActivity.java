/*
 * Hosts five audiobook category tabs, each a ViewPager page holding an AudioBookListFragment that
 * is created from its position. initTabs loads the tab titles from a string-array resource and
 * attaches a CategoryPagerAdapter and a PageChangeTracker. It then links the TabLayout to the
 * pager. Each page selection logs an analytics event through UserSession, with a category label
 * under "param2". onCreate logs the position-0 label itself, with the same values the tracker
 * would send for page 0.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderViewPager;
import com.sollalix.zhuishushenqi.huawei.ui.home.ZssqFragmentPagerAdapter;
import com.sollalix.zhuishushenqi.huawei.ui.user.AudioBookListFragment;
import com.sollalix.zhuishushenqi.huawei.util.PlayerManager;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudiobookCategoryActivity extends BaseActivity {
    private String[] tabTitles;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CategoryPagerAdapter pagerAdapter;
    private List<String> categoryNames;
    private List<String> categoryIds;
    private View contentView;
    private View loadingView;
    private View errorView;

    /**
     * The page count is fixed at 5. pageNames and the tabTitles resource array are both indexed by
     * position, so each must hold at least five entries.
     */
    final class CategoryPagerAdapter extends ZssqFragmentPagerAdapter {
        private String[] pageNames = new String[]{"都市生活", "古言宫斗", "玄幻奇幻", "恐怖悬疑", "文学名著"};
        private AudiobookCategoryActivity activity;

        public CategoryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.activity = AudiobookCategoryActivity.this;
        }

        /**
         * Only the position reaches the fragment. No value from categoryIds or categoryNames is
         * passed.
         */
        public final Fragment createFragment(int position) {
            return AudioBookListFragment.newInstance(position);
        }

        public final CharSequence getPageTitle(int position) {
            // initTabs assigns tabTitles before it creates this adapter, so the array is set
            // whenever a title is requested.
            return this.activity.tabTitles[position];
        }

        protected final String getPageName(int position) {
            return this.pageNames[position];
        }

        public final int getCount() {
            return 5;
        }
    }

    final class PageChangeTracker implements ViewPager.OnPageChangeListener, ReaderViewPager.PageChangeCallback {
        private AudiobookCategoryActivity activity;

        private PageChangeTracker() {
            super();
            this.activity = AudiobookCategoryActivity.this;
        }

        /**
         * The byte parameter only gives the outer class a non-private way to reach the private
         * constructor.
         */
        PageChangeTracker(byte ignored) {
            this();
        }

        public final void onPageScrollStateChanged(int state) {
        }

        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Maps the selected position to a category label. For example, selecting position 2 logs
         * "玄幻仙侠". A position outside 0–4 would log an empty params map.
         */
        public final void onPageSelected(int position) {
            HashMap params = new HashMap();
            switch (position) {
                case 0: {
                    params.put("param2", "都市言情");
                    break;
                }
                case 1: {
                    params.put("param2", "人文历史");
                    break;
                }
                case 2: {
                    params.put("param2", "玄幻仙侠");
                    break;
                }
                case 3: {
                    params.put("param2", "科幻惊悚");
                    break;
                }
                case 4: {
                    params.put("param2", "出版");
                }
            }

            // The event id, session id and the "13" argument match the startup call in onCreate,
            // so only param2 differs between tabs.
            UserSession.logEvent(this.activity, "22", UserSession.getSessionId(), "13", params);
        }
    }

    public AudiobookCategoryActivity() {
        new ArrayList();
        String[] prompts = new String[]{"是否打开喜马拉雅FM下载页？", "是否下载酷我听书APP？"};
        String[] downloadUrls = new String[]{"http://m.ximalaya.com/download/channel/alex-014", "http://apk.shouji.koowo.com/pa_mbox/shouji/android/tingshu/KwTingshu_ZhuiShuShenQi.apk"};
        String[] confirmKeys = new String[]{"audio_xmly_url_confirm", "audio_kuwo_url_confirm"};
    }

    public static Intent newIntent(Context context) {
        return new IntentBuilder().setTarget(context, AudiobookCategoryActivity.class).getIntent();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_audiobook_category);
        String title = this.getResources().getString(R.string.audiobooks);
        this.setTitleText(title);
        // Called only for its side effect. The returned instance is not kept.
        PlayerManager.getInstance();
        this.categoryNames = new ArrayList();
        this.categoryIds = new ArrayList();
        this.contentView = this.findViewById(R.id.content_category);
        this.loadingView = this.findViewById(R.id.content_loading_pb);
        this.errorView = this.findViewById(R.id.content_load_error);
        this.viewPager = (ViewPager) this.findViewById(R.id.audiobook_viewpager);
        this.initTabs();
        HashMap params = new HashMap();
        params.put("param2", "都市言情");
        UserSession.logEvent(this, "22", UserSession.getSessionId(), "13", params);
    }

    private void initTabs() {
        this.tabLayout = (TabLayout) this.findViewById(R.id.audiobook_tabs);
        this.tabTitles = this.getResources().getStringArray(R.array.audiobook_category_tab_titles);
        int i;
        for (i = 0; i < this.tabTitles.length; ++i) {
            this.tabLayout.addTab(this.tabLayout.newTab().setText(this.tabTitles[i]));
        }

        this.pagerAdapter = new CategoryPagerAdapter(this.getSupportFragmentManager());
        // A limit of 5 with only 5 pages keeps every category fragment alive once it is created,
        // so switching tabs does not rebuild them.
        this.viewPager.setOffscreenPageLimit(5);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(new PageChangeTracker(((byte)0)));
        // setupWithViewPager removes the tabs added in the loop above and repopulates them from
        // the adapter's getPageTitle. setTabsFromPagerAdapter then rebuilds them again from the
        // same adapter.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setTabsFromPagerAdapter(this.pagerAdapter);
    }
}

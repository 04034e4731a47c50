/*
 * Shows the three-tab question pages on a sticky-header, pull-to-refresh screen: a
 * NoScrollViewPager of NewBookHelpFragment2 pages inside a StickHeaderLayout, kept in step with a
 * RadioGroup of tabs. onCreate builds the action bar, a StickHeaderViewPagerManager linking header
 * and pager, the refresh frame and TabPagerAdapter. It then reports an open event with a fresh
 * random id. Tab and page changes each log an analytics event. Touching a tab button sets
 * isTouching and hasTouched, and each page selection clears isTouching. Bus events and one
 * activity result schedule delayed runnables that act on this activity.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.RefreshEvent2;
import com.sollalix.zhuishushenqi.huawei.event.ResumeEvent;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.ZssqFragmentPagerAdapter;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.NoScrollViewPager;
import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.StickHeaderLayout;
import com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout.StickHeaderViewPagerManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class NewBookHelpFirstPageActivity2
  extends BaseActivity
  implements ViewPager.OnPageChangeListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener
{
  /**
   * Created in onCreate before the adapter, since every new fragment receives it when it is made.
   */
  StickHeaderViewPagerManager headerManager;
  PtrClassicFrameLayout refreshFrame;
  private RadioGroup tabGroup;
  private StickHeaderLayout headerLayout;
  private NoScrollViewPager viewPager;
  /**
   * New on each onCreate; sent with the open event and stored under the bookhelprandomId key
   * through g, again on every page selection.
   */
  private String randomId;
  private String[] tabTitles;
  private ImageView backButton;
  private ImageView searchInput;
  private TextView searchCancel;
  private RadioButton hotButton;
  private RadioButton allButton;
  private RadioButton waitAnswerButton;
  private TabPagerAdapter pagerAdapter;
  /**
   * Filled by TabPagerAdapter's constructor in page order 0, 1, 2 and read by position in getItem.
   */
  private List<NewBookHelpFragment2> fragments = new ArrayList();
  private String token;
  /**
   * Set by onTouch on any of the three tab buttons; onPageSelected clears it.
   */
  public boolean isTouching;
  /**
   * Set by onTouch, and nothing in this class clears it afterwards.
   */
  public boolean hasTouched;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Passes null rather than savedInstanceState to the superclass.
    super.onCreate(null);
    setContentView(R.layout.activity_newbookhelp_first2);
    EventBus.getInstance().register(this);
    this.tabTitles = getResources().getStringArray(R.array.newbookhelp_tab);
    if (UserSession.isLoggedIn()) {
      this.token = UserSession.getAccount().getToken();
    }
    View actionBarView = LayoutInflater.from(this).inflate(R.layout.newbookhelp_serach, null, false);
    this.backButton = ((ImageView)actionBarView.findViewById(R.id.ab_back));
    this.searchInput = ((ImageView)actionBarView.findViewById(R.id.search_input_edit));
    this.searchCancel = ((TextView)actionBarView.findViewById(R.id.search_cancel));
    setCustomActionBar(actionBarView);
    this.refreshFrame = ((PtrClassicFrameLayout)findViewById(R.id.rotate_header_list_view_frame));
    this.headerLayout = ((StickHeaderLayout)findViewById(R.id.shl_root));
    this.tabGroup = ((RadioGroup)findViewById(R.id.bookhelp_tab));
    this.hotButton = ((RadioButton)findViewById(R.id.rb_hot));
    this.allButton = ((RadioButton)findViewById(R.id.rb_all));
    this.waitAnswerButton = ((RadioButton)findViewById(R.id.rb_wait_answer));
    // All three buttons share this activity as touch listener, so each press goes through onTouch
    // before the button handles it.
    this.hotButton.setOnTouchListener(this);
    this.allButton.setOnTouchListener(this);
    this.waitAnswerButton.setOnTouchListener(this);
    this.viewPager = ((NoScrollViewPager)findViewById(R.id.bookhelp_vp));
    // Must exist before the adapter below, because the fragments are created with it.
    this.headerManager = new StickHeaderViewPagerManager(this.headerLayout, this.viewPager);
    this.refreshFrame.setEnabledNextPtrAtOnce(true);
    this.refreshFrame.setLastUpdateTimeRelateObject(this);
    // The refresh handler gets this activity, so a pull can reach the activity's state.
    this.refreshFrame.setPtrHandler(new FirstPage2RefreshHandler(this));
    // tabTitles, token, headerManager and viewPager must be set before this line, because the
    // adapter constructor uses them all.
    this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
    // With only three pages, a limit of 3 keeps every page alive across tab switches.
    this.viewPager.setOffscreenPageLimit(3);
    this.viewPager.setAdapter(this.pagerAdapter);
    this.viewPager.setCurrentItem(0);
    // Pager and tabs drive each other, and the loop ends because re-selecting the current page or
    // re-checking the checked button fires nothing new.
    this.viewPager.addOnPageChangeListener(this);
    this.tabGroup.setOnCheckedChangeListener(this);
    this.backButton.setOnClickListener(new FirstPage2FinishClickListener(this));
    this.searchInput.setOnClickListener(new FirstPage2SearchClickListener(this));
    this.searchCancel.setOnClickListener(new FirstPage2AddQuestionClickListener(this));
    AnalyticsTracker.trackOpen(this);
    // Reports an open event of type "9" with param1 set to "1" and the new random id, then stores
    // that id through g.
    HashMap params = new HashMap();
    params.put("param1", "1");
    this.randomId = UserSession.newRandomId();
    UserSession.reportEvent(this, "9", this.randomId, null, params);
    com.arcsoft.hpay100.b.c.g(this, "bookhelprandomId", this.randomId);
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
  }
  
  @Subscribe
  public void onRefreshReust(RefreshEvent2 paramRefreshEvent)
  {
    if (this.refreshFrame != null) {
      // Runs FirstPage2UpdateRunnable one second later on the posting thread's looper; nothing is
      // scheduled when the refresh frame was never found.
      new Handler().postDelayed(new FirstPage2UpdateRunnable(this), 1000L);
    }
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    NBSEventTraceEngine.onPageSelectedEnter(position, this);
    // A page change clears isTouching, so the flag marks only a touch made since the last page
    // change.
    this.isTouching = false;
    switch (position)
    {
    default: 
      break;
    case 0: 
      this.tabGroup.check(R.id.rb_hot);
      AnalyticsTracker.trackEvent(this, "书荒-热门");
      break;
    case 1: 
      this.tabGroup.check(R.id.rb_all);
      AnalyticsTracker.trackEvent(this, "书荒-全部");
      break;
    case 2: 
      this.tabGroup.check(R.id.rb_wait_answer);
      AnalyticsTracker.trackEvent(this, "书荒-待回答");
    }
    // Stores randomId again on each page change.
    com.arcsoft.hpay100.b.c.g(this, "bookhelprandomId", this.randomId);
    NBSEventTraceEngine.onPageSelectedExit();
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // A tap on a tab runs this method and then onPageSelected, and each of them logs its own
    // event.
    switch (checkedId)
    {
    default: 
      break;
    case R.id.rb_hot: 
      this.viewPager.setCurrentItem(0);
      AnalyticsTracker.trackEvent(this, "书荒-热门");
      break;
    case R.id.rb_all: 
      this.viewPager.setCurrentItem(1);
      AnalyticsTracker.trackEvent(this, "书荒-全部");
      break;
    case R.id.rb_wait_answer: 
      this.viewPager.setCurrentItem(2);
      AnalyticsTracker.trackEvent(this, "书荒-待回答");
    }
  }
  
  @Subscribe
  public void onPostQuestionSuccess(ResumeEvent paramEvent)
  {
    if (this.viewPager != null) {
      this.viewPager.setCurrentItem(1);
    }
    // This activity is subscribed to RefreshEvent2, so the post also schedules its own delayed
    // refresh.
    EventBus.getInstance().post(new RefreshEvent2());
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.getInstance().unregister(this);
  }
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.isTouching = true;
    this.hasTouched = true;
    // Returns false so the RadioButton still handles the touch and gets checked.
    return false;
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 101 with result 1001 schedules FirstPage2EventRunnable, one second later; any
    // other pair only reaches the superclass.
    if ((requestCode == 101) && (resultCode == 1001)) {
      new Handler().postDelayed(new FirstPage2EventRunnable(this), 1000L);
    }
  }
  
  /**
   * Builds the three fragments up front, reusing any already held under their title tag, and adds
   * them to the FragmentManager itself.
   */
  final class TabPagerAdapter
    extends ZssqFragmentPagerAdapter
  {
    public TabPagerAdapter(FragmentManager paramFragmentManager)
    {
      super(paramFragmentManager);
      NewBookHelpFragment2 localNewBookHelpFragment21 = (NewBookHelpFragment2)NewBookHelpFirstPageActivity2.this.getSupportFragmentManager().findFragmentByTag(NewBookHelpFirstPageActivity2.this.tabTitles[0]);
      // A new page 0 is created with true as the last argument; new pages 1 and 2 get false.
      NewBookHelpFirstPageActivity2.this.fragments.add(0, localNewBookHelpFragment21 == null ? NewBookHelpFragment2.newInstance(NewBookHelpFirstPageActivity2.this.headerManager, NewBookHelpFirstPageActivity2.this.token, 0, true) : localNewBookHelpFragment21);
      NewBookHelpFragment2 localNewBookHelpFragment22 = (NewBookHelpFragment2)NewBookHelpFirstPageActivity2.this.getSupportFragmentManager().findFragmentByTag(NewBookHelpFirstPageActivity2.this.tabTitles[1]);
      NewBookHelpFirstPageActivity2.this.fragments.add(1, localNewBookHelpFragment22 == null ? NewBookHelpFragment2.newInstance(NewBookHelpFirstPageActivity2.this.headerManager, NewBookHelpFirstPageActivity2.this.token, 1, false) : localNewBookHelpFragment22);
      NewBookHelpFragment2 localNewBookHelpFragment23 = (NewBookHelpFragment2)NewBookHelpFirstPageActivity2.this.getSupportFragmentManager().findFragmentByTag(NewBookHelpFirstPageActivity2.this.tabTitles[2]);
      NewBookHelpFirstPageActivity2.this.fragments.add(2, localNewBookHelpFragment23 == null ? NewBookHelpFragment2.newInstance(NewBookHelpFirstPageActivity2.this.headerManager, NewBookHelpFirstPageActivity2.this.token, 2, false) : localNewBookHelpFragment23);
      
      // Adds only fragments not yet added, under their title tag, so recreation finds them again.
      FragmentTransaction transaction = paramFragmentManager.beginTransaction();
      int i = 0;
      while (i < 3)
      {
        Fragment fragment = (Fragment)NewBookHelpFirstPageActivity2.this.fragments.get(i);
        if (!fragment.isAdded()) {
          transaction.add(NewBookHelpFirstPageActivity2.this.viewPager.getId(), fragment, NewBookHelpFirstPageActivity2.this.tabTitles[i]);
        }
        i++;
      }
      if (!transaction.isEmpty())
      {
        // executePendingTransactions makes the fragments present before the pager asks for items;
        // the commit is skipped when there is nothing to add.
        transaction.commit();
        paramFragmentManager.executePendingTransactions();
      }
    }
    
    @Override
    public final Fragment getItem(int position)
    {
      return (Fragment)NewBookHelpFirstPageActivity2.this.fragments.get(position);
    }
    
    @Override
    protected final String getFragmentTag(int paramInt)
    {
      // The tab title is the same tag the constructor uses for lookup and add.
      return NewBookHelpFirstPageActivity2.this.tabTitles[paramInt];
    }
    
    @Override
    public final int getCount()
    {
      // Fixed at three, matching the three tab ids and the three fragments built in the
      // constructor.
      return 3;
    }
  }
}

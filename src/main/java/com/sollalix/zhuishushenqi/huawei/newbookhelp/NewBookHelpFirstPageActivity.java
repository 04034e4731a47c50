/*
 * Shows a three-tab question screen: a ViewPager of NewBookHelpFragment pages kept in step with a
 * RadioGroup of tabs, under a header filled with intro text and question and answer counts fetched
 * in the background. onCreate builds the custom action bar and wires the pager and tabs to each
 * other. It then starts InfoLoadTask, whose onPostExecute writes into the header views once the
 * fetch ends. TabPagerAdapter reuses fragments the FragmentManager already holds under each tab
 * title before making new ones. The activity stays on the event bus from onCreate to onDestroy so
 * a ResumeEvent can move the pager to the second tab.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.ResumeEvent;
import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpFirstBean;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.ZssqFragmentPagerAdapter;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class NewBookHelpFirstPageActivity
  extends BaseActivity
  implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener
{
  private RadioGroup tabGroup;
  private ViewPager viewPager;
  /**
   * Tab labels from R.array.newbookhelp_tab; entry i is both the fragment tag and the title of
   * page i, so the array needs at least three entries or the adapter constructor throws
   * ArrayIndexOutOfBoundsException.
   */
  private String[] tabTitles;
  private ImageView backButton;
  private ImageView searchInput;
  private TextView searchCancel;
  private TextView shortIntro;
  private TextView questionCount;
  private TextView answerCount;
  private TabPagerAdapter pagerAdapter;
  /**
   * Filled by TabPagerAdapter's constructor in page order 0, 1, 2; getItem reads it by position.
   */
  private List<NewBookHelpFragment> fragments = new ArrayList();
  /**
   * Stays null when no user is logged in, and is then passed as null to every newly made fragment.
   */
  private String token;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_newbookhelp_first);
    // Registered early so onPostQuestionSuccess can receive events; unregister in onDestroy
    // balances it.
    EventBus.getInstance().register(this);
    this.tabTitles = getResources().getStringArray(R.array.newbookhelp_tab);
    if (UserSession.isLoggedIn()) {
      this.token = UserSession.getAccount().getToken();
    }
    Object localObject = LayoutInflater.from(this).inflate(R.layout.newbookhelp_serach, null, false);
    this.backButton = ((ImageView)((View)localObject).findViewById(R.id.ab_back));
    this.searchInput = ((ImageView)((View)localObject).findViewById(R.id.search_input_edit));
    this.searchCancel = ((TextView)((View)localObject).findViewById(R.id.search_cancel));
    setCustomActionBar((View)localObject);
    this.shortIntro = ((TextView)findViewById(R.id.short_intro));
    this.questionCount = ((TextView)findViewById(R.id.question_count));
    this.answerCount = ((TextView)findViewById(R.id.answer_count));
    this.tabGroup = ((RadioGroup)findViewById(R.id.bookhelp_tab));
    this.viewPager = ((ViewPager)findViewById(R.id.bookhelp_vp));
    // tabTitles, token and viewPager must all be set before this line, because the adapter
    // constructor uses them to find, create and add the fragments.
    this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
    // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
    // rebuild fragment views.
    this.viewPager.setOffscreenPageLimit(3);
    this.viewPager.setAdapter(this.pagerAdapter);
    this.viewPager.setCurrentItem(0);
    // Pager and tab group drive each other: selecting page 1 checks rb_all, whose change sets page
    // 1 again; the loop ends there because re-checking the checked button or re-selecting the
    // current page fires nothing new.
    this.viewPager.setOnPageChangeListener(this);
    this.tabGroup.setOnCheckedChangeListener(this);
    // Runs the header fetch off the main thread; results arrive in InfoLoadTask.onPostExecute.
    new InfoLoadTask().start(new String[0]);
    this.backButton.setOnClickListener(new FirstPageFinishClickListener(this));
    this.searchInput.setOnClickListener(new FirstPageSearchClickListener(this));
    this.searchCancel.setOnClickListener(new FirstPageAddQuestionClickListener(this));
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    // The tracing enter and exit calls bracket the tab update.
    NBSEventTraceEngine.onPageSelectedEnter(position, this);
    // Maps page index to tab id; any other position leaves the tabs unchanged.
    switch (position)
    {
    default: 
      break;
    case 0: 
      this.tabGroup.check(R.id.rb_hot);
      break;
    case 1: 
      this.tabGroup.check(R.id.rb_all);
      break;
    case 2: 
      this.tabGroup.check(R.id.rb_wait_answer);
    }
    NBSEventTraceEngine.onPageSelectedExit();
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    // Reverse of onPageSelected: tab id to page index, and unknown ids are ignored.
    switch (paramInt)
    {
    default: 
      break;
    case R.id.rb_hot: 
      this.viewPager.setCurrentItem(0);
      break;
    case R.id.rb_all: 
      this.viewPager.setCurrentItem(1);
      break;
    case R.id.rb_wait_answer: 
      this.viewPager.setCurrentItem(2);
    }
  }
  
  @Subscribe
  public void onPostQuestionSuccess(ResumeEvent paramEvent)
  {
    // viewPager is assigned after register in onCreate, so an event that arrives in between would
    // find it null.
    if (this.viewPager != null) {
      this.viewPager.setCurrentItem(1);
    }
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.getInstance().unregister(this);
  }
  
  /**
   * Fetches the header data in doInBackground and applies it on the main thread in onPostExecute.
   */
  final class InfoLoadTask
    extends BaseAsyncTask
  {
    private InfoLoadTask() {}
    
    @Override
    protected final Object doInBackground(Object[] params)
    {
      return loadInfo();
    }
    
    private NewBookHelpFirstBean loadInfo()
    {
      try
      {
        // getInstance is called before the static getApi, and its return value is not kept.
        ApiClient.getInstance();
        return ApiClient.getApi().getNewBookHelpFirst();
      }
      catch (IOException localIOException)
      {
        // On IOException the trace is printed and null is returned, which onPostExecute treats as
        // nothing to show.
        localIOException.printStackTrace();
      }
      return null;
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
      NewBookHelpFirstBean paramNewBookHelpFirstBean = (NewBookHelpFirstBean)result;
      super.onPostExecute(paramNewBookHelpFirstBean);
      // A null result from a failed fetch and a response whose isOk is false both leave the header
      // views as they were.
      if ((paramNewBookHelpFirstBean != null) && (paramNewBookHelpFirstBean.isOk()))
      {
        String str1 = paramNewBookHelpFirstBean.getInfo().getIntro();
        int i = paramNewBookHelpFirstBean.getInfo().getQuestionCount();
        int j = paramNewBookHelpFirstBean.getInfo().getAnswerCount();
        NewBookHelpFirstPageActivity.this.shortIntro.setText(str1);
        TextView localTextView1 = NewBookHelpFirstPageActivity.this.questionCount;
        // Each count goes through c, and a fixed label is appended to what it returns.
        localTextView1.setText(com.arcsoft.hpay100.b.c.c(i) + "提问");
        TextView localTextView2 = NewBookHelpFirstPageActivity.this.answerCount;
        localTextView2.setText(com.arcsoft.hpay100.b.c.c(j) + "回答");
      }
    }
  }
  
  /**
   * Builds all three fragments up front and adds them to the FragmentManager itself, so getItem
   * only hands out fragments that already exist.
   */
  final class TabPagerAdapter
    extends ZssqFragmentPagerAdapter
  {
    public TabPagerAdapter(FragmentManager paramFragmentManager)
    {
      super(paramFragmentManager);
      // Looks up by tab title first: after recreation the FragmentManager may already hold this
      // fragment, and reusing it avoids a second copy. A new one, made with the token and its
      // index, is created only when the lookup returns null.
      NewBookHelpFragment localNewBookHelpFragment1 = (NewBookHelpFragment)NewBookHelpFirstPageActivity.this.getSupportFragmentManager().findFragmentByTag(NewBookHelpFirstPageActivity.this.tabTitles[0]);
      NewBookHelpFirstPageActivity.this.fragments.add(0, localNewBookHelpFragment1 == null ? NewBookHelpFragment.newInstance(NewBookHelpFirstPageActivity.this.token, 0) : localNewBookHelpFragment1);
      NewBookHelpFragment localNewBookHelpFragment2 = (NewBookHelpFragment)NewBookHelpFirstPageActivity.this.getSupportFragmentManager().findFragmentByTag(NewBookHelpFirstPageActivity.this.tabTitles[1]);
      NewBookHelpFirstPageActivity.this.fragments.add(1, localNewBookHelpFragment2 == null ? NewBookHelpFragment.newInstance(NewBookHelpFirstPageActivity.this.token, 1) : localNewBookHelpFragment2);
      NewBookHelpFragment localNewBookHelpFragment3 = (NewBookHelpFragment)NewBookHelpFirstPageActivity.this.getSupportFragmentManager().findFragmentByTag(NewBookHelpFirstPageActivity.this.tabTitles[2]);
      NewBookHelpFirstPageActivity.this.fragments.add(2, localNewBookHelpFragment3 == null ? NewBookHelpFragment.newInstance(NewBookHelpFirstPageActivity.this.token, 2) : localNewBookHelpFragment3);
      FragmentTransaction localFragmentTransaction = paramFragmentManager.beginTransaction();
      int i = 0;
      while (i < 3)
      {
        Fragment localFragment = (Fragment)NewBookHelpFirstPageActivity.this.fragments.get(i);
        if (!localFragment.isAdded()) {
          // Adds only fragments not yet added, into the pager's container and under their title
          // tag, so the lookups above find them the next time.
          localFragmentTransaction.add(NewBookHelpFirstPageActivity.this.viewPager.getId(), localFragment, NewBookHelpFirstPageActivity.this.tabTitles[i]);
        }
        i++;
      }
      // executePendingTransactions runs the commit at once, so the fragments are added before the
      // pager asks for items. Nothing is committed when every fragment was already added.
      if (!localFragmentTransaction.isEmpty())
      {
        localFragmentTransaction.commit();
        paramFragmentManager.executePendingTransactions();
      }
    }
    
    @Override
    public final Fragment getItem(int position)
    {
      // Valid positions are 0 to 2, as getCount gives.
      return (Fragment)NewBookHelpFirstPageActivity.this.fragments.get(position);
    }
    
    @Override
    protected final String getTitle(int paramInt)
    {
      return NewBookHelpFirstPageActivity.this.tabTitles[paramInt];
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

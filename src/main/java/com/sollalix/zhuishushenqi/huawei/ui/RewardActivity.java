/*
 * Screen for giving a reward: it puts an action fragment and a record list fragment in one scroll
 * view, opens a dialog with a price and an editable comment for a chosen plan, and sends the
 * request on a background task. The id from the launching intent goes to the list fragment. The
 * comment text and the pending record are kept on the activity so the dialog and the task can
 * share them. On success the task clears the comment and passes the currency and the record to
 * both fragments.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.RewardProductRoot;
import com.sollalix.zhuishushenqi.huawei.model.RewardRecordRoot;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.widget.ListenedScrollView;

import java.io.IOException;

public class RewardActivity extends BaseActivity
{
  /**
   * Empty means the next dialog shows the plan's suggested text. Otherwise the earlier typed text
   * is shown again. It is set back to empty after a successful reward.
   */
  String comment = "";
  private RewardActionFragment actionFragment;
  RewardListFragment listFragment;
  private ListenedScrollView scrollView;
  String rewardId;
  
  /**
   * Read by the submit task when a result arrives, for the currency and for the entry added to the
   * list.
   */
  RewardRecordRoot.RewardRecord rewardRecord;
  
  /**
   * Packs the source and the reward id under the keys that onCreate reads back.
   */
  public static Intent newIntent(Context paramContext, String paramString1, String paramString2)
  {
    return new IntentBuilder().setTarget(paramContext, RewardActivity.class).putString("reward_source", paramString1).putString("reward_id", paramString2).getIntent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reward);
    this.scrollView = ((ListenedScrollView)findViewById(R.id.reward_scroll_view));
    this.scrollView.setScrollToBottomListener(new RewardScrollBottomListener(this));
    initTitleWithAction(R.string.reward_title, R.string.reward_desc_title, new RewardDescClickListener(this));
    getIntent().getStringExtra("reward_source");
    // The id selects which records the list fragment loads.
    this.rewardId = getIntent().getStringExtra("reward_id");
    this.actionFragment = RewardActionFragment.newInstance();
    this.listFragment = RewardListFragment.newInstance(this.rewardId);
    FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
    trans.replace(R.id.fragment_reward_action, this.actionFragment);
    trans.replace(R.id.fragment_reward_list, this.listFragment);
    // The commit is allowed after state is saved. An IllegalStateException is only printed, so the
    // screen opens without its fragments instead of crashing.
    try{
    	trans.commitAllowingStateLoss();
    }catch(IllegalStateException e){
    	e.printStackTrace();
    }
    
  }

  /**
   * Builds the dialog view from the plan: its currency is shown as the price.
   */
  public final void showDonateDialog(RewardProductRoot.RewardPlan plan)
  {
    com.umeng.a.b_2.a(this, "donate_price_click", plan.getCurrency()+"");
    View view = getLayoutInflater().inflate(R.layout.reward_edit_comment, null, false);
    TextView price = (TextView)view.findViewById(R.id.reward_count);
    EditText editText = (EditText)view.findViewById(R.id.reward_comment);
    price.setText(plan.getCurrency()+"");
    // An empty saved comment falls back to the plan's advice. For example, after a successful
    // reward the comment is empty again, so the advice reappears.
    if("".equals(comment))
    	editText.setText(plan.getAdvice());
    else
    	editText.setText(comment);
    editText.setOnClickListener(new CommentClickListener(this, editText));
    // Puts the caret after the last character so typing continues the existing text.
    Selection.setSelection(editText.getText(), editText.getText().length());
    editText.addTextChangedListener(new CommentTextWatcher(this, editText));
    new uk.me.lewisdeane.ldialogs.f(this).a(view).a("打赏", new ConfirmRewardListener(this, editText, plan)).b(R.string.cancel, new CancelRewardListener(this)).a().show();
    // Runs 200 ms after show() has been called.
    new Handler().postDelayed(new DelayedRewardRunnable(this), 200L);
  }

  // Sends the reward request in the background and reports the result to the user.
  final class RewardSubmitTask extends ProgressTask
  {
    /**
     * Keeps the enclosing activity so onResult can update its comment, fragments and record.
     */
    private RewardActivity rewardActivity;

    public RewardSubmitTask(Activity activity, String message)
    {
      super(activity, message);
      this.rewardActivity = RewardActivity.this;
    }

    /**
     * Passes the first four strings, in order, to the reward API. An IOException is printed and
     * gives null, which onResult treats as a failed request.
     */
    private Root requestReward(String[] string)
    {
    	Root root = null;
      try{
    	  ApiClient.getInstance();
    	  root = ApiClient.getApi().reward(string[0], string[1], string[2], string[3]);
      }catch (IOException e){
    	  e.printStackTrace();
      }
      
      return root;
    }

    @Override
    public final Object loadInBackground(Object[] paramArrayOfObject)
    {
      // The argument array must really be a String[] for this cast to succeed.
      return requestReward((String[])paramArrayOfObject);
    }

    @Override
    public final void onResult(Object object)
    {
      // Holds a short failure label that goes into the final message. It stays empty on success.
      String str = "";
      Root root = (Root)object;
      if (root != null){
        if (root.isOk()){
          ActivityStack.showToast(this.rewardActivity, "打赏成功！");
          this.rewardActivity.comment = "";
          if (this.rewardActivity.actionFragment != null)
            this.rewardActivity.actionFragment.onRewardSent(this.rewardActivity.rewardRecord.getCurrency());
          // The record is added to the list only when both the list fragment and the record exist.
          if ((this.rewardActivity.listFragment != null) && (this.rewardActivity.rewardRecord != null))
            this.rewardActivity.listFragment.addRecord(rewardActivity.rewardRecord);
        }
        else if ((root.getCode() != null) && (root.getCode().equals("BALANCE_NOT_ENOUGH")))
        {
          ActivityStack.showToast(this.rewardActivity, "你的追书币不够哦，快去充值吧！");
          str = "(余额不足)";
        }
        else if ((root.getCode() != null) && (root.getCode().equals("PLAN_NOT_FOUNT")))
        {
          ActivityStack.showToast(this.rewardActivity, "打赏金额有变化哦，重新打开看看！");
          str = "(金额错误)";
        }
        else if ((root.getCode() != null) && (root.getCode().equals("BOOK_NOT_HAS_CP")))
        {
          ActivityStack.showToast(this.rewardActivity, "失误了，这本书不能打赏哦！");
          str = "(不能打赏)";
        }
        else
        {
        	ActivityStack.showToast(this.rewardActivity, "晕，打赏失败了，请检查网络或稍后重试");
          str = "(返回错误)"+root.getCode();
        }
      }else{
    	  ActivityStack.showToast(this.rewardActivity,"晕，打赏失败了，请检查网络或稍后重试");
    	  str = "(其它错误)";
      }
      // Combines the record's currency with either a success word or a failure word plus the label
      // chosen above.
      com.umeng.a.b_2.a(this.rewardActivity, "donate_send", new StringBuilder().append(this.rewardActivity.rewardRecord.getCurrency()).append("追书币，状态：").append(((root != null) && (root.isOk())) ? "成功" : new StringBuilder().append("失败").append(str).toString()).toString());
    }
  }
}

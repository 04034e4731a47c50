/*
 * Binds the reward list fragment's count text, loading progress bar and scrolling list from a
 * layout to its fields, and clears them again.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollListView;

public class RewardListFragment$$ViewInjector {
  /**
   * Finds each required view by id in the source object and casts it to the field's type. The
   * field name is given so that a missing view can be reported against that field.
   */
  public static void inject(ButterKnife.Finder paramFinder, RewardListFragment paramRewardListFragment, Object paramObject)
  {
    paramRewardListFragment.mRewardCount = ((TextView)paramFinder.findRequiredView(paramObject, R.id.reward_record_count, "field 'mRewardCount'"));
    paramRewardListFragment.mLoadingView = ((ProgressBar)paramFinder.findRequiredView(paramObject, R.id.reward_loading, "field 'mLoadingView'"));
    paramRewardListFragment.mListView = ((ScrollListView)paramFinder.findRequiredView(paramObject, R.id.reward_list, "field 'mListView'"));
  }

  /**
   * Nulls all three fields so the fragment drops its view references once its layout is gone.
   */
  public static void reset(RewardListFragment paramRewardListFragment)
  {
    paramRewardListFragment.mRewardCount = null;
    paramRewardListFragment.mLoadingView = null;
    paramRewardListFragment.mListView = null;
  }
}

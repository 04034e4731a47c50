package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class WelfareTaskItem$$ViewInjector implements ButterKnife.Injector<WelfareTaskItem> {
  public void inject(ButterKnife.Finder finder, final WelfareTaskItem target, Object source) {
    // Each field is bound by id. findRequiredView throws if the inflated layout lacks that id.
    target.mTaskIcon = (ImageView) finder.findRequiredView(source, R.id.iv_task_ico, "field 'mTaskIcon'");
    target.mTaskName = (TextView) finder.findRequiredView(source, R.id.tv_task_name, "field 'mTaskName'");
    target.mClickArror = (ImageView) finder.findRequiredView(source, R.id.iv_can_click, "field 'mClickArror'");
    target.mTaskCoin = (TextView) finder.findRequiredView(source, R.id.tv_task_coin, "field 'mTaskCoin'");
    target.mTaskExperience = (TextView) finder.findRequiredView(source, R.id.tv_task_experience, "field 'mTaskExperience'");
    target.mTaskContent = (TextView) finder.findRequiredView(source, R.id.tv_task_center_content, "field 'mTaskContent'");
    target.mTaskStatus = (TextView) finder.findRequiredView(source, R.id.bt_task_center_status, "field 'mTaskStatus'");
  }

  /**
   * Clears every binding so the row no longer holds its views.
   */
  public void reset(WelfareTaskItem target) {
    target.mTaskIcon = null;
    target.mTaskName = null;
    target.mClickArror = null;
    target.mTaskCoin = null;
    target.mTaskExperience = null;
    target.mTaskContent = null;
    target.mTaskStatus = null;
  }
}

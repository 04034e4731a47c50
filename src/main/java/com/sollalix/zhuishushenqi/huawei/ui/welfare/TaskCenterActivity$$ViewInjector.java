package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class TaskCenterActivity$$ViewInjector implements ButterKnife.Injector<TaskCenterActivity>
{
  public void inject(ButterKnife.Finder finder, TaskCenterActivity activity, Object source)
  {
    // findRequiredView throws if an id is missing from the layout, naming the field in its
    // message.
    activity.mContainer = ((LinearLayout)finder.findRequiredView(source, R.id.ll_container, "field 'mContainer'"));
    activity.iv_sign = ((ImageView)finder.findRequiredView(source, R.id.iv_sign, "field 'iv_sign'"));
    activity.mTaskPageError = ((LinearLayout)finder.findRequiredView(source, R.id.task_page_error, "field 'mTaskPageError'"));
    activity.mTaskContent = ((LinearLayout)finder.findRequiredView(source, R.id.task_content, "field 'mTaskContent'"));
    activity.mTaskretry = ((TextView)finder.findRequiredView(source, R.id.task_page_error_txt, "field 'mTaskretry'"));
  }

  /**
   * Nulls the same five fields, so they must not be used afterwards.
   */
  public void reset(TaskCenterActivity activity)
  {
    activity.mContainer = null;
    activity.iv_sign = null;
    activity.mTaskPageError = null;
    activity.mTaskContent = null;
    activity.mTaskretry = null;
  }
}

/*
 * Confirms publishing a topic: it dismisses the dialog, reads the trimmed title and description,
 * and starts a PublishTask with post type, title and description in that order.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Dialog;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class AddGirlTopicPublishClickListener
  implements View.OnClickListener
{
  private AddGirlTopicActivity activity;
  private Dialog dialog;
  private String postType;

  AddGirlTopicPublishClickListener(AddGirlTopicActivity activity, Dialog dialog, String postType)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.postType = postType;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    String title = this.activity.titleEditText.getText().toString().trim();
    String desc = this.activity.descEditText.getText().toString().trim();
    this.activity.new PublishTask(this.activity, R.string.post_publish_loading).start(new String[] { this.postType, title, desc });
  }
}

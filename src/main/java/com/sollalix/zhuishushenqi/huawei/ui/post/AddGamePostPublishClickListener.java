/*
 * Confirms publishing a game post: it dismisses the dialog and starts a PublishTask with the post
 * type, the game id from the launching intent and the trimmed content.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Dialog;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class AddGamePostPublishClickListener
  implements View.OnClickListener
{
  private AddGamePostActivity activity;
  private Dialog dialog;
  private String postType;

  AddGamePostPublishClickListener(AddGamePostActivity activity, Dialog dialog, String postType)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.postType = postType;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    // getStringExtra returns null when the intent has no "post_game_id", and that null is passed
    // on unchanged.
    String gameId = this.activity.getIntent().getStringExtra("post_game_id");
    String content = this.activity.contentEdit.getText().toString().trim();
    this.activity.new PublishTask(this.activity, R.string.post_publish_loading).start(new String[] { this.postType, gameId, content });
  }
}

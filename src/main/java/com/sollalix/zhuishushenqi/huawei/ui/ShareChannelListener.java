package com.sollalix.zhuishushenqi.huawei.ui;

/**
 * When a channel is picked in the share dialog, shares to it through ShareRemoveAdActivity, then
 * logs a share_remove_channel_click event with the channel number as text (channel 3 gives "3").
 */
final class ShareChannelListener
  implements ShareDialogHelper.OnShareSelectedListener
{
  private ShareRemoveAdActivity activity;

  ShareChannelListener(ShareRemoveAdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onSelected(int channel)
  {
    ShareRemoveAdActivity.shareToChannel(this.activity, channel);
    com.umeng.a.b_2.a(this.activity, "share_remove_channel_click", new StringBuilder().append(channel).toString());
  }
}

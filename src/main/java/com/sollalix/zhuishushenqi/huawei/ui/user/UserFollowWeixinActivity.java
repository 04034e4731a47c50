/*
 * Screen that asks the user to follow a Weixin account. createIntent puts the entry source into
 * the Intent, and onCreate stores it in source, sets the title and wires the follow row to
 * UserFollowWeixinClickListener. copyWeixinAccount places the fixed text "追书小说" on the clipboard,
 * labelled "simple text".
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

public class UserFollowWeixinActivity
  extends BaseActivity
{
  String source;
  /**
   * The handler is built when the field is initialized, before onCreate, and receives this
   * activity.
   */
  Handler handler = new UserFollowWeixinHandler(this);
  
  /**
   * "clipboard" is the value of Context.CLIPBOARD_SERVICE; setting the primary clip replaces
   * whatever the clipboard held.
   */
  static void copyWeixinAccount(UserFollowWeixinActivity paramActivity)
  {
    ((ClipboardManager)paramActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("simple text", "追书小说"));
  }
  
  public static Intent createIntent(Context paramContext, String paramString)
  {
    return new IntentBuilder().setTarget(paramContext, UserFollowWeixinActivity.class).putString("entrance_source", paramString).getIntent();
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_follow_weixin);
    this.source = getIntent().getStringExtra("entrance_source");
    setTitleBarRes(R.string.user_follow_weixin);
    findViewById(R.id.rl_follow_weixin).setOnClickListener(new UserFollowWeixinClickListener(this));
  }
}

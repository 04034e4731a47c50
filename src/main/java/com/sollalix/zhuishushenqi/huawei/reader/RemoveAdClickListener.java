/*
 * On click, starts RemoveAdActivity from the binder's activity with an explicit intent and no
 * extras.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.RemoveAdActivity;

final class RemoveAdClickListener
  implements View.OnClickListener
{
  private PageBinder binder;

  RemoveAdClickListener(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View view)
  {
    this.binder.activity.startActivity(new Intent(this.binder.activity, RemoveAdActivity.class));
  }
}

/*
 * Notification binder for a help reward. It shows the official avatar instead of a user picture,
 * uses the item title as the main line and the related answer text as the sub line, and opens the
 * active user screen on tap. When the answer content is missing, the icon falls back to a
 * transparent drawable and the sub line to empty text, so no post marker appears without an
 * answer.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.arcsoft.hpay100.b.c;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.ui.ActiveUserActivity;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;

@NBSInstrumented
public class BookHelpBookRewardBinder
  extends NotifBinder
{
  public static final String LABEL = "bookaid_reward";
  
  public BookHelpBookRewardBinder(NotificationItem item)
  {
    super(item);
  }
  
  @Override
  public void fillImageView(SmartImageView view)
  {
    // Decodes the drawable on every call, then sets the result of c.a on the view.
    Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(view.getResources(), R.drawable.official_avatar);
    view.setImageBitmap(c.a(bitmap));
  }
  
  @Override
  protected int getIconRes()
  {
    if ((getItem() == null) || (getItem().getBookAidAnswer() == null) || (getItem().getBookAidAnswer().getContent() == null)) {
      return R.drawable.transparent;
    }
    return R.drawable.ic_notif_post;
  }


  @Override
  public Intent getIntent(Context context) {
    // The target screen does not depend on the item.
    return new Intent(context, ActiveUserActivity.class);
  }
  
  @Override
  public String getLabel()
  {
    return "bookaid_reward";
  }
  
  @Override
  public String getMainText()
  {
    // A null item or title gives an empty main line.
    if ((getItem() == null) || (getItem().getTitle() == null)) {
      return "";
    }
    return getItem().getTitle();
  }
  
  @Override
  public String getSubText()
  {
    if ((getItem() == null) || (getItem().getBookAidAnswer() == null) || (getItem().getBookAidAnswer().getContent() == null)) {
      return "";
    }
    return getItem().getBookAidAnswer().getContent();
  }
}

/*
 * Notification binder for a user message. It shows the official avatar and a transparent icon,
 * uses the item title as its only text line, and has no tap target.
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
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;

@NBSInstrumented
public class BookHelpUserMessageBinder
  extends NotifBinder
{
  public static final String LABEL = "user_message";
  
  public BookHelpUserMessageBinder(NotificationItem item)
  {
    super(item);
  }
  
  @Override
  public void fillImageView(SmartImageView view)
  {
    // Decoded from resources on every call and passed through c.a before being set.
    Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(view.getResources(), R.drawable.official_avatar);
    view.setImageBitmap(c.a(bitmap));
  }
  
  @Override
  protected int getIconRes()
  {
    return R.drawable.transparent;
  }


  @Override
  public Intent getIntent(Context context) {
    // Returns no intent, unlike the other binders here.
    return null;
  }
  
  @Override
  public String getLabel()
  {
    return "user_message";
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
    // Always empty; this notification has only a main line.
    return "";
  }
}

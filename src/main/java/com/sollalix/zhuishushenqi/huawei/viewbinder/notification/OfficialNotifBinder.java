/*
 * Base class for official notifications. Subclasses supply the texts, while this class gives no
 * tap intent and always shows the bundled official avatar.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import android.content.Context;
import android.content.Intent;

import com.arcsoft.hpay100.b.c;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;

@NBSInstrumented
public abstract class OfficialNotifBinder extends NotifBinder {
    public OfficialNotifBinder(NotificationItem item) {
        super(item);
    }

    public Intent getIntent(Context context) {
        // Returns no intent, so subclasses that keep this have nothing to launch.
        return null;
    }

    public void fillImageView(SmartImageView imageView) {
        // Decodes the avatar from resources each time it is called.
        imageView.setImageBitmap(c.a(NBSBitmapFactoryInstrumentation.decodeResource(imageView.getResources(), R.drawable.official_avatar)));
    }
}

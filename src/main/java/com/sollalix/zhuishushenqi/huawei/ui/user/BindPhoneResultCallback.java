/*
 * Reacts to the reply of the phone-binding request. On success it records the "fl-bind-phone"
 * action with the user's token, posts a DownloadEvent on the bus, shows a toast and closes the
 * bind screen. On failure the reply's code picks one of two toast messages.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import cn.evrorio.analysis.TestinApi;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.DownloadEvent;
import com.sollalix.zhuishushenqi.huawei.model.BindPhoneResultEntrty;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class BindPhoneResultCallback implements TaskListener {
    private BindPhoneActivity activity;

    BindPhoneResultCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart(Object params) {
    }

    @Override
    public final void onResult(Object obj) {
        try {
            // A reply of another type throws at this cast and is swallowed by the catch, so no
            // toast appears; a null reply does nothing.
            BindPhoneResultEntrty entity = (BindPhoneResultEntrty) obj;
            if (entity != null) {
                if (entity.isOk()) {
                    UserSession.recordAction(UserSession.getCurrentUser().getToken(), "fl-bind-phone");
                    BusProvider.getInstance().post(new DownloadEvent());
                    ActivityStack.showToast(this.activity, "绑定手机成功");
                    // Success is tracked and reported back as a result only when trackEnabled is
                    // set; the screen closes either way.
                    if (this.activity.trackEnabled) {
                        TestinApi.track("BindSuccess");
                        BindPhoneActivity.setResultOk(this.activity, true);
                    }
                    this.activity.finish();
                    return;
                }
                // INVALID_PARAMS and INVALID_CODE both get the "enter the correct verification
                // code" toast. Any other code, including null, gets "phone binding failed".
                String code = entity.getCode();
                if (!"INVALID_PARAMS".equals(code)) {
                    if (!"INVALID_CODE".equals(code)) {
                        ActivityStack.showToast(this.activity, "手机绑定失败");
                        return;
                    }
                }
                ActivityStack.showToast(this.activity, "请输入正确的验证码");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

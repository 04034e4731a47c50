package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * What BindPhoneActivity asks of the server: an SMS code for the number (the answer reaches the
 * activity's handler), then the binding with that code (BindPhoneResultCallback tells the user).
 */
final class BindPhonePresenter {
    private final BindPhoneActivity activity;

    BindPhonePresenter(BindPhoneActivity activity) {
        this.activity = activity;
    }

    void sendCode(String phone) {
        ApiClient.getApi().sendVerifyCode(phone, "bind", UserSession.getToken(), new BindPhoneSendCallback(this.activity));
    }

    void bindPhone(String phone, String code) {
        ApiClient.getApi().bindPhone(UserSession.getToken(), phone, code, new BindPhoneResultCallback(this.activity));
    }
}

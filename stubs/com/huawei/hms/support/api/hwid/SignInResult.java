package com.huawei.hms.support.api.hwid;

import android.content.Intent;

import com.huawei.hms.support.api.client.Status;

/** Stand-in for Huawei ID's sign-in result. */
public final class SignInResult {
    private final Status status;
    private final SignInHuaweiId account;

    public SignInResult(Status status, SignInHuaweiId account) {
        this.status = status;
        this.account = account;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    public Status getStatus() {
        return status;
    }

    public SignInHuaweiId getSignInHuaweiId() {
        return account;
    }

    /** The screen to open for a result that needs the user: the stand-in has none. */
    public Intent getData() {
        return null;
    }
}

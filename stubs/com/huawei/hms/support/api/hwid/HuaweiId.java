package com.huawei.hms.support.api.hwid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

import java.util.UUID;

/**
 * Stand-in for Huawei ID sign-in. It signs a local identity in: an open id made once per install
 * and kept in the preferences file "hms_local_identity", with a new access token per sign-in.
 */
public final class HuaweiId {
    public static final String SIGN_IN_API = "HuaweiID.API";
    public static final String HUAEWEIID_BASE_SCOPE = "base.profile";
    /** Status of a sign-in that no screen of the stand-in can complete. */
    private static final int SIGN_IN_UNAVAILABLE = 2001;

    private HuaweiId() {
    }

    public static final class HuaweiIdApi {
        private HuaweiIdApi() {
        }

        /** Signs the local identity in; fails when the client is not connected. */
        public static PendingResult<SignInResult> signIn(HuaweiApiClient client) {
            if (!client.isConnected()) {
                return new PendingResult<>(new SignInResult(new Status(SIGN_IN_UNAVAILABLE), null));
            }
            SharedPreferences preferences = client.getContext().getSharedPreferences("hms_local_identity", Context.MODE_PRIVATE);
            String openId = preferences.getString("open_id", null);
            if (openId == null) {
                openId = UUID.randomUUID().toString();
                preferences.edit().putString("open_id", openId).apply();
            }
            SignInHuaweiId account = new SignInHuaweiId(openId, "Huawei user " + openId.substring(0, 8), "",
                    UUID.randomUUID().toString());
            return new PendingResult<>(new SignInResult(Status.SUCCESS, account));
        }

        public static PendingResult<SignOutResult> signOut(HuaweiApiClient client) {
            return new PendingResult<>(new SignOutResult(Status.SUCCESS));
        }

        /** The stand-in opens no sign-in screen, so no returned intent carries a sign-in. */
        public static SignInResult getSignInResultFromIntent(Intent intent) {
            return new SignInResult(new Status(SIGN_IN_UNAVAILABLE), null);
        }
    }
}

package com.xiaomi.account.openauth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Xiaomi account OAuth. Authorizing signs a local identity in at once: a user id made
 * once per install (preferences file "xiaomi_local_identity") and a new access token each time.
 */
public final class XiaomiOAuthorize {
    /** Sets the app id. */
    public XiaomiOAuthorize a(long appId) {
        return this;
    }

    /** Sets the redirect URL; the local sign-in redirects nowhere. */
    public XiaomiOAuthorize a(String redirectUrl) {
        return this;
    }

    /** Sets the scopes asked for. */
    public XiaomiOAuthorize a(int[] scopes) {
        return this;
    }

    /** Starts authorizing for the activity; the result is ready at once. */
    public f<i> a(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("xiaomi_local_identity", Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString("user_id", userId).apply();
        }
        return new f<>(new i(userId, UUID.randomUUID().toString()));
    }
}

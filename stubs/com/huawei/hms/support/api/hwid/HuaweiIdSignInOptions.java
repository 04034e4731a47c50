package com.huawei.hms.support.api.hwid;

/** Stand-in for Huawei ID's sign-in options; the local sign-in needs none of them. */
public final class HuaweiIdSignInOptions {
    public static final HuaweiIdSignInOptions DEFAULT_SIGN_IN = new HuaweiIdSignInOptions();

    private HuaweiIdSignInOptions() {
    }

    public static final class Builder {
        public Builder(HuaweiIdSignInOptions options) {
        }

        public Builder requestUid() {
            return this;
        }

        public HuaweiIdSignInOptions build() {
            return new HuaweiIdSignInOptions();
        }
    }
}

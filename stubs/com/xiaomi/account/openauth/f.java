package com.xiaomi.account.openauth;

/** Stand-in for Xiaomi OAuth's future result of an authorization. */
public final class f<V> {
    private final V result;

    f(V result) {
        this.result = result;
    }

    /** The result; the real SDK blocks here until the user has answered. */
    public V getResult() {
        return result;
    }
}

/*
 * Fluent wrapper around a single Intent: each setter writes into the same Intent and returns this,
 * so calls chain and end with getIntent. getIntent hands back the held Intent itself, so later
 * setter calls still change an Intent already returned.
 */
package com.sollalix.zhuishushenqi.huawei;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public final class IntentBuilder
{
    private final Intent intent;

    public IntentBuilder() {
        this.intent = new Intent();
    }

    public final IntentBuilder setTarget(final Context context, final Class<?> clazz) {
        // Makes the Intent explicit, aimed at clazz within the given context's package.
        this.intent.setClass(context, clazz);
        return this;
    }

    public final IntentBuilder putString(final String s, final String s2) {
        this.intent.putExtra(s, s2);
        return this;
    }

    public final IntentBuilder putStringArray(final String s, final String[] array) {
        this.intent.putExtra(s, array);
        return this;
    }

    public final IntentBuilder putInt(final String s, final int n) {
        this.intent.putExtra(s, n);
        return this;
    }

    public final IntentBuilder putSerializable(final String s, final Serializable serializable) {
        this.intent.putExtra(s, serializable);
        return this;
    }

    public final Intent getIntent() {
        return this.intent;
    }
}

package com.networkbench.agent.impl.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

/** Stand-in for Tingyun (NetworkBench) APM's BitmapFactory hooks: they decode with BitmapFactory. */
public final class NBSBitmapFactoryInstrumentation {
    private NBSBitmapFactoryInstrumentation() {
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
        return BitmapFactory.decodeByteArray(data, offset, length);
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeResource(Resources resources, int id) {
        return BitmapFactory.decodeResource(resources, id);
    }

    public static Bitmap decodeStream(InputStream stream) {
        return BitmapFactory.decodeStream(stream);
    }

    public static Bitmap decodeStream(InputStream stream, Rect padding, BitmapFactory.Options options) {
        return BitmapFactory.decodeStream(stream, padding, options);
    }
}

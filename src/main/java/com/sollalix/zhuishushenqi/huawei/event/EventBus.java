package com.sollalix.zhuishushenqi.huawei.event;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus (Otto). Events posted from a background thread are delivered on the
 * main thread, where the subscribers update their views.
 */
public final class EventBus extends Bus {
    private static final EventBus instance = new EventBus();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
        super(ThreadEnforcer.ANY);
    }

    public static EventBus getInstance() {
        return instance;
    }

    public static EventBus getDefault() {
        return instance;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.super.post(event);
                }
            });
        }
    }

    public void a(Object subscriber) {
        register(subscriber);
    }

    public void b(Object subscriber) {
        unregister(subscriber);
    }

    public void c(Object event) {
        post(event);
    }
}

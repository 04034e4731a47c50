package com.huawei.hms.api;

import android.content.Context;

/**
 * Stand-in for Huawei Mobile Services' API client. Connecting always succeeds at once (the services
 * are the local stand-ins) and reports to the connection callbacks.
 */
public final class HuaweiApiClient {
    private final Context context;
    private final ConnectionCallbacks connectionCallbacks;
    private boolean connected;

    private HuaweiApiClient(Builder builder) {
        this.context = builder.context;
        this.connectionCallbacks = builder.connectionCallbacks;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (!connected) {
            connected = true;
            if (connectionCallbacks != null) {
                connectionCallbacks.onConnected();
            }
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return false;
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private ConnectionCallbacks connectionCallbacks;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(String api, Object options) {
            return this;
        }

        public Builder addScope(String scope) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.connectionCallbacks = callbacks;
            return this;
        }

        /** Connecting never fails, so the listener is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.api;

/**
 * The one ApiService; callers call it as ApiClient.getInstance() and through the three getters.
 */
public final class ApiClient extends ApiService {
    private static ApiClient instance;

    private ApiClient() {
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new ApiClient();
        }
    }

    public static ApiClient getInstance() {
        init();
        return instance;
    }

    public static ApiService getApi() {
        return getInstance();
    }

    public static ApiService getService() {
        return getApi();
    }

    public static ApiService getApiService() {
        return getApi();
    }
}

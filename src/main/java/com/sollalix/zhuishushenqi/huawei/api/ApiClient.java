package com.sollalix.zhuishushenqi.huawei.api;

/**
 * Holds the one ApiService; the three getters are the names callers know it by.
 */
public final class ApiClient {
    private static ApiClient instance;
    private final ApiService service = new ApiService();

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
        return getInstance().service;
    }

    public static ApiService getService() {
        return getApi();
    }

    public static ApiService getApiService() {
        return getApi();
    }
}

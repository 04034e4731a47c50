package com.sollalix.zhuishushenqi.huawei.util.auth;

/**
 * Receives the outcome of XiaomiAuth.authorize: the access token Xiaomi gave, or a failure.
 */
public interface AuthCallback {
	
	void onFailure();
	
	void onSuccess(String accessToken);

}

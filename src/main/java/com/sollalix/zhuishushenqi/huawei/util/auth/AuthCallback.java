package com.sollalix.zhuishushenqi.huawei.util.auth;

/**
 * Receives the outcome of XiaomiAuth.authorize; onFailure carries an error message.
 */
public interface AuthCallback {
	
	void onSuccess();
	
	void onFailure(String error);

}

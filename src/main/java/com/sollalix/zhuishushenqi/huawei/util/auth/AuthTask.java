package com.sollalix.zhuishushenqi.huawei.util.auth;

import android.os.AsyncTask;

import com.xiaomi.account.openauth.f;
import com.xiaomi.account.openauth.i;

/**
 * Waits for Xiaomi's answer to an authorization off the main thread, then hands the access token
 * (or the failure) to the callback.
 */
final class AuthTask extends AsyncTask<Void, Void, i> {
	private final f<i> future;
	private final AuthCallback callback;

	AuthTask(f<i> future, AuthCallback callback) {
		this.future = future;
		this.callback = callback;
	}

	@Override
	protected i doInBackground(Void... params) {
		try {
			return future.getResult();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(i result) {
		if (result == null || result.getAccessToken() == null) {
			callback.onFailure();
		} else {
			callback.onSuccess(result.getAccessToken());
		}
	}
}

/*
 * Base for background API calls that return a Root. doInBackground passes the ApiService to the
 * subclass's requestRoot. onPostExecute sends an ok result to onRootLoaded and anything else to
 * onRootFailed.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.io.IOException;

public abstract class RootAsyncTask<T extends Root> extends
		BaseAsyncTask {
	protected abstract T requestRoot(ApiService apiService,
			String[] args) throws IOException;

	protected void onRootFailed(T root) {
	}

	protected abstract void onRootLoaded(T root);

	@Override
	protected Object doInBackground(Object[] args) {
		// The task must be started with a String array, or this cast throws.
		return loadRoot((String[]) args);
	}

	@Override
	protected void onPostExecute(Object resultObject) {
		T result = (T) resultObject;
		super.onPostExecute(result);
		// A null result, which loadRoot returns on any exception, also goes to onRootFailed, which
		// does nothing unless overridden.
		if ((result != null) && (result.isOk())) {
			onRootLoaded(result);
			return;
		}
		onRootFailed(result);
	}

	private T loadRoot(String[] args) {
		Root root = null;
		try {
			ApiClient.getInstance();
			root = requestRoot(ApiClient.getApiService(), args);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return (T) root;
	}
}

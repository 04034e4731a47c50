/*
 * A callback that does nothing with either outcome, so an install report that uses it is
 * fire-and-forget.
 */
package com.sollalix.zhuishushenqi.huawei.install;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class EmptyInstallCallback implements ResponseCallback
{
	@Override
	public final void onError(HttpError error){}

	@Override
	public final void onSuccess(Object response){}
}

/*
 * Handles the reply to an event upload. When the response code is 10000, it clears
 * MyApplication.pendingEvents and then calls c.t(). Any other code, a null reply or an error
 * leaves them untouched.
 */
package com.sollalix.zhuishushenqi.huawei.event2;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.model.AddBookResponse;

final class UploadCallback implements ResponseCallback {

	UploadCallback() {}

	@Override
	public final void onError(HttpError err) {}

	@Override
	public final void onSuccess(Object resp) {
		try {
			if ((resp != null) && ("10000".equals(((AddBookResponse) resp).getCode()))) {
				MyApplication.pendingEvents.clear();
				c.t();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

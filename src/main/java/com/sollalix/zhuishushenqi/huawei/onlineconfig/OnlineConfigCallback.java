/*
 * Applies fetched online configuration: a non-empty remote URL list replaces RootUrlPool.rootUrls
 * wholesale, in the order received.
 */
package com.sollalix.zhuishushenqi.huawei.onlineconfig;

import com.sollalix.zhuishushenqi.huawei.api.RootUrlPool;
import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.model.onlinparam.OnLineConfigParam;

import java.util.List;

final class OnlineConfigCallback implements ResponseCallback {
    @Override
    public final void onSuccess(Object result) {
        OnLineConfigParam param;
        List<String> remoteUrls;
        if (result != null) {
            param = (OnLineConfigParam) result;
            if (param != null && param.getData() != null) {
                remoteUrls = param.getData().getRemoteUrl();
                // An empty list, a null result, missing data or an error leaves the current pool
                // untouched.
                if (remoteUrls.size() > 0) {
                    RootUrlPool.rootUrls.clear();
                    RootUrlPool.rootUrls.addAll(remoteUrls);
                }
            }

        }
    }

    @Override
    public final void onError(HttpError error) {
    }
}

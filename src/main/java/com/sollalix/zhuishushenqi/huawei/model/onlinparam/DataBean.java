package com.sollalix.zhuishushenqi.huawei.model.onlinparam;

import java.util.List;

/**
 * The online config's data: the API hosts the app may use.
 */
public class DataBean {
    private List<String> remoteUrl;

    public List<String> getRemoteUrl() {
        return this.remoteUrl;
    }
}

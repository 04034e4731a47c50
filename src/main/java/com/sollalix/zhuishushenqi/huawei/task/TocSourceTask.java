/*
 * Loads the table-of-contents sources for the id passed as the first argument, showing the loading
 * dialog when asked. It then reports either onTocLoaded or onNoSources.
 */
package com.sollalix.zhuishushenqi.huawei.task;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.TocSourceRoot;

public abstract class TocSourceTask extends ProgressTask {
    public TocSourceTask(Activity activity, boolean showDialog) {
        super(activity, R.string.loading, showDialog);
    }

    protected void onNoSources() {
    }

    protected abstract void onTocLoaded(TocSourceRoot root);

    private static TocSourceRoot fetchTocSource(String... params) {
        try {
            ApiClient.init();
            return ApiClient.getApi().getTocSources(params[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final Object loadInBackground(Object[] parameters) {
        return fetchTocSource((String[]) parameters);
    }

    // A missing result or a result without sources is reported through onNoSources()
    @Override
    public final void onResult(Object r) {
        TocSourceRoot rs = (TocSourceRoot) r;
        if ((rs != null) && (rs.getSources() != null)) {
            onTocLoaded(rs);
        } else {
            onNoSources();
        }
    }

}

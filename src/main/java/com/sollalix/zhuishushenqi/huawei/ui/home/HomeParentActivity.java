/*
 * Activity base that, on create, calls com.umeng.update.b_2.a with itself. It registers an
 * UpdateResultListener only when the value under force_update_until_version exceeds the installed
 * version code, and it posts an AsyncLoadStartTask so that it runs after onCreate returns. The
 * inner UpdateCheckTask fetches the online config through ApiClient and shows a notice dialog with
 * the server's error message when the config reports one.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.Context;
import android.os.Bundle;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.SollalixOnlineConfig;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

public class HomeParentActivity extends BaseActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.umeng.update.b_2.a(this);
        if (needsForceUpdate()) {
            com.umeng.update.b_2.a(new UpdateResultListener(this));
        }
        // Posting to a Handler on the current looper delays the task until the looper reaches the
        // message, which is after onCreate has finished.
        new android.os.Handler().post(new AsyncLoadStartTask(this));

    }

    /**
     * For example, a value of "120" with version code 118 gives true. A missing or non-numeric
     * value makes parseInt throw, and the catch leaves the result false, so no listener is
     * registered.
     */
    private boolean needsForceUpdate() {
        boolean result = false;
        try {
            result = Integer.parseInt(com.umeng.a.b_2.b(this, "force_update_until_version")) > UserSession.getVersionCode((Context) this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    final class UpdateCheckTask extends BaseAsyncTask {
        private HomeParentActivity activity;

        UpdateCheckTask() {
            this.activity = HomeParentActivity.this;
        }

        protected final Object doInBackground(Object[] objs) {
            return fetchConfig();
        }

        protected final void onPostExecute(Object paramObject) {
            SollalixOnlineConfig config = ((SollalixOnlineConfig) paramObject);
            super.onPostExecute(config);
            // A null config, which fetchConfig returns when the request throws, shows nothing.
            if ((config != null) && (config.isServerError())) {
                // The dialog is skipped while the activity is finishing. A null positive listener
                // means the button only dismisses the dialog.
                if (!this.activity.isFinishing()) {
                    new android.support.v7.app.AlertDialog.Builder(this.activity).setTitle("通知").setMessage(config.getServerError()).setPositiveButton("确定", null).show();
                }
            }
        }

        private SollalixOnlineConfig fetchConfig() {
            SollalixOnlineConfig config;
            try {
                config = ApiClient.getApi().getOnlineConfig();
            } catch (Exception e) {
                e.printStackTrace();
                config = null;
            }
            return config;
        }
    }
}

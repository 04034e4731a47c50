/*
 * Screen with a user-id field and a clear-device button. onCreate fills the field from UserSession
 * when a user is logged in and attaches ClearClickListener, which starts ClearDeviceTask with the
 * session token. The task sends the token through ApiClient in doInBackground. Its result then
 * reaches onPostExecute, which logs out and closes the screen if the result reports success, and
 * shows a toast otherwise.
 */
package com.sollalix.zhuishushenqi.huawei.event;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.ClearResult;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

public class CodeTestActivity extends BaseActivity {

    private EditText userIdInput;
    private Button clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coder_test);
        userIdInput = (EditText) findViewById(R.id.et_userId);
        clearButton = (Button) findViewById(R.id.clear_device_id);
        // When logged out, the field keeps whatever the layout defines.
        if(UserSession.isLoggedIn()){
            userIdInput.setText(UserSession.getUserId());
        }
        clearButton.setOnClickListener(new ClearClickListener(this));
    }

    // Sends the clear-device request with the given token and finishes the screen on success.
    final class ClearDeviceTask extends BaseAsyncTask {
        private CodeTestActivity activity = CodeTestActivity.this;

        @Override
        protected final Object doInBackground(Object[] params) {
            return requestClear((String[]) params);
        }

        @Override
        protected final void onPostExecute(Object result) {
            ClearResult res = (ClearResult) result;
            super.onPostExecute(res);
            // A null result means requestClear caught an IOException, and it is reported with a
            // toast just like a rejected request.
            if (res != null) {
                if(res.isOk()){
                    // Logout runs before finish and the toast, so the session is already cleared
                    // when the screen closes; the toast still uses this activity as its context.
                    MyApplication.getInstance().logout();
                    activity.finish();
                    ActivityStack.showToast(activity,"");
                }else{
                    ActivityStack.showToast(activity,"");
                }
            } else {
                ActivityStack.showToast(activity,"");
            }
        }

        /**
         * Reads only args[0], so an empty array throws; an IOException yields null, while any
         * other exception propagates out of doInBackground.
         */
        private ClearResult requestClear(String... args) {
            ClearResult result = null;
            try {
                ApiClient.getInstance();
                result = ApiClient.getApi().clearDevice(args[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}

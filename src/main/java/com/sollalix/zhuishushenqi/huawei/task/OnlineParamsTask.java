/*
 * Fetches the online parameters in the background and hands each one to helper calls, together
 * with an editor on the zs_online_param preferences. start launches a task only when none is held,
 * tracked through the static loading and instance fields. fetchOnlineParams makes the API call off
 * the UI thread. onPostExecute then passes on each result, records the sync time, commits,
 * releases the hold and posts a ChannelEvent. paramCache and lastSyncTime are static, so every
 * instance and caller shares them.
 */
package com.sollalix.zhuishushenqi.huawei.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.JsonPrimitive;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.ChannelEvent;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class OnlineParamsTask
        extends BaseAsyncTask {
    public static HashMap<String, String> paramCache = new HashMap<>();
    /**
     * Null until the first successful sync; after that, the commit time in epoch milliseconds as a
     * decimal string.
     */
    public static String lastSyncTime = null;
    /**
     * loading and instance keep start() from launching a second fetch while one is held. Both are
     * cleared after a successful commit or a failed fetch.
     */
    private static boolean loading = false;
    private static OnlineParamsTask instance = null;

    public OnlineParamsTask(Context context) {
        super(context);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object[] parameters) {
        return fetchOnlineParams();
    }

    @Override
    protected final void onPostExecute(Object r) {
        HashMap<String, Object> resultMap = (HashMap<String, Object>) r;
        if (resultMap != null) {
            Log.i("zhy_para", "get -----------result = " + resultMap.size());
            SharedPreferences.Editor editor = this.context.getSharedPreferences("zs_online_param", Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, Object> entry : resultMap.entrySet()) {
                String keyStr = entry.getKey();
                // a parameter read before is read anew from the one that came
                paramCache.remove(keyStr.trim());
                Object valObj = entry.getValue();
                // The switch key is matched untrimmed. The value "1" enables the flag, and any
                // other string, for example "0", disables it.
                if ("new_user_action_switch".equals(keyStr)) {
                    if ("1".equals((String) entry.getValue())) {
                        MyApplication.newUserActionEnabled = true;
                    } else {
                        MyApplication.newUserActionEnabled = false;
                    }
                }
                Object stringValue;
                // Only the String branch trims the key, and only it makes a second helper call
                // with the context.
                if ((valObj instanceof String)) {
                    stringValue = (String) valObj;
                    keyStr = keyStr.trim();
                    com.arcsoft.hpay100.b.c.a(editor, keyStr, stringValue);
                    com.arcsoft.hpay100.b.c.a(this.context, keyStr, (Object) "");
                } else if ((valObj instanceof ArrayList)) {
                    // List values are stored as one "|"-separated string
                    ArrayList list = (ArrayList) valObj;
                    StringBuilder builder = new StringBuilder();
                    int i = 0;
                    for (; i < list.size(); i++) {
                        // Each element gives its plain value. For example, ["a", "b"] is stored
                        // as a|b.
                        builder.append(list.get(i) instanceof JsonPrimitive ? ((JsonPrimitive) list.get(i)).getAsString()
                                : list.get(i).toString().replaceAll("\"", ""));
                        if (i < list.size() - 1) {
                            builder.append("|");
                        }
                    }
                    String valStr = builder.toString();
                    com.arcsoft.hpay100.b.c.a(editor, keyStr, (Object) valStr);
                    Log.i("zhy_para", "key = " + keyStr + "  value = " + valStr);
                } else {
                    // Values of any other type go on unchanged.
                    com.arcsoft.hpay100.b.c.a(editor, keyStr, valObj);
                    Log.i("zhy_para", "----------value------------ " + valObj.toString());
                }
            }
            try {
                // The sync time is handed on with the same editor as the parameters, and the hold
                // is released only after the commit, so a new start() cannot overlap this write.
                lastSyncTime = String.valueOf(System.currentTimeMillis());
                com.arcsoft.hpay100.b.c.a(editor, AppConstants.KEY_ONLINE_PARAMS_SYNC_TIME, (Object) lastSyncTime);
                editor.commit();
                instance = null;
                loading = false;
                // The event is posted after the commit, so its receivers run once the edits are
                // committed.
                BusProvider.getInstance().post(new ChannelEvent(AnalyticsTracker.isGameCenterAllowedForChannel(this.context)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            instance = null;
            loading = false;
        }
    }

    /**
     * Runs on the background thread; ApiClient.init() is called before every request.
     */
    private static HashMap<String, Object> fetchOnlineParams() {
        try {
            ApiClient.init();
            return ApiClient.getApi().getOnlineParams();
        } catch (Exception e) {
            e.printStackTrace();
            // onPostExecute then gets null, clears loading and instance, and leaves the
            // preferences unchanged.
        }
        return null;
    }

    public static void start(Context context) {
        // A call while a fetch is held does nothing; the task is neither queued nor restarted.
        if ((!loading) && (instance == null)) {
            instance = new OnlineParamsTask(context);
            instance.executeTask(new String[0]);
            loading = true;
        }
    }
}

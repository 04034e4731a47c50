/*
 * Click handler for one welfare task row, chosen by the task's display label. Each known label
 * calls a WelfareTaskItem helper for that task, logs an event through UserSession with a per-task
 * code, the current source and "50", and most also send an analytics event.
 */
package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.app.Activity;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.ChargePayHelper;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class TaskClickListener implements View.OnClickListener {
    private String taskType;
    private Activity activity;
    private HashMap params;
    private WelfareTaskItem taskItem;

    TaskClickListener(WelfareTaskItem taskItem, String taskType, Activity activity, HashMap params) {
        this.taskItem = taskItem;
        this.taskType = taskType;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        // Switching on a String throws NullPointerException when taskType is null; a label
        // matching no case does nothing.
        switch (this.taskType) {
            case "绑定手机":
                WelfareTaskItem.startTargetActivity(taskItem, activity);
                UserSession.logEvent(this.activity, "55", UserSession.getSource(), "50", this.params);
                AnalyticsTracker.trackNewTaskCenterClick(activity, "福利中心绑定手机点击");
                break;
            case "关注追书":
                WelfareTaskItem.openWeChat(taskItem, activity);
                UserSession.logEvent(this.activity, "56", UserSession.getSource(), "50", this.params);
                AnalyticsTracker.trackNewTaskCenterClick(activity, "福利中心关注追书点击");
                break;
            case "每日分享":
                // Only this case catches exceptions; if shareApp throws, neither event is logged.
                try {
                    WelfareTaskItem.shareApp(taskItem, activity);
                    UserSession.logEvent(this.activity, "57", UserSession.getSource(), "50", this.params);
                    AnalyticsTracker.trackNewTaskCenterClick(activity, "福利中心每日分享点击");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "分享书帖":
                WelfareTaskItem.startIntentActivity(taskItem, activity);
                UserSession.logEvent(this.activity, "58", UserSession.getSource(), "50", this.params);
                AnalyticsTracker.trackNewTaskCenterClick(activity, "福利中心分享书帖点击");
                break;
            case "支持追书":
                WelfareTaskItem.startSupportTask(taskItem, activity);
                UserSession.logEvent(this.activity, "59", UserSession.getSource(), "50", this.params);
                AnalyticsTracker.trackNewTaskCenterClick(activity, "福利中心支持追书点击");
                break;
            case "邀请好友":
                WelfareTaskItem.launchIntentActivity(taskItem, activity);
                UserSession.logEvent(this.activity, "60", UserSession.getSource(), "50", this.params);
                AnalyticsTracker.trackNewTaskCenterClick(activity, "福利中心邀请好友点击");
                break;
            // The braces scope a local params that shadows the field, so this case logs a fresh
            // empty map. It logs before starting the activity and sends no analytics event.
            case "答题拿赏金": {
                HashMap<String, String> params = new HashMap<>();
                UserSession.logEvent(this.activity, "52", UserSession.getSource(), "50", params);
                WelfareTaskItem.startIntentIfPresent(taskItem, activity);
                break;
            }
            case "首次充值":
                (new ChargePayHelper(activity)).requestChargeTypes();
                UserSession.logEvent(this.activity, "54", UserSession.getSource(), "50", this.params);
                AnalyticsTracker.trackNewTaskCenterClick(activity, "福利中心首次充值点击");
        }
    }
}

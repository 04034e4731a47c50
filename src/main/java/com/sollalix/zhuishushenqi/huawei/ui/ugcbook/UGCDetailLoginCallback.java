/*
 * Action callback that toggles the detail activity's collected state. If the list is already
 * collected it calls cancelCollect. Otherwise it logs event "1033" with the current user id and
 * ugcId as param1, then calls doCollect.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class UGCDetailLoginCallback implements BaseActivity.ActionCallback {
    private UGCDetailActivity activity;

    UGCDetailLoginCallback(UGCDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (this.activity.collected) {
            UGCDetailActivity.cancelCollect(this.activity);
        } else {
            // Only the collect path logs an event; cancelling sends none.
            HashMap params = new HashMap();
            params.put("param1", this.activity.ugcId);
            UserSession.logEvent(this.activity, "1033", UserSession.getUserId(), null, params);
            UGCDetailActivity.doCollect(this.activity);
        }
    }
}

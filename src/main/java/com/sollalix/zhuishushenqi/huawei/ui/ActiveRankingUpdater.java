package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.adapter.ActiveUserAdapter2;
import com.sollalix.zhuishushenqi.huawei.model.ActiveRanking;

/**
 * Shows the ranking the server gave on the ranking screen (on its main thread).
 */
final class ActiveRankingUpdater implements Runnable {
    private ActiveRankingCallback callback;
    private ActiveRanking ranking;

    ActiveRankingUpdater(ActiveRankingCallback callback, ActiveRanking ranking) {
        this.callback = callback;
        this.ranking = ranking;
    }

    @Override
    public final void run() {
        ActiveUserActivity activity = this.callback.activity;
        activity.users = this.ranking.getUsers();
        activity.adapter = new ActiveUserAdapter2(activity, activity.users);
        activity.listView.setAdapter(activity.adapter);
    }
}

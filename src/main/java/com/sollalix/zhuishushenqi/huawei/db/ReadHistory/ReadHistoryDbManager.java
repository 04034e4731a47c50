package com.sollalix.zhuishushenqi.huawei.db.ReadHistory;

import com.activeandroid.query.Select;

import java.util.ArrayList;

public final class ReadHistoryDbManager {
    private static ReadHistoryDbManager instance = null;

    private ReadHistoryDbManager() {
    }

    public static synchronized ReadHistoryDbManager getInstance() {
        if (instance == null) {
            instance = new ReadHistoryDbManager();
        }
        return instance;
    }

    /**
     * Every stored entry, the one stored last first.
     */
    public static ArrayList<ReadHistoryInfo> getAllHistories() {
        return new ArrayList<>(new Select().from(ReadHistoryInfo.class).orderBy("Id DESC").<ReadHistoryInfo>execute());
    }
}

package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * An app package the user downloaded from a recommendation.
 */
@Table(name = "DownloadItem")
public class DownloadItem extends Model {
    @Column(name = "packageName", unique = true)
    private String packageName;

    public static boolean existsInDb(String packageName) {
        return new Select().from(DownloadItem.class).where("packageName = ?", packageName).executeSingle() != null;
    }
}

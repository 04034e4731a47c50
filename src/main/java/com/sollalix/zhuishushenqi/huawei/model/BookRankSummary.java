package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

/**
 * A ranking as the ranking list shows it: its id (the week's books), the ids of its month and
 * all-time rankings, title and cover; a collapsed one shows folded under "other rankings".
 */
public class BookRankSummary {
    private String _id;
    private String title;
    private String cover;
    private boolean collapse;
    private String monthRank;
    private String totalRank;

    public String get_id() {
        return this._id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getFullCover() {
        return this.cover == null ? null : ApiService.IMG_BASE_URL + this.cover;
    }

    public boolean isCollapse() {
        return this.collapse;
    }

    public String getMonthRank() {
        return this.monthRank;
    }

    public String getTotalRank() {
        return this.totalRank;
    }
}

package com.sollalix.zhuishushenqi.huawei.event;

import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;

import java.util.List;

/**
 * Comic chapters were bought for a download: each with its key.
 */
public final class CartoonBuyEvent {
    private List<BatchPayResponse.ChaptersBean> chapters;

    public CartoonBuyEvent(List<BatchPayResponse.ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    public final List<BatchPayResponse.ChaptersBean> getChapters() {
        return chapters;
    }
}

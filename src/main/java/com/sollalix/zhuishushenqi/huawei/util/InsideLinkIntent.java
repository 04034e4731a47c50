package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.exception.UnImplementException;
import com.sollalix.zhuishushenqi.huawei.model.InsideLink;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.link.InsideLinkParser;

/**
 * The screen an in-app link ("type:value", e.g. "排行榜:http://...") opens. The list pages
 * (rank, category, topic book lists, comics) are web pages: the value is the page's URL.
 */
public class InsideLinkIntent extends Intent {

    /**
     * Throws UnImplementException for a link that is not "type:value" or of a type the app does
     * not know.
     */
    public InsideLinkIntent(Context context, String link) throws UnImplementException {
        this(context, parse(link));
    }

    public InsideLinkIntent(Context context, InsideLink link) throws UnImplementException {
        super(target(context, link));
    }

    private static InsideLink parse(String link) throws UnImplementException {
        try {
            return InsideLinkParser.parse(link);
        } catch (RuntimeException e) {
            throw new UnImplementException("cannot open link " + link);
        }
    }

    private static Intent target(Context context, InsideLink link) throws UnImplementException {
        switch (link.getType()) {
            case RANK:
            case CATEGORY:
            case TOPIC_BOOK_LIST:
            case COMIC_AREA:
                String title = link.getLabel() != null ? link.getLabel() : link.getType().getName();
                return H5BaseWebViewActivity.buildIntent(context, title, link.getValue());
            default:
                throw new UnImplementException("cannot open link type " + link.getType());
        }
    }
}

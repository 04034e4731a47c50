package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.exception.UnImplementException;
import com.sollalix.zhuishushenqi.huawei.model.InsideLink;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpQuestionDetailActivity;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.PostDetailActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.ReviewActivity;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCDetailActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5ActionbarWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.link.InsideLinkParser;

/**
 * The screen an in-app link ("type:value", e.g. "排行榜:http://..." or "c-post:p001") opens. The
 * list pages (rank, category, topic book lists, comics, the book city) are web pages: the value is
 * the page's URL; the others open the book, post, review, question or book list of the value's id.
 */
public class InsideLinkIntent extends Intent {

    /**
     * Throws UnImplementException for a link that is not "type:value" or of a type the app does
     * not know.
     */
    public InsideLinkIntent(Context context, String link) throws UnImplementException {
        this(context, parse(link));
    }

    /**
     * A link of the game centre's micro games (fromGame): it opens as any other link.
     */
    public InsideLinkIntent(Context context, String link, boolean fromGame) throws UnImplementException {
        this(context, link);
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
        String title = link.getLabel() != null ? link.getLabel() : link.getType().getName();
        switch (link.getType()) {
            case RANK:
            case CATEGORY:
            case TOPIC_BOOK_LIST:
            case COMIC_AREA:
                return H5BaseWebViewActivity.buildIntent(context, title, link.getValue());
            case BOOK_CITY:
                return H5ActionbarWebViewActivity.buildIntent(context, title, link.getValue());
            case BOOK_DETAIL:
                return BookInfoActivity.buildIntent(context, link.getValue());
            case POST:
                return new Intent(context, PostDetailActivity.class).putExtra("Post_Id", link.getValue());
            case REVIEW:
                return new Intent(context, ReviewActivity.class).putExtra("extraReviewId", link.getValue());
            case BOOK_HELP:
                return new Intent(context, NewBookHelpQuestionDetailActivity.class).putExtra("questionId", link.getValue());
            case BOOK_LIST:
                return new Intent(context, UGCDetailActivity.class).putExtra("book_id", link.getValue());
            default:
                throw new UnImplementException("cannot open link type " + link.getType());
        }
    }
}

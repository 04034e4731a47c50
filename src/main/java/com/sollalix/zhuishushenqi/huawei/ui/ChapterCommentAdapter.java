/*
 * Binds chapter comment entries into rows of the chapter_comment_item layout: avatar, author name,
 * text, time and a praise counter. bindItem fills each row's views by slot index, where getViewIds
 * fixes the slots. It also attaches two listeners per row: CommentUserClickListener on the avatar
 * and CommentPraiseClickListener on the counter. Those listeners read the package-visible bookId,
 * context and activity fields, which the constructor sets once.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

public final class ChapterCommentAdapter
        extends BaseListAdapter {
    /**
     * Book id sent with each praise request that CommentPraiseClickListener builds.
     */
    String bookId;
    /**
     * Taken from the inflater; used to load the praise drawables here and in PraiseUpdateRunnable,
     * and as the toast context for logged-out praise clicks.
     */
    Context context;
    /**
     * Activity used to open user profiles and to run praise results on the UI thread.
     */
    Activity activity;

    @Override
    protected final void bindItem(int position, Object entry) {
        final ChapterCommentBean.ChapterInfo.CommentBean comment = (ChapterCommentBean.ChapterInfo.CommentBean) entry;

        CircularSmartImageView avatar = findView(0, CircularSmartImageView.class);
        // A null or empty image URL shows the default avatar directly; otherwise the URL is
        // loaded, with the same default drawable passed alongside it.
        if (TextUtils.isEmpty(comment.getProfileimageurl())) {
            avatar.setImageResource(R.drawable.avatar_default);
        } else {
            avatar.setImageUrl(comment.getProfileimageurl(), R.drawable.avatar_default);
        }
        avatar.setOnClickListener(new CommentUserClickListener(this, comment));

        // Null or empty names become an empty label rather than passing null on.
        if (TextUtils.isEmpty(comment.getScreenname())) {
            setText(1, "");
        } else {
            setText(1, comment.getScreenname());
        }

        setText(2, comment.getContent());
        // createtime must be in a form TimeUtil.toDate parses before formatTime can render it.
        setText(3, TimeUtil.formatTime(TimeUtil.toDate(comment.getCreatetime())));

        String praiseCount = com.arcsoft.hpay100.b.c.d(comment.getPraisecount());
        TextView praiseCountView = findView(4, TextView.class);
        praiseCountView.setText(praiseCount);
        Drawable drawable;
        // Icon and clickability come from login state and ispraised. Logged in and already praised
        // gives the checked icon and a disabled counter. Logged in and not praised gives the
        // normal icon and an enabled counter. Logged out gives the normal icon and leaves
        // clickable and enabled as they were.
        if (UserSession.isLoggedIn()) {
            if (comment.isIspraised()) {
                drawable = this.context.getResources().getDrawable(R.drawable.bookhelp_prise_checked);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first; without bounds the icon does not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                praiseCountView.setCompoundDrawables(drawable, null, null, null);

                praiseCountView.setClickable(false);
                praiseCountView.setEnabled(false);
            } else {
                drawable = this.context.getResources().getDrawable(R.drawable.bookhelp_prise_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                praiseCountView.setCompoundDrawables(drawable, null, null, null);

                praiseCountView.setClickable(true);
                praiseCountView.setEnabled(true);
            }
        } else {
            drawable = this.context.getResources().getDrawable(R.drawable.bookhelp_prise_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseCountView.setCompoundDrawables(drawable, null, null, null);
        }
        // The listener is attached in every case. A disabled counter delivers no clicks, and a
        // logged-out click ends in the listener's toast branch.
        praiseCountView.setOnClickListener(new CommentPraiseClickListener(this, comment, praiseCountView));
    }

    @Override
    protected final int[] getViewIds() {
        return new int[]{R.id.avatar, R.id.author_name, R.id.comment_content, R.id.time, R.id.prise_count};
    }

    public ChapterCommentAdapter(Activity activity, LayoutInflater inflater,
                                 String bookId) {
        super(inflater, R.layout.chapter_comment_item);
        this.context = inflater.getContext();
        this.bookId = bookId;
        this.activity = activity;
    }
}

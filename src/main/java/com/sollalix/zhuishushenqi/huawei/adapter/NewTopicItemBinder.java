/*
 * Fills one row of a topic-post list from a TopicPost: the author's nickname, the formatted
 * creation time, the title, a cover picked by the post's block, one of two counters picked by the
 * post's type, and a status badge picked by the post's state. Views are addressed by index, and
 * each index matches a position in the array returned by getViewIds.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;
import android.widget.ImageView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.TopicPost;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

public final class NewTopicItemBinder extends BaseListAdapter {
    public NewTopicItemBinder(LayoutInflater paramLayoutInflater)
    {
      super(paramLayoutInflater, R.layout.list_item_new_topic);
    }

    @Override
    protected final void bindData(int paramInt, Object paramObject)
    {
      // The cast assumes every item is a TopicPost; any other type throws ClassCastException, and
      // a null author throws at the next line.
      TopicPost post = (TopicPost)paramObject;
      setText(1, post.getAuthor().getNickname());
      setText(2, TimeUtil.formatTime(post.getCreated()));
      setText(3, post.getTitle());
      String str = post.getBlock();
      CoverView cover = findView(0, CoverView.class);
      // The "help" block always gets the help placeholder, even with a book attached; a remote
      // cover is loaded only for other blocks that have a book, with cover_default as its
      // fallback.
      if ("help".equals(str)) {
        cover.setImageResource(R.drawable.book_help_cover_default);
      } else if ("ramble".equals(str) || post.getBook() == null) {
        // a post of another block (girls', original...) has no book either
        cover.setImageResource(R.drawable.discuss_cover_default);
      } else {
        cover.setImageUrl(post.getBook().getFullCover(), R.drawable.cover_default);
      }
      // vote posts show the vote count, all others the comment count
      if ("vote".equals(post.getType())) {
        // Both counters are set on every bind, so neither branch relies on what an earlier bind
        // left visible.
        setHidden(4, false);
        setHidden(5, true);
        setText(4, String.valueOf(post.getVoteCount()));
      } else {
        setHidden(4, true);
        setHidden(5, false);
        setText(5, String.valueOf(post.getCommentCount()));
      }
      String state = post.getState();
      // "focus" shows badge level 0 and "hot" level 1; any other state, null included, hides the
      // badge.
      if ("focus".equals(state)) {
        setHidden(6, false);
        findView(6, ImageView.class).setImageLevel(0);
      } else if ("hot".equals(state)) {
        setHidden(6, false);
        findView(6, ImageView.class).setImageLevel(1);
      } else {
        setHidden(6, true);
      }
    }

    @Override
    protected final int[] getViewIds()
    {
      // Order matters: index 0 is the cover, 4 the vote count, 5 the comment count and 6 the
      // status badge used in bindData.
      return new int[] { R.id.new_topic_listitem_cover, R.id.new_topic_listitem_user, R.id.time, R.id.title, R.id.new_topic_listitem_vote, R.id.new_topic_listitem_comment, R.id.new_topic_listitem_label_status };
    }
  }

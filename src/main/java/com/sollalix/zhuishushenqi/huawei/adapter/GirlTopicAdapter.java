package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.GirlTopicSummary;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;

/**
 * The topics of the girls' block: the author's avatar (a tap opens the author's page), title,
 * author, time and comment count.
 */
public final class GirlTopicAdapter extends BaseListAdapter {

    public GirlTopicAdapter(LayoutInflater inflater) {
        super(inflater, R.layout.list_item_girl_topic);
    }

    @Override
    protected void bindData(int position, Object item) {
        GirlTopicSummary topic = (GirlTopicSummary) item;
        SmartImageView avatar = findView(0, SmartImageView.class);
        avatar.setImageUrl(topic.getAuthor() == null ? null : ApiService.IMG_BASE_URL + topic.getAuthor().getAvatar() + "-avatars", R.drawable.avatar_default);
        avatar.setOnClickListener(new GirlTopicClickListener(this, avatar, topic));
        setText(1, topic.getTitle());
        setText(2, topic.getAuthor() == null ? "" : topic.getAuthor().getNickname());
        setText(3, TimeUtil.formatTime(topic.getCreated()));
        setText(4, String.valueOf(topic.getCommentCount()));
    }

    @Override
    protected int[] getViewIds() {
        return new int[] {R.id.girl_topic_avatar, R.id.girl_topic_title, R.id.girl_topic_author, R.id.girl_topic_time, R.id.girl_topic_comments};
    }
}

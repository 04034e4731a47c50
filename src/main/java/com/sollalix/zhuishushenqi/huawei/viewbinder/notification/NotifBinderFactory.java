package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;

/**
 * The binder of a notification's kind; null for a kind the app does not know.
 */
public final class NotifBinderFactory {
    private NotifBinderFactory() {
    }

    public static NotifBinder create(NotificationItem item) {
        String type = item.getType();
        if (AnswerCommentBinder.LABEL.equals(type)) {
            return new AnswerCommentBinder(item);
        } else if (AnswerUpvoteBinder.LABEL.equals(type)) {
            return new AnswerUpvoteBinder(item);
        } else if (BookHelpCommentLikeBinder.LABEL.equals(type)) {
            return new BookHelpCommentLikeBinder(item);
        } else if (BookHelpCommentReplyBinder.LABEL.equals(type)) {
            return new BookHelpCommentReplyBinder(item);
        } else if (FollowQuestionAnswerBinder.LABEL.equals(type)) {
            return new FollowQuestionAnswerBinder(item);
        } else if (QuestionAnswerBinder.LABEL.equals(type)) {
            return new QuestionAnswerBinder(item);
        } else if (BookHelpBookRewardBinder.LABEL.equals(type)) {
            return new BookHelpBookRewardBinder(item);
        } else if (BookHelpUserMessageBinder.LABEL.equals(type)) {
            return new BookHelpUserMessageBinder(item);
        } else if (RetweetBinder.LABEL.equals(type)) {
            return new RetweetBinder(item);
        } else if (TweetComment.LABEL.equals(type)) {
            return new TweetComment(item);
        } else if (TweetCommentRely.LABEL.equals(type)) {
            return new TweetCommentRely(item);
        }
        return null;
    }
}

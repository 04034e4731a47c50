package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;

/**
 * The binder of a notification's kind; null for a kind the app does not know. The book-help answer
 * and comment kinds (AnswerCommentBinder and five more) come in with the answer screen they open,
 * newbookhelp.NewBookHelpAnswerDetailActivity.
 */
public final class NotifBinderFactory {
    private NotifBinderFactory() {
    }

    public static NotifBinder create(NotificationItem item) {
        String type = item.getType();
        if (BookHelpBookRewardBinder.LABEL.equals(type)) {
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

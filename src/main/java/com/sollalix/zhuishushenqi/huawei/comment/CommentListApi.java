package com.sollalix.zhuishushenqi.huawei.comment;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentParams;

public final class CommentListApi {
    private static String commentListUrl = "https://api.example/blog/bloglist?channel=appstore&apptype=1&appversion=3.8.0";

    public static void fetchCommentList(TaskListener taskListener, ChapterCommentParams chapterCommentParams) {
        String initParams = ChapterCommentParams.initParams(chapterCommentParams);
        HttpClient.getInstance().request(HttpRequestMethod.JSON, commentListUrl, initParams, ChapterCommentBean.class, new CommentListCallback(taskListener));
    }
}

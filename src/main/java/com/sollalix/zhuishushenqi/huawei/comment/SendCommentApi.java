package com.sollalix.zhuishushenqi.huawei.comment;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.SendChapterCommentParams;
import com.sollalix.zhuishushenqi.huawei.model.SendChapterCommentRespone;

public final class SendCommentApi {
    private static String sendUrl = "https://api.example/blog/blogadd?channel=appstore&apptype=21&appversion=3.8.0";

    public static void send(TaskListener taskListener, SendChapterCommentParams sendChapterCommentParams) {
        String initParams = SendChapterCommentParams.initParams(sendChapterCommentParams);
        HttpClient.getInstance().request(HttpRequestMethod.JSON, sendUrl, initParams, SendChapterCommentRespone.class, new SendCommentCallback(taskListener));
    }
}

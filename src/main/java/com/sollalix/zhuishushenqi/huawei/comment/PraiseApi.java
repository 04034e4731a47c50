package com.sollalix.zhuishushenqi.huawei.comment;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.PriseChapterCommentParams;
import com.sollalix.zhuishushenqi.huawei.model.SendChapterCommentRespone;

public final class PraiseApi {
    private static String praiseUrl = "https://api.example/blog/blogpraise?channel=appstore&apptype=1&appversion=3.8.0";

    public static void praise(TaskListener taskListener, PriseChapterCommentParams priseChapterCommentParams) {
        String initParams = PriseChapterCommentParams.initParams(priseChapterCommentParams);
        HttpClient.getInstance().request(HttpRequestMethod.JSON, praiseUrl, initParams, SendChapterCommentRespone.class, new PraiseCallback(taskListener));
    }
}

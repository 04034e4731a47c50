package com.sollalix.zhuishushenqi.huawei.model;

import com.google.gson.Gson;

/**
 * Request body of a comment sent on a chapter (blogtype 1). The field names are the JSON keys.
 */
public class SendChapterCommentParams {
    private int blogtype;
    private String bookid;
    private String userid;
    private String chapterid;
    private String content;

    public static String initParams(SendChapterCommentParams params) {
        return new Gson().toJson(params);
    }

    public void setBlogtype(int blogtype) {
        this.blogtype = blogtype;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

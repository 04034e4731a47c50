package com.sollalix.zhuishushenqi.huawei.model;

import com.google.gson.Gson;

/**
 * Request body of a like given to a chapter's comment. The field names are the JSON keys.
 */
public class PriseChapterCommentParams {
    private String chapterid;
    private int blogtype;
    private int praisetype;
    private String userid;
    private String bookid;
    private String chapterblogid;

    public static String initParams(PriseChapterCommentParams params) {
        return new Gson().toJson(params);
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public void setBlogtype(int blogtype) {
        this.blogtype = blogtype;
    }

    public void setPraisetype(int praisetype) {
        this.praisetype = praisetype;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setChapterblogid(String chapterblogid) {
        this.chapterblogid = chapterblogid;
    }
}

package com.sollalix.zhuishushenqi.huawei.model;

import com.google.gson.Gson;

/**
 * Request body of a page of a chapter's comments (ordertype 1 newest, 2 hottest; pages from 1). The field names are the JSON keys.
 */
public class ChapterCommentParams {
    private String userid;
    private int blogtype;
    private String bookid;
    private String chapterid;
    private int ordertype;
    private int pageno;
    private int pagesize;

    public static String initParams(ChapterCommentParams params) {
        return new Gson().toJson(params);
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setBlogtype(int blogtype) {
        this.blogtype = blogtype;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}

/*
 * Carries a user id, a blog id, a type and a type value, and the static initParams turns them into
 * a JSON string.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class DeleteChapterCommentParams {
    /**
     * Unset number fields serialize as 0, while an unset userid is left out of the JSON, because
     * Gson skips null fields by default.
     */
    private String userid;
    private long blogid;
    private int type;
    private int typevalue;

    /**
     * Builds a new Gson on each call and goes through NBSGsonInstrumentation.toJson. The keys are
     * userid, blogid, type and typevalue, exactly as the fields are named.
     */
    public static String initParams(DeleteChapterCommentParams commentParams) {
        Gson gson = new Gson();
        return gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, commentParams) : gson.toJson(commentParams);
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public long getBlogid() {
        return blogid;
    }

    public void setBlogid(long blogid) {
        this.blogid = blogid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypevalue() {
        return typevalue;
    }

    public void setTypevalue(int typevalue) {
        this.typevalue = typevalue;
    }
}

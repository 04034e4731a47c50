package com.ximalaya.ting.android.opensdk.model.tag;

/** Stand-in for the Ximalaya open SDK's audiobook tag. */
public class Tag {
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}

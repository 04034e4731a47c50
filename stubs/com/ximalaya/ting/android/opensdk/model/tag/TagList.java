package com.ximalaya.ting.android.opensdk.model.tag;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Ximalaya open SDK's list of audiobook tags of a category. */
public class TagList {
    private List<Tag> tagList = new ArrayList<>();

    public List<Tag> getTagList() {
        return tagList;
    }
}

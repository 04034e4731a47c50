package com.ximalaya.ting.android.opensdk.model.tag;

/** Stand-in for the Ximalaya open SDK's list of audiobook tags (the shelf only passes it on). */
public class TagList {
}

package com.ximalaya.ting.android.opensdk.model;

/** Stand-in for the Ximalaya open SDK's playable item, the base of Track. */
public class PlayableModel {
}

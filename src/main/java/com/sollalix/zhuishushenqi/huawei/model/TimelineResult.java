package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A page of tweets, newest first: a timeline, a user's tweets.
 */
public class TimelineResult extends Root {
    private static final long serialVersionUID = 1L;
    private Temp[] tweets;

    public Temp[] getTweets() {
        return this.tweets;
    }

    /**
     * An entry of a page: the tweet.
     */
    public static class Temp {
        private Tweet tweet;

        public Tweet getTweet() {
            return this.tweet;
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A post of a forum block as its list shows it.
 */
public class DiscussSummary extends TopicPost {
    private static final long serialVersionUID = 1L;
}

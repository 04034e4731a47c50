package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A post of the girls' block as its list shows it.
 */
public class GirlTopicSummary extends TopicPost {
    private static final long serialVersionUID = 1L;
}

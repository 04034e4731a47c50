package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A post of the girls' block, as its screen shows it.
 */
public class GirlTopic extends TopicPost {
    private static final long serialVersionUID = 1L;
}

package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A make-up sign to pay for: the day (the plan) and the sign-in activity.
 */
public class SignPayPlan {
    private final String planId;
    private final String activityId;

    public SignPayPlan(String planId, String activityId) {
        this.planId = planId;
        this.activityId = activityId;
    }

    public String getPlanId() {
        return this.planId;
    }

    public String getActivityId() {
        return this.activityId;
    }
}

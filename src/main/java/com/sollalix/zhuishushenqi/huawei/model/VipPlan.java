package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The plans that remove the adverts for a time, each paid with coins.
 */
public class VipPlan extends Root {
    private static final long serialVersionUID = 1L;
    private Plan[] plans;

    public Plan[] getPlans() {
        return this.plans;
    }

    public static class Plan implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private String _id;
        private String name;
        private int currency;

        public String get_id() {
            return this._id;
        }

        public String getName() {
            return this.name;
        }

        public int getCurrency() {
            return this.currency;
        }
    }
}

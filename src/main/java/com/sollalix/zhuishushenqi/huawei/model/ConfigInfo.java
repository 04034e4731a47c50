/*
 * Holds a configuration payload made of a monthly book count and a nested UpdateRewardBean with
 * app version, voucher and db version strings. It only stores and returns values, with no
 * validation.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class ConfigInfo {

    /**
     * Primitive int, so it reads as 0 when the source never sets it.
     */
    private int monthlyBookCount;
    /**
     * Null until set, because no default instance is created, so callers must null-check
     * getUpdateReward before reading its fields.
     */
    private UpdateRewardBean updateReward;

    public int getMonthlyBookCount() {
        return monthlyBookCount;
    }

    public void setMonthlyBookCount(int monthlyBookCount) {
        this.monthlyBookCount = monthlyBookCount;
    }

    public UpdateRewardBean getUpdateReward() {
        return updateReward;
    }

    public void setUpdateReward(UpdateRewardBean updateReward) {
        this.updateReward = updateReward;
    }

    /**
     * Static nested, so an instance can be created without an enclosing ConfigInfo.
     */
    public static class UpdateRewardBean {

        private String appVersion;
        private String voucher;
        private String dbVersion;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public String getDbVersion() {
            return dbVersion;
        }

        public void setDbVersion(String dbVersion) {
            this.dbVersion = dbVersion;
        }
    }
}

/*
 * Groups CategoryLevel entries into three arrays, male, female and press, plus an ok flag. Each
 * entry pairs a major name with an array of mins strings.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

public class CategoryLevelRoot implements Serializable {
    private CategoryLevel[] female;
    private CategoryLevel[] male;
    private boolean ok;
    private CategoryLevel[] press;

    /**
     * Not static, so each entry needs an enclosing CategoryLevelRoot to be created, and
     * serializing an entry also writes that enclosing object.
     */
    public class CategoryLevel implements Serializable {
        private String major;
        private String[] mins;

        public String getMajor() {
            return this.major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        /**
         * Returns the stored array, not a copy; null until set.
         */
        public String[] getMins() {
            return this.mins;
        }

        public void setMins(String[] mins) {
            this.mins = mins;
        }
    }

    public CategoryLevel[] getPress() {
        return this.press;
    }

    public void setPress(CategoryLevel[] press) {
        this.press = press;
    }

    public CategoryLevel[] getFemale() {
        return this.female;
    }

    public void setFemale(CategoryLevel[] female) {
        this.female = female;
    }

    public CategoryLevel[] getMale() {
        return this.male;
    }

    public void setMale(CategoryLevel[] male) {
        this.male = male;
    }

    public boolean isOk() {
        return this.ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}

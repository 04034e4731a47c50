/*
 * Holds category lists for male, female and press, each a Category array of name and bookCount,
 * plus an ok flag. The arrays are stored and returned without copying and stay null until set.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class CategoryRoot {
    private Category[] female;
    private Category[] male;
    private boolean ok;
    private Category[] press;

    /**
     * Static, so a Category can be created without an enclosing CategoryRoot.
     */
    public static class Category {
        /**
         * Zero when unset.
         */
        private int bookCount;
        private String name;

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBookCount() {
            return this.bookCount;
        }

        public void setBookCount(int bookCount) {
            this.bookCount = bookCount;
        }
    }

    public Category[] getPress() {
        return this.press;
    }

    public void setPress(Category[] press) {
        this.press = press;
    }

    public boolean isOk() {
        return this.ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public Category[] getMale() {
        return this.male;
    }

    public void setMale(Category[] male) {
        this.male = male;
    }

    public Category[] getFemale() {
        return this.female;
    }

    public void setFemale(Category[] female) {
        this.female = female;
    }
}

/*
 * Models a product list response: an ok flag plus a list of MonthProductsBean, each describing one
 * monthly product by id, type, price, currency, voucher, original price, description and monthly
 * value. All members are plain accessors with no checks, so the list and fields stay null or zero
 * until set.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

public class MonthProductReponse {

    private boolean ok;
    private List<MonthProductsBean> products;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Returns the held list itself, so changes made through it change this response.
     */
    public List<MonthProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<MonthProductsBean> products) {
        this.products = products;
    }

    /**
     * Static nested, so it can be created without an enclosing MonthProductReponse; unlike
     * MonthChargePlan, its _id is an int and its price a double.
     */
    public static class MonthProductsBean {

        private int _id;
        private String type;
        private double price;
        private int currency;
        private int voucher;
        private int originalPrice;
        private String des;
        private int monthly;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCurrency() {
            return currency;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public int getVoucher() {
            return voucher;
        }

        public void setVoucher(int voucher) {
            this.voucher = voucher;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public int getMonthly() {
            return monthly;
        }

        public void setMonthly(int monthly) {
            this.monthly = monthly;
        }
    }
}

package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;
import java.util.List;

/**
 * The coin packages sold through Huawei pay.
 */
public class HWChargePlan implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean ok;
    private ProductBean product;

    public boolean isOk() {
        return this.ok;
    }

    public ProductBean getProduct() {
        return this.product;
    }

    public static class ProductBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<PlanBean> plan;

        public List<PlanBean> getPlan() {
            return this.plan;
        }

        /**
         * One package: its id, price (yuan), coins and bonus vouchers; isSelect is kept on the
         * client only.
         */
        public static class PlanBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private int _id;
            private double price;
            private int currency;
            private int voucher;
            private boolean isSelect;

            public int get_id() {
                return this._id;
            }

            public double getPrice() {
                return this.price;
            }

            public int getCurrency() {
                return this.currency;
            }

            public int getVoucher() {
                return this.voucher;
            }

            public boolean isSelect() {
                return this.isSelect;
            }

            public void setSelect(boolean select) {
                this.isSelect = select;
            }
        }
    }
}

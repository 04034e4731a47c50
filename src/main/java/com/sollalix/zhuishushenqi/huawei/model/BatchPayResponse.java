/*
 * Adds the result of a batch chapter payment to TokenCode: the useVoucher, useBeanVoucher and
 * useCurrency amounts, an ok flag, and the chapters covered. Each ChaptersBean holds one chapter's
 * id, order, currency, key and VIP flag.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

public class BatchPayResponse extends TokenCode{

    /**
     * Prints only the fields declared here, not those inherited from TokenCode.
     */
    @Override
    public String toString() {
        return "BatchPayResponse{" +
                "useVoucher=" + useVoucher +
                ", useBeanVoucher=" + useBeanVoucher +
                ", useCurrency=" + useCurrency +
                ", ok=" + ok +
                ", chapters=" + chapters +
                '}';
    }

    private int useVoucher;
    private int useBeanVoucher;
    private int useCurrency;
    private boolean ok;
    /**
     * Null until set; toString prints each element through ChaptersBean's own toString.
     */
    private List<ChaptersBean> chapters;

    public int getUseVoucher() {
        return useVoucher;
    }

    public void setUseVoucher(int useVoucher) {
        this.useVoucher = useVoucher;
    }

    public int getUseBeanVoucher() {
        return useBeanVoucher;
    }

    public void setUseBeanVoucher(int useBeanVoucher) {
        this.useBeanVoucher = useBeanVoucher;
    }

    public int getUseCurrency() {
        return useCurrency;
    }

    public void setUseCurrency(int useCurrency) {
        this.useCurrency = useCurrency;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    /**
     * A static nested class, so an instance needs no enclosing BatchPayResponse, unlike the inner
     * classes of BindLoginEntry.
     */
    public static class ChaptersBean {
        @Override
        public String toString() {
            return "ChaptersBean{" +
                    "_id='" + _id + '\'' +
                    ", order=" + order +
                    ", currency=" + currency +
                    ", key='" + key + '\'' +
                    ", isVip=" + isVip +
                    '}';
        }

        private String _id;
        private int order;
        private int currency;
        private String key;
        private boolean isVip;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getCurrency() {
            return currency;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * The field is itself named isVip, so the boolean getter pattern gives isIsVip.
         */
        public boolean isIsVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }
    }
}

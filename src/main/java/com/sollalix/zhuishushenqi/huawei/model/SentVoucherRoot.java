/*
 * Holds an ok flag and one SendVoucherActivity describing a voucher activity. The activity keeps
 * its start and end times and minimum version as raw strings, its remaining time as a count of
 * seconds, and integer currency and __v values. Nothing here parses, validates or compares these
 * values; the class only carries them between its accessors.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class SentVoucherRoot {

    private boolean ok;
    private SendVoucherActivity activity;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public SendVoucherActivity getActivity() {
        return activity;
    }

    public void setActivity(SendVoucherActivity activity) {
        this.activity = activity;
    }

    /**
     * Static nested, so it can be created without an enclosing SentVoucherRoot.
     */
    public static class SendVoucherActivity {

        private int __v;
        private String _id;
        private int currency;
        private String channel;
        /**
         * end and start are Strings, so no date parsing or range check happens in this class.
         */
        private String end;
        /**
         * Kept as text; this class never parses or compares it.
         */
        private String minVersion;
        private String start;
        private String userTypeLimit;
        /**
         * A long count of seconds; converting to milliseconds means multiplying by 1000, for
         * example 60 becomes 60000.
         */
        private long expiredInSecond;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getCurrency() {
            return currency;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public void setMinVersion(String minVersion) {
            this.minVersion = minVersion;
        }

        public int get__v() {
            return __v;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public String getUserTypeLimit() {
            return userTypeLimit;
        }

        public void setUserTypeLimit(String userTypeLimit) {
            this.userTypeLimit = userTypeLimit;
        }

        public long getExpiredInSecond() {
            return expiredInSecond;
        }

        public void setExpiredInSecond(long expiredInSecond) {
            this.expiredInSecond = expiredInSecond;
        }
    }
}

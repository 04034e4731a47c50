/*
 * Holds an ok flag and a Bind, which keeps one BindChild, each holding just a name, for each of
 * QQ, Weixin, SinaWeibo, Xiaomi and Mobile. Nothing here sets defaults, so any of them may be
 * null.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class BindLoginEntry {

    private boolean ok;
    private Bind bind;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public Bind getBind() {
        return bind;
    }

    public void setBind(Bind bind) {
        this.bind = bind;
    }

    /**
     * An inner class, not a static one, so creating a Bind with new needs an enclosing
     * BindLoginEntry instance; BindChild below is the same.
     */
    public class Bind{
        /**
         * The field names start with capitals and stay as written; the setters take lower-case
         * parameters but assign these same fields.
         */
        private BindChild QQ;
        private BindChild Weixin;
        private BindChild SinaWeibo;
        private BindChild Xiaomi;
        private BindChild Mobile;

        public BindChild getQQ() {
            return QQ;
        }

        public void setQQ(BindChild QQ) {
            this.QQ = QQ;
        }

        public BindChild getWeixin() {
            return Weixin;
        }

        public void setWeixin(BindChild weixin) {
            Weixin = weixin;
        }

        public BindChild getSinaWeibo() {
            return SinaWeibo;
        }

        public void setSinaWeibo(BindChild sinaWeibo) {
            SinaWeibo = sinaWeibo;
        }

        public BindChild getXiaomi() {
            return Xiaomi;
        }

        public void setXiaomi(BindChild xiaomi) {
            Xiaomi = xiaomi;
        }

        public BindChild getMobile() {
            return Mobile;
        }

        public void setMobile(BindChild mobile) {
            Mobile = mobile;
        }
    }



    public class BindChild{
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}

package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * Online parameter "adtxt_filter": advert phrases removed from chapter text, as regex start/end
 * pairs and as plain strings.
 */
public class FilterOfAdText {
    private List<Reg> reg;
    private List<String> str;

    public List<Reg> getReg() {
        return this.reg;
    }

    public List<String> getStr() {
        return this.str;
    }

    public static class Reg {
        public String start;
        public String end;
    }
}

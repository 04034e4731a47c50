package com.sollalix.zhuishushenqi.huawei.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The rankings of the male and female sections; each splits into its main rankings and the
 * collapsed ones.
 */
public class BookRankRoot extends Root {
    private List<BookRankSummary> male = new ArrayList<BookRankSummary>();
    private List<BookRankSummary> female = new ArrayList<BookRankSummary>();

    public List<BookRankSummary> getMale() {
        return this.male;
    }

    public List<BookRankSummary> getFemale() {
        return this.female;
    }

    public List<BookRankSummary> getMainMaleList() {
        return part(this.male, false);
    }

    public List<BookRankSummary> getSubMaleList() {
        return part(this.male, true);
    }

    public List<BookRankSummary> getMainFemaleList() {
        return part(this.female, false);
    }

    public List<BookRankSummary> getSubFemaleList() {
        return part(this.female, true);
    }

    private static List<BookRankSummary> part(List<BookRankSummary> rankings, boolean collapsed) {
        List<BookRankSummary> part = new ArrayList<BookRankSummary>();
        for (BookRankSummary ranking : rankings) {
            if (ranking.isCollapse() == collapsed) {
                part.add(ranking);
            }
        }
        return part;
    }
}

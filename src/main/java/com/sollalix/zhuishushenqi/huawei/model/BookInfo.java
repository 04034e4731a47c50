/*
 * Extends BookSummary with the detail fields of a single book: intros, serial state, counts,
 * pricing flags, a discount and a rating. Each getter returns its field as set, and unset fields
 * keep their defaults, except serializeWordCount, which starts at -1. toString prints a fixed
 * subset of this class's own fields and none inherited from BookSummary.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class BookInfo extends BookSummary {
    /**
     * Used only by Java serialization, where a changed value makes streams written with the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = -8685880187278615441L;
    private boolean _gg;
    private boolean _le;
    private boolean _ss;
    private boolean advertRead;
    private boolean allowBeanVoucher;
    private boolean allowMonthly;
    private boolean allowVoucher;
    private int chaptersCount;
    /**
     * Null unless set; callers must check it before reading its parts.
     */
    private Discount discount;
    private boolean hasCp;
    private boolean isSerial;
    private String longIntro;
    private int postCount;
    /**
     * Null unless set, like discount.
     */
    private RatingBean rating;
    /**
     * Starts at -1 rather than 0, so a value never set can be told apart from a count of zero.
     */
    private int serializeWordCount = -1;
    private int sizetype;
    /** "picture" for a comic. */
    private String contentType;

    public boolean isAllowBeanVoucher() {
        return this.allowBeanVoucher;
    }

    public boolean isAdvertRead() {
        return this.advertRead;
    }

    public void setAdvertRead(boolean advertRead) {
        this.advertRead = advertRead;
    }

    /**
     * Prints eleven fields; discount, rating, sizetype, contentType, advertRead and _gg are left
     * out, as are inherited fields. On a fresh object the string shows longIntro='null' and
     * serializeWordCount=-1, because a null String concatenates as null.
     */
    public String toString() {
        return "BookInfo{longIntro='" + this.longIntro + '\'' + ", isSerial=" + this.isSerial + ", serializeWordCount=" + this.serializeWordCount + ", postCount=" + this.postCount + ", chaptersCount=" + this.chaptersCount + ", hasCp=" + this.hasCp + ", allowMonthly=" + this.allowMonthly + ", _le=" + this._le + ", _ss=" + this._ss + ", allowVoucher=" + this.allowVoucher + ", allowBeanVoucher=" + this.allowBeanVoucher + '}';
    }

    public Discount getDiscount() {
        return this.discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public void setAllowBeanVoucher(boolean allowBeanVoucher) {
        this.allowBeanVoucher = allowBeanVoucher;
    }

    public boolean isAllowVoucher() {
        return this.allowVoucher;
    }

    public void setAllowVoucher(boolean allowVoucher) {
        this.allowVoucher = allowVoucher;
    }

    public boolean isAllowMonthly() {
        return this.allowMonthly;
    }

    public void setAllowMonthly(boolean allowMonthly) {
        this.allowMonthly = allowMonthly;
    }

    public boolean is_ss() {
        return this._ss;
    }

    public void set_ss(boolean value) {
        this._ss = value;
    }

    public boolean is_le() {
        return this._le;
    }

    public void set_le(boolean value) {
        this._le = value;
    }

    public boolean is_gg() {
        return this._gg;
    }

    public void set_gg(boolean value) {
        this._gg = value;
    }

    public String getLongIntro() {
        return this.longIntro;
    }

    public void setLongIntro(String longIntro) {
        this.longIntro = longIntro;
    }

    /**
     * Named getIsSerial rather than isSerial; returns false until setIsSerial is called.
     */
    public boolean getIsSerial() {
        return this.isSerial;
    }

    public void setIsSerial(boolean isSerial) {
        this.isSerial = isSerial;
    }

    public int getSerializeWordCount() {
        return this.serializeWordCount;
    }

    public void setSerializeWordCount(int serializeWordCount) {
        this.serializeWordCount = serializeWordCount;
    }

    public int getPostCount() {
        return this.postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getChaptersCount() {
        return this.chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public boolean isHasCp() {
        return this.hasCp;
    }

    public void setHasCp(boolean hasCp) {
        this.hasCp = hasCp;
    }

    public int getSizetype() {
        return this.sizetype;
    }

    public void setSizetype(int sizetype) {
        this.sizetype = sizetype;
    }

    public RatingBean getRating() {
        return this.rating;
    }

    public void setRating(RatingBean rating) {
        this.rating = rating;
    }

    /**
     * There is no setter in this class, so the value stays null unless the field is assigned some
     * other way.
     */
    public String getContentType() {
        return this.contentType;
    }
}

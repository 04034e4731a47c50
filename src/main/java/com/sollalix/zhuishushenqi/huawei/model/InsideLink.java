/*
 * Pairs a fixed link type and value with a label that can be changed after construction.
 */
package com.sollalix.zhuishushenqi.huawei.model;

/**
 * 站内链接
 */
public class InsideLink {
    private final InsideLinkType mType;// 该链接类型
    private final String mValue;// 该链接的值
    private String mLabel;//链接上的文本
    /**
     * Delegates with a null label, so getLabel returns null until setLabel is called.
     */
    public InsideLink(InsideLinkType type, String value) {
        this(type, value, null);
    }

    public InsideLink(InsideLinkType type, String value, String label) {
        mType = type;
        mValue = value;
        // Goes through setLabel, so any logic added to that setter also runs at construction.
        setLabel(label);
    }



    public InsideLinkType getType() {
        return mType;
    }
    public String getValue() {
        return mValue;
    }
    public String getLabel(){
        return mLabel;
    }
    public void setLabel(String label){
        mLabel = label;
    }
}

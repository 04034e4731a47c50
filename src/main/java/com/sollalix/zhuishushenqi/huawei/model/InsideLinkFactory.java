/*
 * Passes the type string to InsideLinkType.build, then wraps the result with the value, and
 * optionally a label, in a new InsideLink.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class InsideLinkFactory {
    /**
     * Without a label argument, the created link's label stays null.
     */
    public static InsideLink create(String type, String value) {
        InsideLinkType linkType = InsideLinkType.build(type);
        return new InsideLink(linkType, value);
    }

    public static InsideLink create(String type, String value, String label) {
        InsideLinkType linkType = InsideLinkType.build(type);
        return new InsideLink(linkType, value, label);
    }

}

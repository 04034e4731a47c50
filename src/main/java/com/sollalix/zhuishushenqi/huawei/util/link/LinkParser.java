package com.sollalix.zhuishushenqi.huawei.util.link;

import com.sollalix.zhuishushenqi.huawei.model.InsideLink;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an in-app link as a text writes it, [[TYPE:VALUE|LABEL]]: the link "type:value" as
 * InsideLinkParser reads it, shown as its label.
 */
public final class LinkParser {
    /** A link in a text; group 1 is the link, group 2 its label. */
    public static final String LINK = "\\[\\[(.+?)\\|(.+?)\\]\\]";

    /**
     * Throws as InsideLinkParser does for a link of no type the app knows.
     */
    public static InsideLink parse(String text) {
        Matcher m = Pattern.compile(LINK).matcher(text);
        if (!m.matches()) {
            throw new IllegalStateException("Not a link: " + text);
        }
        InsideLink link = InsideLinkParser.parse(m.group(1));
        link.setLabel(m.group(2));
        return link;
    }
}

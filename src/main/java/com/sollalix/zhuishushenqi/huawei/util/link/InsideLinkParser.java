/*
 * Turns an internal link of the form type:value into an InsideLink through InsideLinkFactory. If
 * the text has no colon with at least one character on each side, it throws IllegalStateException.
 */
package com.sollalix.zhuishushenqi.huawei.util.link;

import com.sollalix.zhuishushenqi.huawei.model.InsideLink;
import com.sollalix.zhuishushenqi.huawei.model.InsideLinkFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InsideLinkParser {

	// Splits "type:value" at the first colon.
	public static InsideLink parse(String link) {
		// The lazy first group stops at the first colon: "book:a:b" yields type "book" and value
		// "a:b".
		Pattern p = Pattern.compile("(.+?):(.+)");
		Matcher m = p.matcher(link);
		if (m.find() && m.groupCount() == 2) {
			return InsideLinkFactory.create(m.group(1), m.group(2));
		}
	  throw new IllegalStateException("Type not found exception");
	}

}

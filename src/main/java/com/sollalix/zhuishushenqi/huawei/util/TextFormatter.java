/*
 * Cleans chapter text for display. formatContent runs trimLines, then a fixed order of regex
 * passes for line breaks and full-width indentation, then removes ad phrases. A null input comes
 * back as null; the other public methods are standalone converters.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.text.Html;

import com.sollalix.zhuishushenqi.huawei.model.FilterOfAdText;

/**
 * 文本格式化
 */
public final class TextFormatter {
    /**
     * Placed between each start and end marker. Since neither . nor \S matches a newline, one ad
     * match stays on a single line and greedily reaches that line's last end marker.
     */
    private static String pattern = "(.)*(\\S)+";

    /**
     * 格式化章节阅读正文内容
     */
    public static String formatContent(final String input) {
        // 排除连续的2个以上的换行符
        String output = trimLines(input);
        if (output != null) {
            // 将\r空白符换成\n
            output = output.replaceAll("\r[\\s]+", "\n");
        }

        if (output != null) {
            // 去掉行首空格或tab
            output = output.replaceAll("(?m)^[ 　\t]+", "");
        }

        if (output != null) {
            // 添加2个全角空格作为文本缩进
            output = output.replaceAll("(?m)^", "　　");
        }

        if (output != null) {
            // 将曾经出现过的&nbsp和&quot转回来
            output = output.replaceAll("&nbsp", "　").replaceAll("&quot", "\"");
        }

        if (output != null) {
            // 还原本来出现的连续3个以上的全角空格为2个，例如：""{全角}{全角}{全角}""会转为"{全角}{全角}"
            output = output.replaceAll("^　{3,}", "　　").replaceAll("\n　{3,}", "\n　　");
        }

        // 如果结尾不是换行符，则添加换行符
        if (output != null && output.length() != 0) {
            // The length check keeps charAt from reading index -1 on empty text.
            final char lastChar = output.charAt(output.length() - 1);

            if (lastChar != '\n') {
                output += "\n";
            }
        }

        // 过滤广告语
        return removeAdPhrases(output);
    }

    public static String trimLines(String input) {
        String output = input;

        // Whitespace after a newline, including further newlines, collapses, so "a\n\n  b" becomes
        // "a\nb".
        if (output != null) {
            // 排除连续的2个以上的换行符
            output = output.replaceAll("\\n[\\s]+", "\n").trim();
        }

        return output;
    }

    /**
     * 将匹配正则的内容替换为换行符
     */
    public static String replaceWithNewline(String input, final String regex) {
        final String temp = input;

        if (temp != null) {
            input = temp.replaceAll(regex, "\n");
        }

        return input;
    }

    /**
     * 去掉&lt;p&gt;标签，并将&lt;/p&gt;替换为换行符
     */
    public static String removeParagraphTags(String input) {
        final String temp = input;

        if (temp != null) {
            input = temp.replaceAll("<p>", "").replaceAll("</p>", "\n");
        }

        return input;
    }

    /**
     * Html格式转为纯文本格式
     */
    public static String htmlToText(String input) {
        final String temp = input;

        // Only text containing a closing tag is parsed. Newlines become <br> so that line breaks
        // survive HTML whitespace collapsing.
        if (temp != null && temp.contains("</")) {
            input = Html.fromHtml(temp.replace("\n", "<br>")).toString();
        }

        return input;
    }

    /**
     * 过滤广告语
     */
    private static String removeAdPhrases(final String input) {

        String content = input;
        // Any exception, such as a null filter, is printed, and the text is returned with the
        // removals done so far.
        try {

            FilterOfAdText filter = AnalyticsTracker.getAdTextFilter();
            int paramCount = filter.getReg().size();
            for (int i = 0; i < paramCount; i++) {
                // The start and end values are inserted as regex fragments, not literal text.
                content = content.replaceAll(
                        filter.getReg().get(i).start + pattern + filter.getReg().get(i).end, "");
            }

            paramCount = filter.getStr().size();
            for (int i = 0; i < paramCount; i++) {
                content = content.replace(filter.getStr().get(i), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

}

/*
 * Turns inline link markup in rich text into clickable spans. parse() finds each LinkParser.LINK
 * match in the raw text and records its parsed link and offsets. It then strips each match down to
 * its second capture group and shifts the recorded offsets to fit the shorter text. Next it sets
 * one InsideLinkSpan per range and finally hands on to the superclass's own parsing. The shift
 * must happen before spans are set, because spans are applied to the stripped text.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.text.SpannableString;

import com.sollalix.zhuishushenqi.huawei.model.InsideLink;
import com.sollalix.zhuishushenqi.huawei.span.InsideLinkSpan;
import com.sollalix.zhuishushenqi.huawei.util.link.LinkParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InsideLinkFormatter extends RichTextSpanner
{
    private LinkParser linkParser;

    public InsideLinkFormatter(Context paramContext, String paramString, boolean paramBoolean)
    {
        super(paramContext, paramString, paramBoolean);
    }

    private void applyBookTagSpans(List<LinkRange> paramList)
    {
        Iterator iterator = paramList.iterator();
        int j = 0;
        // Shift each range by the markup characters removed before and inside it
        while (iterator.hasNext())
        {
            LinkRange range = (LinkRange)iterator.next();
            // k is how many characters this match loses: its full length minus its label length,
            // while j sums the losses of earlier matches. Example: ranges [5,20) and [30,40) with
            // labels of length 4 and 2 give k=11, then 8, so they become [5,9) and [19,21).
            int k = range.getEnd() - range.getStart() - range.getLink().getLabel().length();
            range.setStart(range.getStart() - j);
            j += k;
            range.setEnd(range.getEnd() - j);
        }
        // Every match is replaced by its second group, so the offsets adjusted above now index
        // into this new string.
        String str = this.text.toString().replaceAll(LinkParser.LINK, "$2");
        this.text = new SpannableString(str);
    }

    private void applyLinkSpans(List<LinkRange> paramList)
    {
        Iterator iterator = paramList.iterator();
        while (iterator.hasNext())
        {
            LinkRange range = (LinkRange)iterator.next();
            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text typed at a link's start joins the
            // span but text typed at its end does not.
            this.text.setSpan(new InsideLinkSpan(this.context, range.getLink()), range.getStart(), range.getEnd(), 17);
        }
    }

    protected final void parse()
    {
        this.linkParser = new LinkParser();
        ArrayList ranges = new ArrayList();
        String str = this.text.toString();
        Matcher matcher = Pattern.compile(LinkParser.LINK).matcher(str);
        while (matcher.find())
        {
            LinkRange range = new LinkRange();
            range.setLink(LinkParser.parse(matcher.group(0)));
            range.setStart(matcher.start(0));
            range.setEnd(matcher.end(0));
            ranges.add(range);
        }
        applyBookTagSpans(ranges);
        if (ranges.size() > 0)
            applyLinkSpans(ranges);
        // The superclass parses last, working on stripped text that already carries the link
        // spans.
        super.parse();
    }

    /**
     * One match, holding its parsed link and its offsets: raw-text positions at first,
     * stripped-text positions after applyBookTagSpans.
     */
    final class LinkRange
    {
        private InsideLink link;
        private int start;
        private int end;

        private LinkRange()
        {
        }

        public final InsideLink getLink()
        {
            return this.link;
        }

        public final void setLink(InsideLink paramInsideLink)
        {
            this.link = paramInsideLink;
        }

        public final int getStart()
        {
            return this.start;
        }

        public final void setStart(int paramInt)
        {
            this.start = paramInt;
        }

        public final int getEnd()
        {
            return this.end;
        }

        public final void setEnd(int paramInt)
        {
            this.end = paramInt;
        }
    }
}

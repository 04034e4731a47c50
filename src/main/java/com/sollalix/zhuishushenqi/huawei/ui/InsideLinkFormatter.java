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
        Iterator localIterator = paramList.iterator();
        int j = 0;
        // Shift each range by the markup characters removed before and inside it
        while (localIterator.hasNext())
        {
            LinkRange localLinkRange = (LinkRange)localIterator.next();
            int k = localLinkRange.getEnd() - localLinkRange.getStart() - localLinkRange.getLink().getLabel().length();
            localLinkRange.setStart(localLinkRange.getStart() - j);
            j += k;
            localLinkRange.setEnd(localLinkRange.getEnd() - j);
        }
        String str = this.text.toString().replaceAll(LinkParser.LINK, "$2");
        this.text = new SpannableString(str);
    }

    private void applyLinkSpans(List<LinkRange> paramList)
    {
        Iterator localIterator = paramList.iterator();
        while (localIterator.hasNext())
        {
            LinkRange localLinkRange = (LinkRange)localIterator.next();
            this.text.setSpan(new InsideLinkSpan(this.context, localLinkRange.getLink()), localLinkRange.getStart(), localLinkRange.getEnd(), 17);
        }
    }

    protected final void parse()
    {
        this.linkParser = new LinkParser();
        ArrayList localArrayList = new ArrayList();
        String str = this.text.toString();
        Matcher localMatcher = Pattern.compile(LinkParser.LINK).matcher(str);
        while (localMatcher.find())
        {
            LinkRange localLinkRange = new LinkRange();
            localLinkRange.setLink(LinkParser.parse(localMatcher.group(0)));
            localLinkRange.setStart(localMatcher.start(0));
            localLinkRange.setEnd(localMatcher.end(0));
            localArrayList.add(localLinkRange);
        }
        applyBookTagSpans(localArrayList);
        if (localArrayList.size() > 0)
            applyLinkSpans(localArrayList);
        super.parse();
    }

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

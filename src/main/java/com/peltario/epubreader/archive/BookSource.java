package com.peltario.epubreader.archive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jedi.option.None;
import jedi.option.Option;
import jedi.option.Some;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.SpineReference;
import nl.siegmann.epublib.util.StringUtil;

/**
 * A loaded book's text resources in spine order, the one being read and where in it, and the
 * page offsets of each once they are counted. Hrefs are relative to the package document, as
 * epublib keeps them.
 */
public final class BookSource implements Iterable<BookSource.ChapterRef> {

    /** One spine item. */
    public static final class ChapterRef {
        private final Resource resource;

        ChapterRef(Resource resource) {
            this.resource = resource;
        }

        public Resource getResource() {
            return this.resource;
        }
    }

    private final List<ChapterRef> chapters = new ArrayList<ChapterRef>();
    private int index;
    private int position;
    private List<List<Integer>> chapterOffsets = new ArrayList<List<Integer>>();

    public BookSource(Book book) {
        for (SpineReference reference : book.getSpine().getSpineReferences()) {
            if (reference.getResource() != null) {
                this.chapters.add(new ChapterRef(reference.getResource()));
            }
        }
    }

    @Override
    public Iterator<ChapterRef> iterator() {
        return this.chapters.iterator();
    }

    /** The spine item to read; one outside the spine is taken as the nearest end. */
    public void setLayoutMode(int index) {
        this.index = Math.max(0, Math.min(index, this.chapters.size() - 1));
    }

    /** The spine item being read. */
    public int getCurrentPage() {
        return this.index;
    }

    public int getChapterCount() {
        return this.chapters.size();
    }

    public Option<Resource> getCurrentResource() {
        return this.index < this.chapters.size() ? new Some<Resource>(this.chapters.get(this.index).getResource()) : new None<Resource>();
    }

    public Option<String> getCurrentHref() {
        return this.index < this.chapters.size() ? new Some<String>(this.chapters.get(this.index).getResource().getHref()) : new None<String>();
    }

    public List<Resource> getResources() {
        List<Resource> resources = new ArrayList<Resource>();
        for (ChapterRef chapter : this.chapters) {
            resources.add(chapter.getResource());
        }
        return resources;
    }

    /**
     * A link of the current resource's text as an href of the book, without its anchor: "b.html#x"
     * read in "text/a.html" is "text/b.html". An absolute URL stays as it is.
     */
    public String resolveHref(String href) {
        if (href.contains(":")) {
            return href;
        }
        String path = StringUtil.substringBefore(href, '#');
        String current = getCurrentHref().getOrElse("");
        if (path.isEmpty()) {
            return current;
        }
        String folder = current.contains("/") ? current.substring(0, current.lastIndexOf('/') + 1) : "";
        return StringUtil.collapsePathDots(path.startsWith("/") ? path.substring(1) : folder + path);
    }

    /** Reads the spine item of the href from its start; false when the spine has none. */
    public boolean navigateTo(String href) {
        for (int i = 0; i < this.chapters.size(); i++) {
            if (this.chapters.get(i).getResource().getHref().equals(href)) {
                this.index = i;
                this.position = 0;
                return true;
            }
        }
        return false;
    }

    /** The renderer's character offset in the spine item being read. */
    public void setPosition(int position) {
        this.position = position;
    }

    /** Each spine item's page offsets, in spine order. */
    public void setChapterOffsets(List<List<Integer>> chapterOffsets) {
        this.chapterOffsets = chapterOffsets;
    }

    /** The page read among all the book's pages, from 0; the pages of an item are counted once known. */
    public int getPageIndex() {
        int page = 0;
        for (int i = 0; i < this.index && i < this.chapterOffsets.size(); i++) {
            page += this.chapterOffsets.get(i).size();
        }
        if (this.index < this.chapterOffsets.size()) {
            List<Integer> offsets = this.chapterOffsets.get(this.index);
            for (int i = 1; i < offsets.size() && offsets.get(i) <= this.position; i++) {
                page++;
            }
        }
        return page;
    }

    public int getPageCount() {
        int count = 0;
        for (List<Integer> offsets : this.chapterOffsets) {
            count += offsets.size();
        }
        return count;
    }

    /** Pictures keep their size unless they are larger than the page. */
    public boolean fitImagesToPage() {
        return false;
    }
}

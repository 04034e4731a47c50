package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The kinds of in-app link ("type:value"); the name is the type part as links spell it: the
 * discover tab's pages (the value is the page's URL), and the targets that the server's documents
 * and pages name (the value is the book's, post's, review's, question's or book list's id).
 */
public enum InsideLinkType {
    RANK("排行榜"),
    CATEGORY("分类"),
    TOPIC_BOOK_LIST("主题书单"),
    COMIC_AREA("漫画专区"),
    BOOK_CITY("书城"),
    BOOK_DETAIL("c-bookdetail"),
    POST("c-post"),
    REVIEW("c-review"),
    BOOK_HELP("c-help"),
    BOOK_LIST("c-booklist");

    private final String name;

    InsideLinkType(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Throws IllegalArgumentException for a type the app cannot open itself.
     */
    public static InsideLinkType build(String name) {
        for (InsideLinkType type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown link type: " + name);
    }
}

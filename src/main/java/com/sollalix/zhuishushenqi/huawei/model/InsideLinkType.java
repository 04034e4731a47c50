package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The kinds of in-app link ("type:value"); the name is the type part as links spell it.
 */
public enum InsideLinkType {
    RANK("排行榜"),
    CATEGORY("分类"),
    TOPIC_BOOK_LIST("主题书单"),
    COMIC_AREA("漫画专区");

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

/*
 * Holds hot words both as a plain string array and as Word objects. hotWords has only a setter, so
 * it cannot be read back through this class.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class HotKeywordResult {

    private String[] hotWords;
    private Word[] newHotWords;

    public void setHotWords(String[] hotWords) {
        this.hotWords = hotWords;
    }

    public Word[] getNewHotWords() {
        return newHotWords;
    }

    public void setNewHotWords(Word[] newHotWords) {
        this.newHotWords = newHotWords;
    }

    /**
     * A non-static inner class, so creating a Word needs an enclosing HotKeywordResult. Its
     * accessors rename the fields: getBookId returns book and getBookName returns word.
     */
    public class Word {
        private String book;
        private String word;

        public String getBookId() {
            return book;
        }

        public void setBookId(String book) {
            this.book = book;
        }

        public String getBookName() {
            return word;
        }

        public void setBookName(String word) {
            this.word = word;
        }
    }

}

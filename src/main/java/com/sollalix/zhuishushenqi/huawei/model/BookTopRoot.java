/*
 * Extends Root with one Favorite made of three strings, bookID, tocID and checksum. The favorite
 * field has package access and no setter, so it stays null unless it is assigned from this package
 * or by some other means; getFavorite returns it unchecked.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class BookTopRoot extends Root {
    Favorite favorite;

    public static class Favorite {
        private String bookID;
        private String checksum;
        private String tocID;

        public void setTocID(String tocID) {
            this.tocID = tocID;
        }

        public void setChecksum(String checksum) {
            this.checksum = checksum;
        }

        public void setBookID(String bookID) {
            this.bookID = bookID;
        }

        public String getTocID() {
            return this.tocID;
        }

        public String getChecksum() {
            return this.checksum;
        }

        public String getBookID() {
            return this.bookID;
        }
    }

    public Favorite getFavorite() {
        return this.favorite;
    }
}

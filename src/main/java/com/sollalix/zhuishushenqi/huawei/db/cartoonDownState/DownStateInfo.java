/*
 * Maps one row of the DownStateInfo table through ActiveAndroid, pairing a book id with JSON text
 * of that book's chapter download state.
 */
package com.sollalix.zhuishushenqi.huawei.db.cartoonDownState;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DownStateInfo")
public class DownStateInfo extends Model {
    /**
     * DownStateManager reads these column names as literal strings, so renaming one breaks its
     * queries.
     */
    @Column(name = "bookId")
    private String bookId;
    @Column(name = "jsonModel")
    private String jsonModel;

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getJsonModel() {
        return this.jsonModel;
    }

    public void setJsonModel(String jsonModel) {
        this.jsonModel = jsonModel;
    }
}

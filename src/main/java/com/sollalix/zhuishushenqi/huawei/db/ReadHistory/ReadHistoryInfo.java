package com.sollalix.zhuishushenqi.huawei.db.ReadHistory;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One book in the reading history: what it is and the chapter and date it was last read at.
 */
@Table(name = "ReadHistoryInfo")
public class ReadHistoryInfo extends Model {
    @Column(name = "Book_Id")
    private String Book_Id;
    @Column(name = "Book_Name")
    private String Book_Name;
    @Column(name = "Book_Cover_Url")
    private String Book_Cover_Url;
    @Column(name = "Author_Name")
    private String Author_Name;
    @Column(name = "Last_ChapterTitle")
    private String Last_ChapterTitle;
    @Column(name = "Last_Date")
    private String Last_Date;

    public ReadHistoryInfo() {
    }

    public ReadHistoryInfo(String bookId, String bookName, String coverUrl, String authorName, String lastChapterTitle, String lastDate) {
        this.Book_Id = bookId;
        this.Book_Name = bookName;
        this.Book_Cover_Url = coverUrl;
        this.Author_Name = authorName;
        this.Last_ChapterTitle = lastChapterTitle;
        this.Last_Date = lastDate;
    }

    public String getBook_Id() {
        return this.Book_Id;
    }

    public String getBook_Name() {
        return this.Book_Name;
    }

    public String getBook_Cover_Url() {
        return this.Book_Cover_Url;
    }

    public String getAuthor_Name() {
        return this.Author_Name;
    }

    public String getLast_ChapterTitle() {
        return this.Last_ChapterTitle;
    }

    public String getLast_Date() {
        return this.Last_Date;
    }
}

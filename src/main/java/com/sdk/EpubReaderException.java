/*
 * A checked exception that carries the Book2 involved, an int code (the EXCEPTION_CODE_*
 * constants) and a message. EpubReaderManager.notifyStatus builds one for each Fail it reports and
 * hands it to the ReaderListener. getMessage returns the stored message, because super() gives
 * Exception none, so setExceptionMessage changes what callers read.
 */
package com.sdk;

import com.sdk.EpubReaderManager.Book2;

/**
 * 阅读器异常
 *
 */
public class EpubReaderException extends Exception {

    /**
     * 书本文件不存在
     */
    public static final int EXCEPTION_CODE_FILE_NOT_EXIST = 0x01;

    /**
     * 没有阅读模式设置
     */
    public static final int EXCEPTION_CODE_MODEL_NOT_NONE = 0x02;

    /**
     * 阅读插件异常
     */
    public static final int EXCEPTION_CODE_READ_PLUGIN = 0x03;

    /**
     * 其它异常
     */
    public static final int EXCEPTION_CODE_OTHERS = 0x04;

    /**
     * 所错误的分类文件
     *
     */
    private Book2 categoryFile;

    /**
     * 错误码
     */
    private int exceptionCode;

    /**
     * 异常信息
     */
    private String exceptionMessage;

    public EpubReaderException(Book2 categoryFile,
                               String exceptionMessage, int exceptionCode) {
        super();
        this.exceptionMessage = exceptionMessage;
        this.exceptionCode = exceptionCode;
        this.categoryFile = categoryFile;
    }



    public Book2 getCategoryFile() {
        return categoryFile;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }

    @Override
    public String getMessage() {
        return exceptionMessage;
    }



    /**
     * The setters allow re-tagging after construction; no setter or constructor checks that the
     * code is one of the constants.
     */
    public void setCategoryFile(Book2 categoryFile) {
        this.categoryFile = categoryFile;
    }

    public void setExceptionCode(int exceptionCode) {
        this.exceptionCode = exceptionCode;
    }



    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }
}

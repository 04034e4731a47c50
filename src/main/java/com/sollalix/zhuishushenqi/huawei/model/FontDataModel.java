/*
 * Mutable record for one font entry. It holds a file name and extension, a download address, an
 * int state, an int progress, an int image value, and display strings for size and status. The
 * full constructor fills every field at once. The empty constructor leaves all fields at Java
 * defaults so they can be filled one setter at a time.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class FontDataModel {
    private String fileName;
    /**
     * Neither state nor the progress field has a range check, so any int passes through unchanged.
     */
    private int state;
    private String downUrl;
    private int draweImage;
    private String size;
    private String showState;
    private String fileNameExt;


    /**
     * Each argument maps straight onto the field of the same name. progress comes last even though
     * its field is declared further down the class.
     */
    public FontDataModel(String fileName, int state, String downUrl, int draweImage, String size, String showState, String fileNameExt, int progress) {
        this.fileName = fileName;
        this.state = state;
        this.downUrl = downUrl;
        this.draweImage = draweImage;
        this.size = size;
        this.showState = showState;
        this.fileNameExt = fileNameExt;
        this.progress = progress;
    }


    /**
     * Leaves the ints at 0 and the strings null until setters run.
     */
    public FontDataModel() {

    }
    public void setDraweImage(int draweImage) {
        this.draweImage = draweImage;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setShowState(String showState) {
        this.showState = showState;
    }

    public int getDraweImage() {
        return draweImage;
    }

    public String getSize() {
        return size;
    }

    public String getShowState() {
        return showState;
    }


    /**
     * Declared after the methods, but field position has no effect here: it starts at 0 like the
     * other ints.
     */
    private int progress;


    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getFileName() {
        return fileName;
    }


    public int getState() {
        return state;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public void setState(int state) {
        this.state = state;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getFileNameExt() {
        return fileNameExt;
    }

    public void setFileNameExt(String fileNameExt) {
        this.fileNameExt = fileNameExt;
    }
}

/*
 * Serializable entry with a name and a block, plus either an int localIconRes or a String iconRes,
 * depending on which constructor is used. The three-argument form sets localIconRes and leaves
 * iconRes null and isMale false. The four-argument form sets iconRes and isMale and leaves
 * localIconRes at 0. localPosition is set only through its setter. The fields are public, so the
 * accessors are optional.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

public class HomeTopicBean implements Serializable{
    public String name;
    public String iconRes;

    public HomeTopicBean(String name, int localIconRes, String block) {
        this.name = name;
        this.localIconRes = localIconRes;
        this.block = block;
    }
    public int localIconRes;
    public boolean isMale;
    public String block;
    public int localPosition;

    public HomeTopicBean(String name, String iconRes, boolean isMale, String block) {
        this.name = name;
        this.iconRes = iconRes;
        this.isMale = isMale;
        this.block = block;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconRes() {
        return iconRes;
    }

    public void setIconRes(String iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isMale() {
        return isMale;
    }

    public void setMale(boolean male) {
        isMale = male;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public int getLocalIconRes() {
        return localIconRes;
    }

    public void setLocalIconRes(int localIconRes) {
        this.localIconRes = localIconRes;
    }

    public int getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(int localPosition) {
        this.localPosition = localPosition;
    }
}

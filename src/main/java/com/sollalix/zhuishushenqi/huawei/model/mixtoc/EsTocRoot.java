/*
 * Holds an EsTocItem array that can only be read; no setter is declared.
 */
package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

public class EsTocRoot {
    private EsTocItem[] items;

    public EsTocItem[] getItems() {
        return this.items;
    }
}

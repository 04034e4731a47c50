/*
 * Carries one text string fixed at construction, with no setter.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class TextEvent {

    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}

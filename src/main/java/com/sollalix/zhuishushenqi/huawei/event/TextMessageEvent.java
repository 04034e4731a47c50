package com.sollalix.zhuishushenqi.huawei.event;

/**
 * An event that carries a message text.
 */
public class TextMessageEvent {
    private final String text;

    public TextMessageEvent(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}

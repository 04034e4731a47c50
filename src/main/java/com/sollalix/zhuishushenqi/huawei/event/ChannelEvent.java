package com.sollalix.zhuishushenqi.huawei.event;

/**
 * Posted when the online parameters are (re)loaded: whether this channel may show the game
 * center.
 */
public final class ChannelEvent {
    private final boolean gameCenterAllowed;

    public ChannelEvent(boolean gameCenterAllowed) {
        this.gameCenterAllowed = gameCenterAllowed;
    }

    public final boolean isGameCenterAllowed() {
        return gameCenterAllowed;
    }
}

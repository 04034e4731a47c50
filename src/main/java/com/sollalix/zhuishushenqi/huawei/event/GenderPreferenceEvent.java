package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The books the user prefers: 1 for male readers, 2 for female readers.
 */
public final class GenderPreferenceEvent {
    private final int gender;

    public GenderPreferenceEvent(int gender) {
        this.gender = gender;
    }

    public final int getGender() {
        return this.gender;
    }
}

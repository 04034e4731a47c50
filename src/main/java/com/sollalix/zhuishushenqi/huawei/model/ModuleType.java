/*
 * Enumerates module kinds; getName returns each constant's stored string, e.g. GAME_GROUP gives
 * "gameGroup", unlike name().
 */
package com.sollalix.zhuishushenqi.huawei.model;

public enum ModuleType
{
    GAME_GROUP("gameGroup"), ACTIVITY("activity"), UNKNOWN(""), AOYOU(
            "aoyou"),LOCAL("local"),WEB("web");

    private final String name;
    ModuleType(String name) {
        this.name = name;
    }
    public final String getName() {
        return name;
    }
}

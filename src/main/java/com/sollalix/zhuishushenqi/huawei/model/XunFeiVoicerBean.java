package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A reading voice: its name for the synthesizer, the name shown, its engine ("cloud" or "local")
 * and its price (0: free).
 */
public class XunFeiVoicerBean {
    private String name;
    private String nickname;
    private String engineType;
    private int price;

    public XunFeiVoicerBean(String name, String nickname, String engineType) {
        this.name = name;
        this.nickname = nickname;
        this.engineType = engineType;
    }

    public String getName() {
        return this.name;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getEngineType() {
        return this.engineType;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}

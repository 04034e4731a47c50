/*
 * Holds four independent string slots, first through fourth, each with its own getter and setter
 * and each null until it is set.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class UrlEvent {

    private String first;

    private String second;

	private String third;

	private String fourth;


    /**
     * No constructor takes values, so a sender must call every setter it needs before passing the
     * event on, and any slot left unset reads as null.
     */
    public final String getFourth() {
         return fourth;
    }

    public final void setFourth(String paramString) {
        this.fourth = paramString;
    }

    public final String getSecond() {
        return this.second;
    }

    public final void setFirst(String paramString) {
        this.first = paramString;
    }

    public final String getFirst() {
		return this.first;
	}

	public final void setThird(String paramString) {
		this.third = paramString;
	}

	public final void setSecond(String paramString) {
		this.second = paramString;
	}

	public final String getThird() {
        return this.third;
    }

}

/*
 * Holds a success flag and an array of splash entries, stored and returned by reference with no
 * copy.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class SplashRoot {

	private boolean ok;
	
	private Splash[] splash;

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public Splash[] getSplash() {
		return splash;
	}

	public void setSplash(Splash[] splash) {
		this.splash = splash;
	}
	
	
	
}

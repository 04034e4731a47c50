/*
 * Holds an ok flag and an array of AppItem entries, starting with an empty array instead of null.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class SecretAppItemRoot {

	private boolean ok;
	private AppItem[] apps;

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public AppItem[] getApps() {
		return apps;
	}

	public void setApps(AppItem[] apps) {
		this.apps = apps;
	}

	{
		// This instance initializer runs for every new object, so getApps returns an empty array
		// until setApps replaces it.
		apps = new AppItem[0];
	}
}

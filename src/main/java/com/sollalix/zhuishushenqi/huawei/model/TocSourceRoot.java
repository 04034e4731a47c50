/*
 * Holds a success flag and an array of TocSource entries, and can be written with Java
 * serialization.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

public class TocSourceRoot implements Serializable {
	/**
	 * A fixed id lets serialized data be read back while the class shape still matches; changing
	 * it makes older data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1302208452678963962L;
	private boolean ok;

	private TocSource[] sources;

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public TocSource[] getSources() {
		return sources;
	}

	public void setSources(TocSource[] sources) {
		this.sources = sources;
	}
	
	

}

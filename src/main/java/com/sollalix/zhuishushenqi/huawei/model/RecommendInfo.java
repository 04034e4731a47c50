/*
 * Parses JSON into an object that holds two strings, op and recommended. getInfoFromJson returns
 * null both for a null input and for any parse failure.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class RecommendInfo {
	private String op;
	private String recommended;

	public static RecommendInfo getInfoFromJson(String json) {
		if (json == null)
			return null;

		RecommendInfo info = null;
		try {
			Gson gson = new Gson();
			// new Gson() is always a Gson, so this test is false and the else branch runs, parsing
			// through NBSGsonInstrumentation.fromJson.
			if (!(gson instanceof Gson))
				return gson.fromJson(json, RecommendInfo.class);
			else
				return NBSGsonInstrumentation.fromJson(
						gson, json, RecommendInfo.class);
		} catch (Exception e) {
		}
		return info;
	}

	public String getRecommended() {
		return this.recommended;
	}

	public void setRecommended(String recommended) {
		this.recommended = recommended;
	}

	public String getOp() {
		return this.op;
	}

	public void setOp(String op) {
		this.op = op;
	}
}

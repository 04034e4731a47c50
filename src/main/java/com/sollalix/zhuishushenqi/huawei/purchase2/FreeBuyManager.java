/*
 * Requests free purchases of book chapters from the /purchase/freeBuy endpoint through the shared
 * HttpClient. Both methods POST the token and book id. freeBuyChapters also sends cp, a starting
 * sequence id and a chapter count, and parses the reply as BatchPayResponse. Each reply reaches
 * the listener through its own small callback class, and the only state is the lazily created
 * instance.
 */
package com.sollalix.zhuishushenqi.huawei.purchase2;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.model.EpubChapterKey;

import java.util.HashMap;

public final class FreeBuyManager
{
	private static FreeBuyManager instance;

	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private FreeBuyManager()
	{
	}

	public static FreeBuyManager getInstance()
	{
		if (instance == null)
			instance = new FreeBuyManager();
		return instance;
	}

	/**
	 * Every value is sent as the string given, so chapterNum is a string such as "10" and no range
	 * check happens here.
	 */
	public final void freeBuyChapters(String bookId, String cp, String token, String startSeqId, String chapterNum, TaskListener listener)
	{
		HashMap<String, String> params = new HashMap();
		params.put("token", token);
		params.put("bookId", bookId);
		params.put("cp", cp);
		params.put("startSeqId", startSeqId);
		params.put("chapterNum", chapterNum);
		HttpClient.getInstance().request(HttpRequestMethod.POST, ApiService.getBaseUrl() + "/purchase/freeBuy", params, BatchPayResponse.class, new FreeBuyCallback(this, listener));
	}

	/**
	 * Same endpoint as freeBuyChapters, but without cp, start or count. The reply is parsed as
	 * EpubChapterKey.
	 */
	public final void freeBuyChapterKey(String bookId, String token, TaskListener listener)
	{
		HashMap<String, String> params = new HashMap();
		params.put("token", token);
		params.put("bookId", bookId);
		// Uses FreeBuyChapterCallback so that the EpubChapterKey reply reaches the listener.
		HttpClient.getInstance().request(HttpRequestMethod.POST, ApiService.getBaseUrl() + "/purchase/freeBuy", params, EpubChapterKey.class, new FreeBuyChapterCallback(this, listener));
	}
}

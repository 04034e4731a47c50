/*
 * Receives the ShareSDK result of a book share. Only a completed share does anything: it starts
 * the "share_book" task through ActivityStack. Cancel and error are ignored, and the adapter
 * passed in is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.HashMap;

final class ShareResultListener implements PlatformActionListener {

	
	ShareResultListener(ReadHistoryAdapter2 adapter){
		
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		ActivityStack.startTask("share_book");
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		
	}

}

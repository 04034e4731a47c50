package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/** How sharing the book ended: a finished share counts as the share task, else the user hears it failed. */
final class ShareCallback implements PlatformActionListener {
	private final EpubCacheManager manager;

	ShareCallback(EpubCacheManager manager, int source) {
		this.manager = manager;
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		ActivityStack.startTask("share");
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		onCancel(platform, action);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		if (manager.context instanceof Activity) {
			ActivityStack.showToastRes((Activity) manager.context, R.string.epub_share_failed);
		}
	}
}

/*
 * Receives the share platform's complete, error and cancel callbacks and shows a toast for each on
 * the activity reached through ShareSelectedListener's holder, the EmptyShareClickListener; no
 * callback reads the platform, code or result map.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.HashMap;

/*
 * Share callback
 */
final class ShareActionListener implements PlatformActionListener {
	ShareActionListener(ShareSelectedListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onComplete(Platform platform, int what, HashMap<String, Object> map) {
		ActivityStack.showToast(holder.holder.activity, "");
	}

	@Override
	public final void onError(Platform platform, int what, Throwable throwable) {
		ActivityStack.showToast(holder.holder.activity, "");
	}

	@Override
	public final void onCancel(Platform platform, int what) {
		ActivityStack.showToast(holder.holder.activity, "");
	}

	private ShareSelectedListener holder;
}

/*
 * Receives last-item-visible events for the audio book list and ignores them; the constructor
 * keeps no reference to the fragment.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class AudioBookRefreshListener2 implements PullToRefreshBase.OnLastItemVisibleListener {
	AudioBookRefreshListener2(AudioBookListFragment fragment) {}

	@Override
	public final void onLastItemVisible() {}
}

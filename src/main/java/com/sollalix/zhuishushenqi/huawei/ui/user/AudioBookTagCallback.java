/*
 * Hands the result of a tag request to the audio book fragment: a successful payload is cast to
 * TagList and passed to onTagsLoaded, while errors are dropped without any feedback.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;

final class AudioBookTagCallback implements IDataCallBack {
	private AudioBookListFragment fragment;

	AudioBookTagCallback(AudioBookListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(final Object object) {
		// The cast assumes the request was for tags; any other payload type throws
		// ClassCastException here.
		TagList list = (TagList) object;
		this.fragment.onTagsLoaded(list);
	}

	@Override
	public final void onError(final int errorCode, final String message) {
	}
}

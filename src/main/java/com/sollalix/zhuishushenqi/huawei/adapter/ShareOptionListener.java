/*
 * Turns the option picked in the share dialog into a share of the book. It builds a link from the
 * book id and passes it, with the name, a fixed message, the cover URL and the picked position, to
 * ShareUtil along with a ShareResultListener.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;

final class ShareOptionListener implements ShareDialogHelper.OnShareSelectedListener{

	private ShareClickListener listener;
	ShareOptionListener(ShareClickListener listener){
		this.listener=listener;
	}
	
	@Override
	public void onSelected(int position) {
		try {
			// Book id "abc" gives ".../books/abc?shareFrom=app"; the id is not encoded.
			String url = "http://m.novel-share.example/books/" + listener.bookId + "?shareFrom=app";
			ShareUtil.share(listener.adapter.activity, listener.bookName, "精彩的小说推荐，无需下载，点我即看!", url, listener.coverUrl, position,new ShareResultListener(listener.adapter));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

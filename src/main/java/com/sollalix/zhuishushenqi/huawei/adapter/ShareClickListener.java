/*
 * Click handler for a read-history row's status view that keeps the adapter and that row's book
 * name, cover URL and id. A click opens a share dialog on the adapter's activity, and the chosen
 * option goes to a ShareOptionListener that reads these fields.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;

final class ShareClickListener implements View.OnClickListener {

	final ReadHistoryAdapter2 adapter;
	final String bookName;
	final String coverUrl;
	final String bookId;
	
	ShareClickListener(ReadHistoryAdapter2 adapter,String bookName,String coverUrl,String bookId){
		this.adapter=adapter;
		this.bookName=bookName;
		this.coverUrl=coverUrl;
		this.bookId=bookId;
	}
	
	@Override
	public void onClick(View paramView) {
		ShareDialogHelper d = new ShareDialogHelper(adapter.activity,
                new ShareOptionListener(this));
		d.createDialog().show();
	}
	
	
}

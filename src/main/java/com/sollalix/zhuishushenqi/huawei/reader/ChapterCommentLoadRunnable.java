/*
 * Applies one loaded page of chapter comments to the comment dialog held by its callback. It
 * switches the dialog to its list and appends the page to the dialog's shared comment list. It
 * then passes that whole list to the adapter and decides whether reaching the last item may ask
 * for another page.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;

final class ChapterCommentLoadRunnable implements Runnable{

	private ChapterCommentCallback owner;

	private ChapterCommentBean bean;

	ChapterCommentLoadRunnable(ChapterCommentCallback owner,
			ChapterCommentBean bean) {
		this.owner = owner;
		this.bean = bean;
	}

	@Override
	public void run() {
		// showList is called before any check, so it runs even when bean is null or the response
		// code is not 200.
		ChapterCommentDialog.showList(owner.dialog);
		if (bean != null && bean.getCode() == 200
				&& bean.getInfo() != null) {
			if (bean.getInfo().getList() != null) {
				int count = bean.getInfo().getList().size();
				// An empty page leaves the adapter and the last-item listener as they were.
				if (count > 0) {
					for (ChapterCommentBean.ChapterInfo.CommentBean comment : bean
							.getInfo().getList()) {
						// Comments build up across pages, and the adapter always gets the whole
						// accumulated list rather than only this page.
						owner.dialog.comments.add(comment);
					}

					owner.dialog.adapter.setData(owner.dialog.comments);
					// a page shorter than 20 means there are no more comments to load
					if (count < 20)
						owner.dialog.commentListView
								.setOnLastItemVisibleListener(null);
					else{
						owner.dialog.commentListView
								.setOnLastItemVisibleListener(owner.dialog.refreshListener);
					}
				}
			} else {
				// A response without a list also ends paging, because the listener is cleared.
				owner.dialog.commentListView.setOnLastItemVisibleListener(null);
			}
		}
	}
}

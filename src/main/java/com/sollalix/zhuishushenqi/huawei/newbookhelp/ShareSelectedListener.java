/*
 * Acts on the target picked in the share dialog opened by EmptyShareClickListener, using that
 * holder's activity and question.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;

final class ShareSelectedListener implements ShareDialogHelper.OnShareSelectedListener {
	ShareSelectedListener(EmptyShareClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onSelected(int which) {
		// 99 为举报.
		if (which == 99) {
			holder.activity.reportQuestion();
		} else {
			// Any other value is passed on unchanged to ShareUtil with the question's title, fixed
			// description text, share link and icon, and ShareActionListener toasts the outcome.
			ShareUtil.share(holder.activity, holder.question.getTitle(),
					"别再说找书难了！有这个神器还怕找不到?", holder.question.getShareLink(),
					holder.question.getShareIcon(),
					which, new ShareActionListener(this));
		}
	}

	final EmptyShareClickListener holder;
}

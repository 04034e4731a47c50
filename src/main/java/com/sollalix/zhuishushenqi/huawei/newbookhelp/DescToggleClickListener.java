/*
 * Toggles the description view between four collapsed lines with the arrow shown and unlimited
 * lines with it hidden, keeping the expanded state in the owner's hasLoginFlag.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/*
 * 问题描述展开/收起
 */
final class DescToggleClickListener implements View.OnClickListener {
	DescToggleClickListener(EmptyDescPostRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// A true flag means expanded, so this click collapses the view and clears the flag.
		if (holder.owner.hasLoginFlag) {
			holder.owner.descView.setMaxLines(4);
			holder.owner.descArrow.setVisibility(View.VISIBLE);
			holder.owner.hasLoginFlag = false;
		} else {
			holder.owner.descArrow.setVisibility(View.GONE);
			holder.owner.descView.setMaxLines(Integer.MAX_VALUE);
			holder.owner.hasLoginFlag = true;
		}
	}

	private EmptyDescPostRunnable holder;
}

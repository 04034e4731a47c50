/*
 * Toggles the header description between four collapsed lines with the arrow and unlimited lines
 * without it, storing the expanded state in the owner's hasLoginFlag, the same field
 * DescToggleClickListener flips.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/*
 * 问题描述展开/收起
 */
final class HeaderDescToggleClickListener implements View.OnClickListener {
	HeaderDescToggleClickListener(DescPostRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// A true flag means expanded, so this click collapses.
		if (holder.owner.hasLoginFlag) {
			holder.owner.headerDesc.setMaxLines(4);
			holder.owner.headerDescArrow.setVisibility(View.VISIBLE);
			holder.owner.hasLoginFlag = false;
		} else {
			holder.owner.headerDescArrow.setVisibility(View.GONE);
			holder.owner.headerDesc.setMaxLines(Integer.MAX_VALUE);
			holder.owner.hasLoginFlag = true;
		}
	}

	private DescPostRunnable holder;
}

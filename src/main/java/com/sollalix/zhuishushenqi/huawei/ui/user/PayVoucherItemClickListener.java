/*
 * Listens for taps on items of the pay voucher list, holding the fragment so the tap can reach its
 * vouchers list; positions below zero are skipped.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;
import android.widget.AdapterView;

final class PayVoucherItemClickListener implements AdapterView.OnItemClickListener {
	private PayVoucherFragment fragment;

	PayVoucherItemClickListener(PayVoucherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		int index = position;
		if (index >= 0) {
			this.fragment.vouchers.size();
		}
	}
}

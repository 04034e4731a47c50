/*
 * Reports the source name at the tapped index through EpubCacheManager.reportSource, then
 * dismisses the dialog; the owner argument is not stored.
 */
package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.content.DialogInterface;

final class SourceChoiceClickListener implements DialogInterface.OnClickListener {
	
	private String[] sourceNames;

	SourceChoiceClickListener(ReaderThemeManager owner, String[] sourceNames) {
		this.sourceNames = sourceNames;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int item) {
		if (EpubCacheManager.getInstance() != null)
			EpubCacheManager.getInstance().reportSource(sourceNames[item]);
		
		dialog.dismiss();
	}
}

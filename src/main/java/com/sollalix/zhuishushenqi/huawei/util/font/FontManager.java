/*
 * Builds the list of selectable reader fonts: a built-in system entry plus five downloadable
 * fonts. Each entry's state is set from the font currently in use, the files present in the font
 * directory and any in-progress download. Download progress is kept in a static HashMap keyed by
 * font id; putRecord and removeRecord maintain it, and getFontList reads it to mark entries as
 * downloading and to take their resume position. updateFontStates refreshes the states of an
 * existing list in place without rebuilding it.
 */
package com.sollalix.zhuishushenqi.huawei.util.font;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.DownModelRecord;
import com.sollalix.zhuishushenqi.huawei.model.FontDataModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FontManager {
	
	/**
	 * Keyed by the bare font id (e.g. "yhzx"), not by the file name with its extension.
	 */
	private static Map<String, DownModelRecord> downloadRecords = new HashMap<String, DownModelRecord>();

	public static void putRecord(String id, DownModelRecord record) {
		downloadRecords.put(id, record);
	}
	
	public static void removeRecord(String id) {
		downloadRecords.remove(id);
	}
	
	// State values: 4 = in use, 3 = downloading, 2 = available locally, 1 = not downloaded.
	public static ArrayList<FontDataModel> getFontList(String currentName) {
		ArrayList<FontDataModel> fontList = new ArrayList<FontDataModel>();
		ArrayList<String> localfontNames = listFontFiles();
		// A current name with no matching local file falls back to the system font, so a font
		// whose file is gone is never marked as in use.
		if (!localfontNames.contains(currentName)) {
			currentName = "system_font_default";
		}
		fontList.add(new FontDataModel("system_font_default", ("system_font_default".equals(currentName)) ? 4 : 2, "  ", R.drawable.icon_font_xitong, "", "免费", "", 0));
		// State precedence for each font is: in use (the current name equals the exact file name,
		// case included: ".TTF" here, ".ttf" for others) gives 4, then a download record gives 3
		// with its start position, then a local file gives 2, else 1. For example, with a yhzx
		// record and current name "qkbys.TTF", yhzx is 3; with no record and yhzx.TTF on disk, it
		// is 2.
		fontList.add(new FontDataModel("yhzx", ("yhzx.TTF".equals(currentName)) ? 4 : downloadRecords.get("yhzx") == null ? localfontNames.contains("yhzx.TTF") ? 2 : 1 : 3, "http://cdn.example/fonts/fz-yhzx.TTF", R.drawable.icon_font_fzyouhei, "2.23MB  ", "限时免费", ".TTF", downloadRecords.get("yhzx") == null ? 0 : downloadRecords.get("yhzx").getStart_pos()));
		fontList.add(new FontDataModel("qkbys", ("qkbys.TTF".equals(currentName)) ? 4 : downloadRecords.get("qkbys") == null ? localfontNames.contains("qkbys.TTF") ? 2 : 1 : 3, "http://cdn.example/fonts/fz-qkbys.TTF", R.drawable.icon_font_fzqingke, "3.18MB  ", "永久免费", ".TTF", downloadRecords.get("qkbys") == null ? 0 : downloadRecords.get("qkbys").getStart_pos()));
		fontList.add(new FontDataModel("xjlt", ("xjlt.ttf".equals(currentName)) ? 4 : downloadRecords.get("xjlt") == null ? localfontNames.contains("xjlt.ttf") ? 2 : 1 : 3, "http://cdn.example/fonts/fz-xjlt-new.ttf", R.drawable.icon_font_fzxijinling, "4.87MB  ", "限时免费", ".ttf", downloadRecords.get("xjlt") == null ? 0 : downloadRecords.get("xjlt").getStart_pos()));
		fontList.add(new FontDataModel("sxslkt", ("sxslkt.ttf".equals(currentName)) ? 4 : downloadRecords.get("sxslkt") == null ? localfontNames.contains("sxslkt.ttf") ? 2 : 1 : 3, "http://cdn.example/fonts/fz-sxslkt.ttf", R.drawable.icon_font_fzsuxinshil, "4.99MB  ", "限时免费", ".ttf", downloadRecords.get("sxslkt") == null ? 0 : downloadRecords.get("sxslkt").getStart_pos()));
		fontList.add(new FontDataModel("mwt", ("mwt.ttf".equals(currentName)) ? 4 : downloadRecords.get("mwt") == null ? localfontNames.contains("mwt.ttf") ? 2 : 1 : 3, "http://cdn.example/fonts/fz-mwt.ttf", R.drawable.icon_font_fzmiaowu, "13.92MB", "限时免费", ".ttf", downloadRecords.get("mwt") == null ? 0 : downloadRecords.get("mwt").getStart_pos()));
		return fontList;
	}

	public static void updateFontStates(ArrayList<FontDataModel> fonts, String currentName) {
		ArrayList<String> localFontNames = listFontFiles();
		for (FontDataModel font : fonts) {
			// Name plus extension is what gets compared with the current name and the directory
			// listing; the system entry is built with an empty extension.
			String fontName = new StringBuilder().append(font.getFileName()).append(font.getFileNameExt()).toString();
			if ("system_font_default".equals(fontName)) {
				font.setState(("system_font_default".equals(currentName)) ? 4 : 2);
			} else if(font.getState() != 3) {
				font.setState((fontName.equals(currentName)) ? 4 : localFontNames.contains(fontName) ? 2 : 1);
			} else {
				font.setState(3);
			}
		}
	}

	private static ArrayList<String> listFontFiles() {
		File f = new File(AppConstants.FONT_DIR);
		// Callers match the returned names exactly against file names that include their
		// extensions.
		return c.f(f);
	}

	public static void ensureFontDir() {
		File fontDir = new File(AppConstants.FONT_DIR);
		if (!fontDir.exists()) {
			try {
				// mkdirs reports failure through its boolean result, which is discarded here, so
				// the directory may still be missing afterward.
				fontDir.mkdirs();
			} catch (Exception e) { /* ignore */ }
		}
	}

}

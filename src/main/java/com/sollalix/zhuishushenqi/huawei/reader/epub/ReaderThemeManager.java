/*
 * Holds one lazily created reader configuration for the app and offers theme, background,
 * full-screen and report-dialog operations on it. The constructor turns values fetched by key
 * (epub_text_size, night_mode, pref_key_bg_mode and others) into a ReaderConfig, then applies the
 * background style. A Context must be given through setContext before toggleTheme,
 * showReportDialog or showReaderErrorDialog, because they read that field. clearInstance drops the
 * singleton, so the next getInstance rebuilds the configuration from the current values.
 */
package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.sdk.EpubReaderManager.PageMode;
import com.sdk.ReaderConfig;
import com.sdk.RgbColor;
import com.sdk.EpubReaderManager.ThemeMode;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.FlagEvent;

import java.lang.reflect.Field;

/**
 * 阅读主题管理
 */
public final class ReaderThemeManager {
	
	/**
	 * Set on the first getInstance call and reset to null by clearInstance.
	 */
	private static ReaderThemeManager instance;
	
	/** 阅读器配置 */
	private ReaderConfig readerManager;
	
	/**
	 * 举报阅读错误
	 */
	static void showReaderErrorDialog(ReaderThemeManager manager) {
		// Builds five report labels from the manager's context, and hands the same array to
		// SourceChoiceClickListener along with the manager.
		String[] items = { manager.context.getString(R.string.report_text_error), manager.context.getString(R.string.report_display_error),
				manager.context.getString(R.string.report_chapter_order), manager.context.getString(R.string.report_chapter_error),
				manager.context.getString(R.string.report_chapter_later) };
		new uk.me.lewisdeane.ldialogs.f(manager.context).a(R.string.report_reader_error)
		.a(items, new SourceChoiceClickListener(manager, items))
		.b();
	}
	
	private ReaderThemeManager() {
		// 恢复用户配置
		int fontSize = com.arcsoft.hpay100.b.c.a(MyApplication.getInstance(), "epub_text_size", 16);
		int lineSpace = com.arcsoft.hpay100.b.c.a(MyApplication.getInstance(), "epub_line_space", 6);
		boolean isNight = com.arcsoft.hpay100.b.c.a(MyApplication.getInstance(), "night_mode", false);
		ThemeMode theme = isNight ? ThemeMode.Night : ThemeMode.DayLight;
		// 背景配置
		int bgMode = com.arcsoft.hpay100.b.c.a(MyApplication.getInstance(), "pref_key_bg_mode", 1);
		// 翻页模式
		int pageModeValue = com.arcsoft.hpay100.b.c.a(MyApplication.getInstance(), "epub_bg_page", 1);
		// 页面亮度
		int brightness = com.arcsoft.hpay100.b.c.a(MyApplication.getInstance(), "brightness", 1);
		
		// The builder starts with a dark 15,15,15 background, which setBackgroundStyle later
		// replaces for styles 1, 3, 4, 5, 8, 9 and 10.
		ReaderConfig.ReaderConfigBuilder rcb = new ReaderConfig.ReaderConfigBuilder()
			.setBackground(new RgbColor(15,15,15))
			.setFontSize(com.arcsoft.hpay100.b.c.c(MyApplication.getInstance(), fontSize))
			.setLineSpacing(com.arcsoft.hpay100.b.c.a((Context) MyApplication.getInstance(), (float) lineSpace))
			.setTheme(theme);
		
		// 更新阅读器配置
		PageMode pageMode;
		// Cover and None are chosen only when the value equals their type; Slide's type and any
		// value that matches none of the three give Slide.
		if (PageMode.Slide.type != pageModeValue) {
			if (PageMode.Cover.type == pageModeValue) {
				pageMode = PageMode.Cover;
			} else if (PageMode.None.type == pageModeValue) {
				pageMode = PageMode.None;
			} else {
				pageMode = PageMode.Slide;
			}	
		} else {
			pageMode = PageMode.Slide;
		}
		readerManager = rcb.setPageMode(pageMode).build();

		// 更新亮度
		if (brightness != 1) {
			// A brightness of 1 leaves progress unset; other values are divided by 2.55 and
			// truncated, so 255 gives 100 and 128 gives 50.
			readerManager.setProgress((int) (brightness / 2.55));
		}
		// 更新背景
		setBackgroundStyle(bgMode);
	}
	
	/**
	 * The first call builds the configuration; later calls return the same object until
	 * clearInstance runs.
	 */
	public static ReaderThemeManager getInstance() {
		if (null == instance) {
			instance = new ReaderThemeManager();
		}
		return instance;
	}
	
	Context context;
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public ReaderConfig getReaderManager() {
		return readerManager;
	}
	
	public void clearInstance() {
		instance = null;
	}
	
	/**
	 * 日夜间转换
	 */
	public void toggleTheme() {
		boolean flag;
		// flag records the new theme: true once switched to Night, false once back to DayLight.
		if (readerManager.getTheme() == ThemeMode.DayLight) {
			flag = true;
			readerManager.setTheme(ThemeMode.Night);
		} else {
			flag = false;
			readerManager.setTheme(ThemeMode.DayLight);
		}
		
		com.arcsoft.hpay100.b.c.b(context, "customer_night_theme", flag);
		com.arcsoft.hpay100.b.c.b(context, "night_mode", flag);
		
		// Other components learn of the change twice, through the broadcastOnThemeChanged
		// broadcast and through a FlagEvent carrying the same flag on the event bus.
		Intent intent = new Intent();
		intent.setAction("broadcastOnThemeChanged");
		context.sendBroadcast(intent);
		EventBus.getInstance().post(new FlagEvent(flag));
		// Passes night_mode again, computed from the theme now set, which equals flag.
		com.arcsoft.hpay100.b.c.b(context, "night_mode", readerManager.getTheme() == ThemeMode.Night);
	}
	
	public void applyNightMode(boolean is) {
		// Acts only when is is true and the theme is Night: it resets the page loader and toggles
		// the theme to DayLight. Any other case does nothing.
		if (is && readerManager.getTheme() == ThemeMode.Night) {
			PageLoader.getInstance().reset();
			ReaderThemeManager.getInstance().toggleTheme();
		}
	}
	
	public boolean isDayLight() {
		return readerManager.getTheme() == ThemeMode.DayLight;
	}
	
	/**
	 * 举报
	 */
	public void showReportDialog() {
		@SuppressWarnings("deprecation")
		uk.me.lewisdeane.ldialogs.f cdb = new uk.me.lewisdeane.ldialogs.f(context);
		cdb.a(R.string.report_issue)
		.a(new String[] { context.getString(R.string.report_reader_error), context.getString(R.string.report_suggestion) }, new ReaderOptionClickListener(this))
		.b();
	}
	
	public void applyFullScreen(Context context, boolean full, View epubTextView) {
		@SuppressWarnings("deprecation")
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Full mode pushes the text view down by the status bar height and adds
		// FLAG_FORCE_NOT_FULLSCREEN; otherwise the margin is zero and the flag is cleared.
		if (full) {
			rl.setMargins(0, getStatusBarHeight(context), 0, 0);
		} else {
			rl.setMargins(0, 0, 0, 0);
		}
		epubTextView.setLayoutParams(rl);
		// The passed context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) context;
		if (full) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
	}
	
	private static int getStatusBarHeight(Context context) {
		int height = 0;
		if (context != null) {
			try {
				// Reads the status_bar_height id by reflection from the internal dimen class; any
				// exception is printed and 0 is returned, as with a null context.
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int resId = Integer.parseInt(field.get(o).toString());
				height = context.getResources().getDimensionPixelSize(resId);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return height;
	}
	
	public void setBackgroundStyle(int bgStyle) {
		// Styles 2, 6 and 7 pass an asset path under wallpapers to setTypeface; any value outside
		// 1 to 10 leaves the background unchanged.
		if (bgStyle == 1) {
			readerManager.setBackground(new RgbColor(234, 229, 224));
		} else if (bgStyle == 2) {
			readerManager.setTypeface("wallpapers/reader_background_brown_big_img.jpg");
		} else if (bgStyle == 3) {
			readerManager.setBackground(new RgbColor(190, 208, 191));
		} else if (bgStyle == 4) {
			readerManager.setBackground(new RgbColor(64, 51, 42));
		} else if (bgStyle == 5) {
			readerManager.setBackground(new RgbColor(3, 25, 35));
		} else if (bgStyle == 6) {
			readerManager.setTypeface("wallpapers/reader_background_brown_big_img6.png");
		} else if (bgStyle == 7) {
			readerManager.setTypeface("wallpapers/reader_background_brown_big_img7.png");
		} else if (bgStyle == 8) {
			readerManager.setBackground(new RgbColor(210, 204, 219));
		} else if (bgStyle == 9) {
			readerManager.setBackground(new RgbColor(235, 206, 194));
		} else if (bgStyle == 10) {
			readerManager.setBackground(new RgbColor(208, 212, 217));
		}
	}
}

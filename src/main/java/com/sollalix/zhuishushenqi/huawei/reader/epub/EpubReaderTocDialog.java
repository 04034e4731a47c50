/*
 * Shows the book's table of contents as a dialog on the left side, reading chapters, keys, the
 * current index and the title from the EpubCacheManager given to setBookData before showing. The
 * list runs in either order. With sortDown the items come from getSortedChapters, and every list
 * position is mapped to a chapter index through reverseIndex, both when binding rows and when
 * forwarding a tap to the item click listener. TocAdapter highlights the current chapter and marks
 * cached chapters and VIP chapters without a key. For books over 50 chapters, a vertical seek bar
 * follows the scroll position through TocScrollListener.
 */
package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.GenericListAdapter;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.VerticalSeekBar;

import java.util.LinkedList;
import java.util.Map;

@NBSInstrumented
public class EpubReaderTocDialog extends DialogFragment implements AdapterView.OnItemClickListener {
	
	/**
	 * When true, rows skip the key check and hide readableIcon. Only newInstance sets it, so a
	 * dialog re-created through the no-arg constructor has it false.
	 */
	private boolean skipVipCheck;
	
	private TextView titleView;
	TocAdapter adapter;
	EpubCacheManager epubCache;
	ListView listView;
	
	/**
	 * Read from the "IsTocSortDown" preference in onCreate; it sets the list order and how
	 * positions map to chapters.
	 */
	Boolean sortDown;
	private int styleRes;
	
	ImageButton sortButton;
	VerticalSeekBar progressSeekBar;
	boolean scrolling;
	private DialogInterface.OnClickListener itemClickListener;
	
	/**
	 * Compared against each row's encoded link plus ".epub".
	 */
	private LinkedList<String> cachedFileNames;

	@SuppressLint("ValidFragment")
	private EpubReaderTocDialog(boolean skipVipCheck) {
		this.skipVipCheck = skipVipCheck;
	}

	/**
	 * The public no-arg constructor lets the framework re-create the fragment. epubCache is then
	 * null, which onResume and onStart check for.
	 */
	public EpubReaderTocDialog() {
	}
	
	public static EpubReaderTocDialog newInstance(boolean skipVipCheck) {
		return new EpubReaderTocDialog(skipVipCheck);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    sortDown = com.arcsoft.hpay100.b.c.a(getActivity(), "IsTocSortDown", false);
	    if (UserSession.isNightMode(getActivity()))
	    	styleRes = R.style.TocDialogDark;
	    else
	    	styleRes = R.style.TocDialog;
	    setStyle(STYLE_NO_TITLE, styleRes);
	}
	
	/**
	 * epubCache must already be set, because getChapterCount is called here. Any exception while
	 * building the view is caught, and a null view is returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;

		try {
			view = inflater.inflate(R.layout.epub_toc_dialog, container,
					false);

			getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
			Window window = getDialog().getWindow();
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			// The width is 89.5% of the first value from c.r (e.g. 1000 gives 895), at full height
			// and pinned to the left.
			lp.width = (int) (com.arcsoft.hpay100.b.c.r(MyApplication.getInstance())[0] * 0.895f);
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;

			lp.gravity = Gravity.LEFT;

			lp.windowAnimations = R.style.EpbTocDialogAnimation; // 添加动画
			window.setAttributes(lp);
			window.setBackgroundDrawable(new ColorDrawable());
			
			titleView = (TextView) view.findViewById(R.id.dialog_toc_title_2);
			view.findViewById(R.id.dialog_toc_2);
			listView = (ListView) view.findViewById(R.id.dialog_toc_list_2);
			sortButton = (ImageButton) view.findViewById(R.id.sort_toc);
			progressSeekBar = (VerticalSeekBar) view.findViewById(R.id.progress_seek);
			// 根据主题设置样式
			if (UserSession.isNightMode(getActivity())) {
				progressSeekBar.setThumb(getResources().getDrawable(R.drawable.slider_dark));
			} else {
				progressSeekBar.setThumb(getResources().getDrawable(R.drawable.slider));
			}
			
			// The bar appears only for more than 50 chapters: shown for 51, hidden for 50.
			if (epubCache.getChapterCount() > 50) 
				progressSeekBar.setVisibility(View.VISIBLE);
			else
				progressSeekBar.setVisibility(View.GONE);
			
			if (sortDown)
				sortButton.setBackgroundResource(R.drawable.toc_sort_down);
			else
				sortButton.setBackgroundResource(R.drawable.toc_sort_up);

			adapter = new TocAdapter(LayoutInflater
					.from(new ContextThemeWrapper(getActivity(), styleRes)));
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			
			listView.setOnScrollListener(new TocScrollListener(this));
			sortButton.setOnClickListener(new SortClickListener(this));
			progressSeekBar.setOnSeekBarChangeListener(new TocSeekBarListener(this));
			
		} catch (Exception e) {
			e.printStackTrace();
			view = null;
		}

		return view;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    
	    // Refills the adapter on each resume so the items follow the current sortDown.
	    if (sortDown) {
	    	if (epubCache != null)
	    		adapter.setItems(getSortedChapters());
	    } else {
	    	if (epubCache != null)
	    		adapter.setItems(getChapters());
	    }
	}
	
	final ChapterLink[] getChapters() {
    	return epubCache.getChapters();
    }
	
	final class TocAdapter extends GenericListAdapter<ChapterLink> {

		private int normalColor = com.arcsoft.hpay100.b.c.a(getActivity(), R.attr.dialog_text_color, styleRes);
		private int highlightColor = com.arcsoft.hpay100.b.c.a(getActivity(), R.attr.dialog_text_color_highlight, styleRes);
		
		private LayoutInflater inflater;
		private ChapterLink chapter;
		private TextView titleView;
		private ImageView cacheIcon;
		private ImageView readableIcon;

		public TocAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			// chapter is the item at the list position, while bindTitle receives the chapter-array
			// index. With sortDown and 100 chapters, list position 0 binds index 99.
			chapter = (ChapterLink) getItem(position);

			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.epub_list_item_toc, parent,
						false);
			}

			if (chapter != null) {
				titleView = (TextView) convertView
						.findViewById(R.id.tv_title_2);
				cacheIcon = (ImageView) convertView
						.findViewById(R.id.iv_chapter_cache_2);
				readableIcon = (ImageView) convertView.findViewById(R.id.iv_readable_2);
				
				int realPosition = reverseIndex(position);
				if (sortDown) {
					realPosition = reverseIndex(position);
					bindTitle(realPosition);
				} else {
					bindTitle(position);
				}
			}

			return convertView;
		}

		private void bindTitle(int position) {
			try {
				String chapterTitle;
				// title parts are separated by '_'; deeper levels are indented
				String[] separate=chapter.getTitle().split("_");  
					
				// The number of parts minus two picks the indent. "a_b_c" shows "c". "a_b_1_c"
				// shows " - c" padded 25, because the third part is not "0". With five parts, a
				// fourth part of "0" gives " - " and 25, and any other value gives three spaces
				// and 35. Any exception leaves the row as it was.
				switch (separate.length-2){
					case 1: chapterTitle = separate[separate.length-1]; break;
					case 2: 
						if("0".equals(separate[2])) {
							chapterTitle = separate[separate.length-1]; 
						} else {
							titleView.setPadding(25, 0, 0, 0);
							chapterTitle = " - "+separate[separate.length-1];  
						}
						break;
					case 3:
						if("0".equals(separate[3])) {
							titleView.setPadding(25, 0, 0, 0);
							chapterTitle = " - "+separate[separate.length-1];
						} else {
							titleView.setPadding(35, 0, 0, 0);
							chapterTitle = "   "+separate[separate.length-1];
						}
						break;
					default: chapterTitle = separate[separate.length-1]; break;
				}
								
				titleView.setText(chapterTitle);

				// The current row is highlighted and its cache icon is not touched. Other rows
				// show the icon only when the file is cached and the chapter is readable.
				if (position == epubCache.getCurrentIndex()) {
					titleView.setTextColor(highlightColor);
				} else {
					String chapterFileName = UserSession.encode(chapter
							.getLink()) + ".epub";
					if (cachedFileNames != null && cachedFileNames.contains(chapterFileName)
							&& isChapterAvailable(chapter, position))
						cacheIcon.setVisibility(View.VISIBLE);
					else
						cacheIcon.setVisibility(View.GONE);

					titleView.setTextColor(normalColor);
				}
				
				if (skipVipCheck) {
					readableIcon.setVisibility(View.GONE);
					if (position == epubCache.getCurrentIndex())
						titleView.setTextColor(highlightColor);
					else
						titleView.setTextColor(normalColor);
				} else {
					// An unreadable row shows readableIcon and grey text unless it is the current
					// chapter.
					if (!isChapterAvailable(chapter, position)) {
						readableIcon.setVisibility(View.VISIBLE);
						
						if (position == epubCache.getCurrentIndex())
							titleView.setTextColor(highlightColor);
						else
							titleView.setTextColor(0xff999999);
					} else {
						readableIcon.setVisibility(View.GONE);
						if (position == epubCache.getCurrentIndex())
							titleView.setTextColor(highlightColor);
						else
							titleView.setTextColor(normalColor);
					}
				}
			} catch (Exception e) {
			}
		}

	}
	
	/**
	 * Scrolls so the current chapter sits four rows below the top. With 100 chapters and index 10,
	 * sortDown selects row 85 (89 - 4) with progress 10; otherwise it selects row 6 with progress
	 * 89. Index -1 selects the top row.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (epubCache != null) {
			progressSeekBar.setMax(epubCache.getChapterCount());				
			titleView.setText(epubCache.getTitle());
			
			int index = epubCache.getCurrentIndex();
			if (index == -1)
				listView.setSelection(0);
			else {
				if (sortDown) {
					listView.setSelection(Math.max(reverseIndex(index) - 4, 0));
					progressSeekBar.setProgress(Math.max(index, 0));
				} else {
					listView.setSelection(Math.max(index - 4, 0));
					progressSeekBar.setProgress(Math.max(reverseIndex(index), 0));
				}
			}
		}
	}

	/**
	 * Must be called before the dialog is shown; both values are kept by reference.
	 */
	public final void setBookData(EpubCacheManager em, LinkedList<String> cachedFileNames) {
		this.epubCache = em;
		this.cachedFileNames = cachedFileNames;
	}

	/**
	 * With sortDown the tapped position is turned back into a chapter index, so the listener gets
	 * an index into the chapter array.
	 */
	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(v, position, this);
		if (itemClickListener != null) {
			if (sortDown)
				position = reverseIndex(position);
			itemClickListener.onClick(getDialog(), position);
		}
		NBSEventTraceEngine.onItemClickExit();
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
	    super.onCancel(dialog);
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
	    super.onDismiss(dialog);
	}
	
	/**
	 * Reverses the order, e.g. with 100 chapters 0 maps to 99; applying it twice returns the
	 * original value.
	 */
	private int reverseIndex(int position) {
		return epubCache.getChapterCount() - 1 - position;
	}
	
	/**
	 * Works on the copy from getChapters, so c.b never reorders the manager's array.
	 */
	final ChapterLink[] getSortedChapters() {
    	ChapterLink[] chapters = epubCache.getChapters();
    	com.arcsoft.hpay100.b.c.b(chapters);
    	return chapters;
    }
	
	// a VIP chapter is readable only when a key for it is known
	private boolean isChapterAvailable(ChapterLink chapter, int position) {
		// Non-VIP chapters are always readable. A VIP chapter at a given position needs key
		// position + 1, e.g. index 0 needs key 1. An exception leaves the chapter readable.
		boolean readable = true;
		if (chapter.isVip()) {
			try {
				String link = chapter.getLink().substring(
						chapter.getLink().lastIndexOf("/") + 1);

				Map<Integer, String> keys = epubCache.getChapterKeysOrEmpty();
				if (!keys.containsKey(position + 1))
					readable = false;
			} catch (Exception e) {
			}
		}
		
		return readable;
	}
	
	public final void setItemClickListener(DialogInterface.OnClickListener onClickListener) {
		this.itemClickListener = onClickListener;
	}
	
}

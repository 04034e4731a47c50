/*
 * Keeps one process-wide navigator that holds the current page record and its index, and turns
 * previous and next requests into page-change calls on the reader listener fetched from
 * EpubReaderManager. setListener must run before navigating or applying a position. A page must
 * also be set through setCurrentPage or showPage before applyPosition, because both of those
 * fields are used there without null checks. A private background HandlerThread runs NavHandler,
 * which relays message 4 to the NavListener when prevPage steps below index 0.
 */
package com.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.peltario.epubreader.R;
import com.peltario.epubreader.view.ReaderController;

public class PageNavigator {
	private static PageNavigator instance = null;
	public boolean enabled = true;
	private EpubReaderManager.ReaderListener callback;
	private PageNavigator.NavHandler handler;
	private Looper looper;
	/**
	 * Starts at -1 until a page is set. setPosition puts it back to -1, so the next nextPage
	 * reports index 0.
	 */
	private int currentIndex = -1;
	private EpubReaderManager.Book2 currentPage;

	private PageNavigator.NavListener listener;

	public final void setListener(Context context, PageNavigator.NavListener navListener){
		callback = EpubReaderManager.getInstance().getListener();
		this.listener = navListener;
	}

	private PageNavigator() {
		// Started once per instance. Its looper backs the handler, so NavHandler runs on this
		// thread rather than on the caller's.
		HandlerThread handlerThread = new HandlerThread("FileInfomanagerHandlerThread", 10);
		handlerThread.start();
		this.looper = handlerThread.getLooper();
		this.handler = new PageNavigator.NavHandler(this.looper);
	}

	public static PageNavigator getInstance() {
		// Creates the instance lazily and checks a second time under the class lock, so two first
		// callers still build only one instance.
		if (instance == null) {
			synchronized (PageNavigator.class) {
				if(instance == null){
					instance = new PageNavigator();
				}
			}
		}
		return instance;
	}

	private void notifyPageChanged(int pageIndex) {
		if (this.callback != null) {
			this.callback.onPageChanged(pageIndex);
		}
	}

	/**
	 * Writes and publishes the three values first, then clears the index and sets enabled, so the
	 * next navigation is counted from the start.
	 */
	public final void setPosition(int index, int paragraphIndex, int paragraphLength){
		applyPosition(index, paragraphIndex, paragraphLength);
		currentIndex = -1;
		enabled = true;
	}

	public final void setCurrentPage(EpubReaderManager.Book2 pageInfo){
		this.currentPage = pageInfo;
		this.currentIndex = pageInfo.index;
	}

	public final EpubReaderManager.Book2 getCurrentPage(){

		return this.currentPage;
	}

	public final void showPage(EpubReaderManager.Book2 pageInfo){
		setCurrentPage(pageInfo);
		currentIndex = pageInfo.index;
		ReaderController.getInstance().reload();
	}

	/**
	 * Overwrites three fields of the current page with the arguments. It then hands that same
	 * record to the listener, the manager and the reader controller, in that order.
	 */
	public final void applyPosition(int index, int paragraphIndex, int paragraphLength) {
		currentPage.screenWidth = index;
		currentPage.screenHeight = paragraphIndex;
		currentPage.layoutMode = paragraphLength;
		callback.onBookChanged(currentPage);
		EpubReaderManager.getInstance().setCurrentBook(currentPage);
		ReaderController.getInstance().setReaderConfig(currentPage);
	}

	public final PageNavigator.NavListener getListener(){

		return this.listener;
	}

	final class NavHandler extends Handler {
		private PageNavigator owner;

		public NavHandler(Looper looper) {
			super(looper);
			this.owner = PageNavigator.this;
		}

		/**
		 * Only message code 4 is handled, and any other code is ignored. It reports page 0 with an
		 * animation resource id to the NavListener, if one is set.
		 */
		public final void handleMessage(Message message) {
			super.handleMessage(message);
			switch (message.what) {
				case 4:
					if (owner.listener != null) {
						owner.listener.onPageChanged(0, R.anim.activity_open_enter);
					}
					break;
			}
		}
	}

	/**
	 * currentIndex is not changed here; it only moves when a page is set. At index 0, 0-1 is below
	 * 0, so message 4 is posted and the callback still receives -1.
	 */
	public final void prevPage(){
		enabled = false;
		if((currentIndex-1) < 0){
			this.handler.sendEmptyMessage(4);
		}
		notifyPageChanged(currentIndex - 1);
	}

	public final void nextPage(){
		enabled = true;
		// For example, after setCurrentPage with index 5, this reports 6.
		notifyPageChanged(currentIndex + 1);
	}

	public interface NavListener{
		void onPageInfo(EpubReaderManager.Book2 pageInfo);
		void onPageChanged(int pageIndex, int enter);
		void onSettingsChanged(ReaderConfig readerConfig);
	}
}

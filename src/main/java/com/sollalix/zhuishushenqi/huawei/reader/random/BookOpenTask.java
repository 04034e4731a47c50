/*
 * Opens a book by its id in the background and, on success, launches ReaderRandomActivity for it.
 * loadBook fetches the book info and its table-of-contents summaries, and copies the info into a
 * MysteryDefaultBook whose default TOC id is the first summary's. An empty summary list or an
 * IOException yields null. onPostExecute acts only while the progress dialog is still showing: it
 * dismisses the dialog, registers a BookInfo with the application and starts the reader, or shows
 * a failure toast on null.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.MysteryDefaultBook;
import com.sollalix.zhuishushenqi.huawei.model.TocSummary;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.IOException;
import java.util.List;

/**
 * 书籍加载
 */
public final class BookOpenTask extends BaseAsyncTask<String, Object, MysteryDefaultBook> {
	
	private ProgressDialog progressDialog;
	
	private Activity activity;
	
	/**
	 * When true, the calling activity is finished after the reader starts.
	 */
	private boolean finishAfterOpen;

	@Override
	protected MysteryDefaultBook doInBackground(String... params) {
		return loadBook(params);
	}

	@Override
	protected void onPostExecute(MysteryDefaultBook result) {
		// If the dialog was already dismissed, the result is dropped with no navigation and no
		// toast.
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
			if (result != null) {
				String bookId = result.get_id();
				String title = result.getTitle();
				String defaultTocId = result.getDefaultTocId();
				// A null default TOC id becomes an empty string before the intent is built.
				if (defaultTocId == null) {
					defaultTocId = "";
				}
				
				BookInfo bookInfo = new BookInfo();
				bookInfo.setId(result.get_id());
				bookInfo.setTitle(result.getTitle());
				bookInfo.setLastChapter(result.getLastChapter());
				bookInfo.setUpdated(result.getUpdated());
				bookInfo.setCover(result.getCover());
				bookInfo.setAuthor(result.getAuthor());
				MyApplication.getInstance().putBookInfo(bookInfo);
				
				Intent readerIntent = ReaderRandomActivity.buildIntent(activity, bookId, title, defaultTocId);
				activity.startActivity(readerIntent);
				if (this.finishAfterOpen) {
					this.activity.finish();
				}
			} else {
				ActivityStack.showToast(this.activity, "打开失败或暂时未开放");
			}
		}
	}
	
	public BookOpenTask(ProgressDialog progressDialog, Activity activity, boolean finishAfterOpen) {
		this.progressDialog = progressDialog;
		this.activity = activity;
		this.finishAfterOpen = finishAfterOpen;
	}
	
	private static MysteryDefaultBook loadBook(String[] params) {
		String bookId = params[0];
		try {
			ApiClient.getInstance();
			BookInfo book = ApiClient.getApi().getBookInfo(bookId);
			ApiClient.getInstance();
			List<TocSummary> tocSummaries = ApiClient.getApi().getTocSummaries(bookId, book.is_le(), book.is_ss());
			// Only the first summary is used; an empty list falls through to return null.
			if (tocSummaries.size() > 0) {
				MysteryDefaultBook mdb = new MysteryDefaultBook();
				mdb.set_id(bookId);
				mdb.setTitle(book.getTitle());
				mdb.setLastChapter(book.getLastChapter());
				mdb.setAuthor(book.getAuthor());
				mdb.setCover(book.getCover());
				mdb.setUpdated(book.getUpdated());
				mdb.setDefaultTocId(tocSummaries.get(0).get_id());
				return mdb;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}

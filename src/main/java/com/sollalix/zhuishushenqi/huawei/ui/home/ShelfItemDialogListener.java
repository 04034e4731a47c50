/*
 * Acts on the option picked in a shelf item's long-press menu. The meaning of the option index
 * depends on the shelf type. For books, the index is first shifted when the shown menu omits an
 * option. Option 3 of a book branches on login, monthly, VIP and readMode state: it may call a
 * purchase helper and open the reader, show a download prompt, or start caching.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;
import com.sollalix.zhuishushenqi.huawei.reader.Reader;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ShelfItemDialogListener implements DialogInterface.OnClickListener {

    /**
     * Not private because DownloadConfirmListener reads it to reach the activity.
     */
    final HomeShelfFragment fragment;
    private BookShelf shelf;

    ShelfItemDialogListener(HomeShelfFragment fragment, BookShelf shelf) {
        this.fragment = fragment;
        this.shelf = shelf;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        boolean batch;
        // Txt files and audiobooks share indices 0 to 2 (top, delete, options). Adverts use 0 for
        // hiding one and 1 for hiding all.
        switch (shelf.getType()) {
            case 2: // local txt file
                if (which == 0) {
                    fragment.toggleTop(shelf);
                } else if (which == 1) {
                    fragment.showDeleteDialog(shelf);
                } else if (which == 2) {
                    fragment.showOptionsDialog();
                }
                break;
            case 4: // audiobook
                if (which == 0) {
                    fragment.toggleTop(shelf);
                } else if (which == 1) {
                    fragment.showDeleteDialog(shelf);
                } else if (which == 2) {
                    fragment.showOptionsDialog();
                } else if (which == 3) {
                    fragment.showOptionsDialog();
                }
                break;
            case 1: // advert
                if (which == 0) {
                    fragment.hideAdvert(shelf);
                } else if (which == 1) {
                    fragment.hideAllAdverts();
                }
                break;
            case 0: // book
                batch = fragment.isBookCached(shelf);
                boolean batch1 = fragment.isBookUnavailable(shelf);
                // Map the shown item position onto the full option list
                if (batch || batch1) {
                    if (which == 3) {
                        which = 4;
                    } else if (which == 4) {
                        which = 5;
                    }
                }
                if (which == 0) {
                                    fragment.toggleTop(shelf);
                } else if (which == 1) {
                                    fragment.openBookInfo(shelf.getBookRecord());
                } else if (which == 2) {
                                    fragment.moveToFeed(shelf.getBookRecord());
                } else if (which == 3) {
                    BookReadRecord record = shelf.getBookRecord();
                    // Each purchase branch acts only when a token and a current Reader both exist;
                    // otherwise the click does nothing. Two arguments are passed: 0 and the
                    // current chapter index plus two, so chapter 5 gives 7.
                    if (UserSession.isLoggedIn() && fragment.isMonthlyUser() && record.isAllowMonthly()) {
                        String token = UserSession.getUser().getToken();
                        Reader reader = MyApplication.getInstance().getReader();
                        if (token != null && reader != null) {
                            UserSession.buyChapters(fragment.getActivity(), token,
                                    record.getBookId(), record.getTocId(), 0,
                                    reader.getCurrentChapterIndex() + 2);
                            fragment.openReader(0, reader.getCurrentChapterIndex(),
                                    reader, record.getBookId());
                        }
                    } else if (UserSession.isLoggedIn() && fragment.isMonthlyUser() && record.is_mm()) {
                        String token = UserSession.getUser().getToken();
                        Reader reader = MyApplication.getInstance().getReader();
                        if (token != null && reader != null) {
                            UserSession.buyMonthly(fragment.getActivity(), token,
                                    record.getBookId(), record.getTocId(), 0,
                                    reader.getCurrentChapterIndex() + 2);
                            fragment.openReader(0, reader.getCurrentChapterIndex(),
                                    reader, record.getBookId());
                        }
                    } else if (UserSession.isLoggedIn() && UserSession.isVip(MyApplication.getInstance()) && !record.is_gg()) {
                        String token = UserSession.getUser().getToken();
                        Reader reader = MyApplication.getInstance().getReader();
                        if (token != null && reader != null) {
                            UserSession.buyChapters(fragment.getActivity(), token,
                                    record.getBookId(), record.getTocId(), 0,
                                    reader.getCurrentChapterIndex() + 2);
                            fragment.openReader(0, reader.getCurrentChapterIndex(),
                                    reader, record.getBookId());
                        }
                    } else if (record.getReadMode() == 9
                            && UserSession.isLoggedIn()) {
                        // The flag is set before the prompt is shown. Confirming opens the record
                        // through DownloadConfirmListener, and the second button has no listener.
                        MyApplication.officialSourcePrompted = true;
                        uk.me.lewisdeane.ldialogs.f dialog2 = new uk.me.lewisdeane.ldialogs.f(fragment.getActivity());
                        dialog2.d = "";
                        dialog2.e = "\u5f53\u524d\u9009\u4e2d\u6b63\u7248\u4e66\u6e90\uff0c\u662f\u5426\u7acb\u5373\u4e0b\u8f7d";
                        dialog2.a("", new DownloadConfirmListener(this, record))
                                .b("", null).b();
                    } else {
                                        // The fallback when no purchase or prompt branch applies:
                                        // the book is cached and an event key is passed to an
                                        // external call.
                                        fragment.cacheBook(shelf.getBookRecord());
                        com.umeng.a.b_2.a(fragment.getActivity(), "book_shelf_cache_click");
                    }
                } else if (which == 4) {
                                fragment.showDeleteDialog(shelf);
                } else if (which == 5) {
                    fragment.showOptionsDialog();
                }
                break;
            default:
                break;
        }
    }

}

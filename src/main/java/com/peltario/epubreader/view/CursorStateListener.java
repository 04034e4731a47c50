package com.peltario.epubreader.view;

/** The book view's listener of the selection handles. */
final class CursorStateListener implements SelectableTextView.CursorStateListener {
    CursorStateListener(BookView bookView) {
    }
}

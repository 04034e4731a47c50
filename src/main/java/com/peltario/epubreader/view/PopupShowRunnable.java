package com.peltario.epubreader.view;

import android.view.Gravity;

/**
 * The type Popup show runnable.
 */
final class PopupShowRunnable implements Runnable
{
    /**
     * The Parent.
     */
    private SelectableTextView textView;

    /**
     * Instantiates a new Popup show runnable.
     *
     * @param parent the parent
     */
    PopupShowRunnable(SelectableTextView parent)
    {
        this.textView = parent;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run()
    {
        // The popup is placed at the text view's left/top plus popupOffset. NO_GRAVITY makes those
        // coordinates apply as given.
        textView.magnifierWindow.showAtLocation(textView, Gravity.NO_GRAVITY, textView.getLeft() + textView.popupOffset.x, textView.getTop() + textView.popupOffset.y);
    }
}

/*
 * Makes an image clickable. onClick resolves the raw source kept since parsing against the book,
 * then starts ImagePreviewActivity with the resolved href in the "src" extra, using the book
 * view's context as the Activity. Nothing is launched when that context is null.
 */
package com.peltario.epubreader.image;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.peltario.epubreader.archive.BookSource;
import com.peltario.epubreader.view.ReaderController;

import net.nightwhistler.htmlspanner.style.ImagePreviewActivity;

final class ImageClickSpan extends ClickableSpan
{
    private BookSource resolver;
    private String src;

    @Override
    public final void onClick(View view)
    {
        // Resolved on every click, not when the span is built.
        String s = resolver.resolveHref(src);
        Activity activity = (Activity)ReaderController.getInstance().bookView.getContext();
        if(activity != null)
        {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putExtra("src", s);
            activity.startActivity(intent);
        }
    }

    ImageClickSpan(ImageTagHandler imagetaghandler, BookSource booksource, String s)
    {
        super();
        resolver = booksource;
        src = s;
    }
}

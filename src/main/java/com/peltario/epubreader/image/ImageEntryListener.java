/*
 * Turns one image entry read from the book archive into a span over a range of the text being
 * built. In placeholder mode it reads only the image bounds and spans a blank rectangle of the
 * fitted size. Otherwise it first tries a cache-file Uri, then decodes the bitmap, fits it to the
 * page with scaleToFit, spans it and stores the drawable in ReaderApp under the href, so
 * ImageTagHandler can reuse it without another read. applyUri is the path ZipEntryDispatcher takes
 * for an image already extracted.
 */
package com.peltario.epubreader.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.Pair;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.peltario.epubreader.archive.ZipEntryDispatcher;
import com.peltario.epubreader.render.BookStorage;
import com.peltario.epubreader.view.BookView;
import com.peltario.epubreader.view.ReaderApp;
import com.peltario.epubreader.view.ReaderController;
import com.peltario.epubreader.view.RecyclableBitmapDrawable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import jedi.option.Option;

import nl.siegmann.epublib.domain.Resource;

@NBSInstrumented
public final class ImageEntryListener implements ZipEntryDispatcher.EntryListener {
	/**
	 * The builder and the start/end range inside it that the image span will cover. They are fixed
	 * when the tag is parsed and filled when the entry arrives.
	 */
	private SpannableStringBuilder text;
	private int start;
	private int end;
	/**
	 * Resolved image href, also the key of the cached drawable.
	 */
	private String href;
	private boolean placeholderOnly;
	/**
	 * Sizes parsed from the tag, used only for Uri-backed spans.
	 */
	private ImageTagHandler sizes;

	@Override
	public void onEntry(final String src, final InputStream input) {
		// Bounds-only decoding allocates no pixels. outWidth and outHeight are fitted to the page,
		// so the placeholder takes the space the image would.
		if (this.placeholderOnly) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			final BitmapFactory.Options options2 = options;
			NBSBitmapFactoryInstrumentation.decodeStream(input, null, options2);
			final Pair<Integer, Integer> scaleToFit = scaleToFit(
					options.outWidth, options.outHeight);
			final ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
			shapeDrawable.setBounds(0, 0, (int) scaleToFit.first,
					(int) scaleToFit.second);
			ReaderController.getInstance();
            ImageTagHandler.appendDrawableSpan(this.text, shapeDrawable, this.start,
                    this.end);
        }
		else {
			final Option<Resource> currentResource = ReaderController.getInstance().bookContent.getCurrentResource();
			// A non-null Uri from the call means the image is spanned from that Uri, and no bitmap
			// is decoded here.
			if(currentResource != null) {
				final Resource resource = currentResource.unsafeGet();
				String md5oldHref = android.support.v7.app.e.a_2.a(resource.getHref());
				final String pathName = ReaderApp.cacheDir + "/" + md5oldHref;
				final String md5Href = android.support.v7.app.e.a_2.a(this.href);
				final Uri uri = com.arcsoft.hpay100.b.c.a(input, pathName, md5Href);
				if (uri != null) {
					this.sizes.appendUriSpan(this.text, uri, this.start,
                            this.end);
					return;
				}
			}
			// A null bitmap, a zero-sized bitmap or an OutOfMemoryError all leave the range
			// without an image span.
			Bitmap bitmap = null;
			try {
				bitmap = this.decodeBitmap(input);
				if (bitmap == null			//这两种视为空图处理
						|| bitmap.getHeight() <= 0
						|| bitmap.getWidth() <= 0) {
					return;
				}
			} catch (java.lang.OutOfMemoryError e) {
				Log.d("jdoe", "我艹又内存溢出了======================");
			}

			if (bitmap != null) {
				final RecyclableBitmapDrawable recyclableBitmapDrawable = new RecyclableBitmapDrawable(bitmap);
				recyclableBitmapDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
				ReaderController.getInstance();
                ImageTagHandler.appendDrawableSpan(this.text, recyclableBitmapDrawable,
                        this.start, this.end);
				String storedHref = this.href;
				Log.e("IMAGE", "-------------------storedHref------------------------------------" + storedHref);
				// Later renders find this drawable through ReaderApp.hasDrawable and skip the
				// archive read unless previews are enabled.
				ReaderApp.getInstance().putDrawable(storedHref, recyclableBitmapDrawable);
			}
		}
	}

	public ImageEntryListener(final ImageTagHandler sizes, final String href, final SpannableStringBuilder text, final int start, final int end, final boolean placeholderOnly) {
		super();
		this.sizes = sizes;
		this.text = text;
		this.start = start;
		this.end = end;
		this.href = href;
		this.placeholderOnly = placeholderOnly;
	}

	/**
	 * With BookStorage.bufferImageStreams, the whole entry is first copied into memory; if that
	 * copy fails, the original stream is decoded. RGB_565 uses 2 bytes per pixel instead of 4. A
	 * filtered scaled copy is returned only when scaleToFit changes the size.
	 */
	private Bitmap decodeBitmap(final InputStream inputStream) {
		InputStream byteStream = inputStream;
		if (BookStorage.bufferImageStreams) {
			try {
				byteStream = new ByteArrayInputStream(nl.siegmann.epublib.util.IOUtil.toByteArray(inputStream));
			} catch (IOException ex) {
			}
		}
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		final Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(byteStream, null, options);
		if (bitmap != null) {
			final int width = bitmap.getWidth();
			final int height = bitmap.getHeight();
			final Pair<Integer, Integer> scaleToFit = scaleToFit(width, height);
			final int intValue = (int) scaleToFit.first;
			final int intValue2 = (int) scaleToFit.second;
			if (intValue2 != height || intValue != width) {
				return Bitmap.createScaledBitmap(bitmap, intValue, intValue2, true);
			}
		}
		return bitmap;
	}

	/**
	 * The page box is the view size minus both margins, and for height also one line spacing. An
	 * oversized image, or any image when fitImagesToPage is on, takes one pixel less than the box
	 * height and is narrowed below the box width if needed, keeping its ratio. Example: view
	 * 1080x1920, margins 40 and 60, spacing 20 give a 1000x1780 box; a 2000x1000 image becomes
	 * 3558 wide, is clamped to 999 and gets height 499.
	 */
	private static Pair<Integer, Integer> scaleToFit(int width, int height) {
		final BookView bookView = ReaderController.getInstance().bookView;
		int maxHeight = bookView.getHeight() - (bookView.verticalMargin << 1) - bookView.lineSpacing;
		final int maxWidth = bookView.getWidth() - (bookView.horizontalMargin << 1);
		if (width > maxWidth || height > maxHeight || ReaderController.getInstance().bookContent.fitImagesToPage()) {
			final float aspectRatio = width / (float) height;
			maxHeight--;
			int scaledWidth = Math.max(maxHeight > 0 ? 1 : 0, (int) (maxHeight * aspectRatio));
			if (scaledWidth > maxWidth - 1) {
				scaledWidth = maxWidth - 1;
				maxHeight = (int) (scaledWidth * (1.0f / aspectRatio));
			}
			// If both sides come out zero or negative, as when the view has no size yet, the
			// original size is kept.
			if (scaledWidth > 0 || maxHeight > 0) {
				return new Pair<Integer, Integer>(scaledWidth, maxHeight);
			}
		}
		return new Pair<Integer, Integer>(width, height);
	}

	/**
	 * Called for an image already extracted to the cache. A null Uri adds no span.
	 */
	public final void applyUri(Uri uri) {
		if (uri != null) {
			this.sizes.appendUriSpan(this.text, uri, this.start,
					this.end);
		} else {
			Log.d("jdoe", "uri is null======================");
		}
	}
}

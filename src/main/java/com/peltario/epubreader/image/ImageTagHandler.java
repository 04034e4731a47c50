/*
 * Handles image tags while HTML is converted to styled text. beforeChildren reads width and height
 * from the tag's style and its parent's, and handleTagNode appends one object-replacement
 * character and attaches the image span to it. A data:image URI is decoded on the spot. Any other
 * source is resolved against the book and either served from the drawable cache in ReaderApp or
 * deferred to an ImageEntryListener, which fills the span when the archive entry is read. A
 * deferred image carries a private copy of this handler, so later tags cannot change its sizes.
 */
package com.peltario.epubreader.image;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.peltario.epubreader.archive.BookSource;
import com.peltario.epubreader.view.ReaderApp;
import com.peltario.epubreader.view.ReaderController;

import net.nightwhistler.htmlspanner.SpanStack;
import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.htmlspanner.spans.CenterSpan;
import net.nightwhistler.htmlspanner.style.Style;
import net.nightwhistler.htmlspanner.style.StyleValue;

import org.htmlcleaner.TagNode;

@NBSInstrumented
public class ImageTagHandler extends TagNodeHandler {
	private Style widthStyle = new Style();
	private Style containerStyle = new Style();
	/**
	 * These are passed to ScalableUriImageSpan.setScale. Nothing resets them between tags, so a
	 * value set by an earlier tag on this instance stays until a later tag overrides it.
	 * widthScale holds a pixel count when the width is given in px.
	 */
	private int heightPx = 0;
	private int containerWidthPx = 0;
	private float heightScale = 1.0f;
	private float widthScale = 1.0f;
	/**
	 * When true, images are never taken from the drawable cache, and deferred listeners only draw
	 * a sized placeholder.
	 */
	private boolean previewEnabled;

	@Override
	public final void beforeChildren(final TagNode tagNode, final SpannableStringBuilder spannableStringBuilder, final SpanStack spanStack) {
		tagNode.getAttributeByName("src");
		this.widthStyle = spanStack.getStyle(tagNode, this.widthStyle);
		this.containerStyle = spanStack.getStyle(tagNode.getParent(), this.containerStyle);
		final StyleValue widthValue = this.widthStyle.getWidth();
		final StyleValue containerWidthValue = this.containerStyle.getWidth();
		// A parent percentage multiplies the tag's own width, px or percentage. A parent px width
		// is kept separately in containerWidthPx.
		float containerWidthPercent = 0.0f;
		if (containerWidthValue != null) {
			if (containerWidthValue.getUnit() == StyleValue.Unit.PERCENTAGE) {
				containerWidthPercent = containerWidthValue.getFloatValue();
			} else if (containerWidthValue.getUnit() == StyleValue.Unit.PX) {
				this.containerWidthPx = containerWidthValue.getIntValue();
			}
		}
		if (widthValue != null) {
			if (widthValue.getUnit() == StyleValue.Unit.PERCENTAGE) {
				this.widthScale = widthValue.getFloatValue();
				if (containerWidthPercent != 0.0f) {
					this.widthScale *= containerWidthPercent;
				}
			} else if (widthValue.getUnit() == StyleValue.Unit.PX) {
				this.widthScale = widthValue.getIntValue();
				if (containerWidthPercent != 0.0f) {
					this.widthScale *= containerWidthPercent;
				}
			}
		}
		// Height works like width, except that a px value goes to heightPx scaled by a parent
		// percentage: a 300px tag in a parent whose percentage value is 0.5 gives heightPx 150. A
		// parent px height is stored first and is replaced if the tag has its own px height.
		final StyleValue heightValue = this.widthStyle.getHeight();
		final StyleValue containerHeightValue = this.containerStyle.getHeight();
		float containerHeightPercent = 0.0f;
		if (containerHeightValue != null) {
			if (containerHeightValue.getUnit() == StyleValue.Unit.PERCENTAGE) {
				containerHeightPercent = containerHeightValue.getFloatValue();
			} else if (containerHeightValue.getUnit() == StyleValue.Unit.PX) {
				this.heightPx = containerHeightValue.getIntValue();
			}
		}
		if (heightValue != null) {
			if (heightValue.getUnit() == StyleValue.Unit.PERCENTAGE) {
				this.heightScale = heightValue.getFloatValue();
				if (containerHeightPercent != 0.0f) {
					this.heightScale *= containerHeightPercent;
				}
			} else if (heightValue.getUnit() == StyleValue.Unit.PX) {
				this.heightPx = heightValue.getIntValue();
				if (containerHeightPercent != 0.0f) {
					this.heightPx = (int) (containerHeightPercent * this.heightPx);
				}
			}
		}
	}

	@Override
	@TargetApi(8)
	public final void handleTagNode(final TagNode tagNode, final SpannableStringBuilder spannableStringBuilder, final int start, final int end, final SpanStack spanStack) {
		// May be null, in which case only data:image sources get a span.
		final BookSource resolver = ReaderController.getInstance().bookContent;
		String s = tagNode.getAttributeByName("src");
		// The source is taken from src, then href, then xlink:href as used by SVG image elements.
		// With none of them, nothing is appended.
		if (s == null) {
			s = tagNode.getAttributeByName("href");
		}
		if (s == null) {
			s = tagNode.getAttributeByName("xlink:href");
		}
		if (s != null) {
			final ImageClickSpan imageClickSpan = new ImageClickSpan(this, resolver, s);
			// Every image and click span covers this one U+FFFC character, from start to the end
			// of the builder.
			spannableStringBuilder.append("\ufffc");
			// Inline data is the Base64 after the first comma, shown at its intrinsic size without
			// page fitting. Bad Base64 or running out of memory leaves the character without an
			// image, and this branch sets no click span.
			if (s.startsWith("data:image")) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					try {
						final byte[] decode = Base64.decode(s.substring(s.indexOf(',') + 1), 0);
						Log.d("jdoe", "data:image=================");
						final BitmapDrawable bitmapDrawable = new BitmapDrawable(ReaderController.getInstance().bookView.getContext().getResources(),
								NBSBitmapFactoryInstrumentation.decodeByteArray(decode, 0, decode.length));
						bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
						appendDrawableSpan(spannableStringBuilder, bitmapDrawable, start, spannableStringBuilder.length());
					} catch (OutOfMemoryError | IllegalArgumentException e) {
						Log.d("jdoe", "Out of memory===============");
					}
				}
			} else if (resolver != null) {
				final int length = spannableStringBuilder.length();
				final String href = resolver.resolveHref(s);
				String storedHref = href;
				// Reuses a drawable stored by an earlier ImageEntryListener decode of the same
				// resolved href.
				if (ReaderApp.getInstance().hasDrawable(storedHref) && !this.previewEnabled) {
					appendDrawableSpan(spannableStringBuilder, ReaderApp.getInstance().getDrawable(storedHref), start, spannableStringBuilder.length());
				} else {
					// The range ends just after the appended character. The handler copy snapshots
					// the sizes parsed for this tag.
					ReaderController.getInstance().addEntryListener(href, new ImageEntryListener(new ImageTagHandler(this), href, spannableStringBuilder, start, spannableStringBuilder.length(), this.previewEnabled));
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is
                // not covered.
                spannableStringBuilder.setSpan(imageClickSpan, start, spannableStringBuilder.length(), 33);
            }
        }
    }

    /**
     * Does nothing when text or uri is null. The scaled span uses the sizes this handler holds:
     * for a deferred image, a copy of those its own tag set.
     */
    public final void appendUriSpan(SpannableStringBuilder text, Uri uri, int start, int end) {
        if (text == null || uri == null) {
            return;
        }

        final ScalableUriImageSpan scalableUriImageSpan = new ScalableUriImageSpan(ReaderController.getInstance().bookView.getContext(),
                uri);
        scalableUriImageSpan.setScale(this.heightPx, this.containerWidthPx, this.heightScale, this.widthScale);
        text.setSpan(scalableUriImageSpan, start, end, 33);
        // The image is centred under the same condition as in appendDrawableSpan, so Uri-backed
        // and drawable images line up alike.
        if (ReaderController.getInstance().bookContent != null && ReaderController.getInstance().bookContent.fitImagesToPage()) {
            text.setSpan(new CenterSpan(), start, end, 33);
        }
    }

	/**
	 * previewEnabled stays fixed for the handler's lifetime and is passed to every copy.
	 */
	public ImageTagHandler(boolean previewEnabled) {
		super();
		this.previewEnabled = previewEnabled;
	}

	/** A copy of the sizes parsed for the current tag, kept for its image until the entry is read. */
	private ImageTagHandler(final ImageTagHandler sizes) {
		this(sizes.previewEnabled);
		this.heightPx = sizes.heightPx;
		this.containerWidthPx = sizes.containerWidthPx;
		this.heightScale = sizes.heightScale;
		this.widthScale = sizes.widthScale;
	}

	/**
	 * Shared by the inline, cached and decoded paths. start and end must lie within the builder,
	 * or setSpan throws.
	 */
	public static void appendDrawableSpan(final SpannableStringBuilder spannableStringBuilder, final Drawable drawable, final int start, final int end) {
		spannableStringBuilder.setSpan(new ImageSpan(drawable), start, end, 33);
		if (ReaderController.getInstance().bookContent != null
				&& ReaderController.getInstance().bookContent.fitImagesToPage()) {
			spannableStringBuilder.setSpan(new CenterSpan(), start, end, 33);
		}
	}
}

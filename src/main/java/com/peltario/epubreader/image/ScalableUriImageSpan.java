package com.peltario.epubreader.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.Pair;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A custom ImageSpan that loads an image from a Uri and scales the result.
 */
@NBSInstrumented
public final class ScalableUriImageSpan extends ImageSpan {

	private Context context;
	private Uri uri;
	private String source;
	
	private float scale = 1.0f;
	private float fallbackScale = 1.0f;
	
	public ScalableUriImageSpan(Context c, Uri u) {
		this(c, u, 0);
	}
	
	/**
	 * The verticalAlignment argument is not passed on; super always gets 0, which is
	 * ImageSpan.ALIGN_BOTTOM.
	 */
	private ScalableUriImageSpan(Context c, Uri u, int verticalAlignment) {
		super(c, u, 0);
		this.context = c;
		this.uri = u;
		this.source = u.toString();
	}
	
	/**
	 * maxWidth and maxHeight are not read here. A scale of exactly 1.0 is replaced by
	 * fallbackScale, so setScale(w, h, 1.0f, 0.5f) ends with scale 0.5.
	 */
	public final void setScale(int maxWidth, int maxHeight, float scale, float fallbackScale) {
		this.scale = scale;
		this.fallbackScale =  fallbackScale;
		
		if ( this.scale == 1.0f ) {
			this.scale = this.fallbackScale;		
		}
		
	}
	
	@Override
	public final Drawable getDrawable() {
		
		Drawable d = null;

		if (uri != null) {
			
			try {
				InputStream is = context.getContentResolver().openInputStream(
						uri);
				
				BitmapFactory.Options options = new BitmapFactory.Options();
				// RGB_565 takes 2 bytes per pixel instead of 4 and drops alpha, halving the memory
				// for large images.
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				Bitmap image = BitmapFactory.decodeStream(is, null, options); // original
	
				if ( image != null ) {
					
					int w = image.getWidth();
					// The ratio is taken before the width is scaled, so the height keeps the
					// aspect ratio. Example: a 400x300 image at scale 0.5 gives w 200, ratio 0.75,
					// h 150.
					float ratio = (float)image.getHeight() / w;
					
					// width scaled by the factor, height keeps the aspect ratio
					w = (int)(w * this.scale);
					int h = (int)(w * ratio);
	
					Pair<Integer, Integer> size = com.arcsoft.hpay100.b.c.b(w, h);
					int scaledW = size.first;
					int scaledH = size.second;
	
					// A new bitmap is made only when the size differs or a scale other than 1.0 is
					// set.
					if ( scaledH != h || scaledW != w || this.scale != 1.0f ) {
						image = Bitmap.createScaledBitmap(image, scaledW, scaledH, true);
					}
				}

				d = new BitmapDrawable(this.context.getResources(), image);
				
		    	d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				is.close();
			} catch (Exception e) {
				Log.e("sms", "Failed to loaded content " + this.uri, e);
				if ( d == null ) {
					d = new ShapeDrawable(new RectShape());
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				// On OutOfMemoryError an empty rectangle stands in for the image, sized by a
				// bounds-only decode that allocates no pixels, so layout still reserves space.
				d = new ShapeDrawable(new RectShape());
				
				try {
					InputStream is = context.getContentResolver().openInputStream(
							uri);
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					NBSBitmapFactoryInstrumentation.decodeStream(is, null, options);
					Pair<Integer, Integer> size =  com.arcsoft.hpay100.b.c.b(options.outWidth, options.outHeight);
					if ( size != null ) {
						d.setBounds(0, 0, size.first, size.second);
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
			}
		} else {
			try {
				d = this.context.getResources().getDrawable(0);
		    	d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			} catch (Exception e) {
				Log.e("sms", "Unable to find resource: " + 0);
			}
		}

		return d;
	}
	
	/**
	 * The Uri string captured at construction.
	 */
	@Override
	public final String getSource() {
		return this.source;
	}
	
}

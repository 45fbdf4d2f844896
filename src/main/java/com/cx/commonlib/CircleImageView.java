/*
 * An image view that crops bitmaps given through setImageBitmap or setImageResource to a circle
 * cut from the centered square of the source. A resource is decoded here and then takes the same
 * path as a bitmap, through circleBitmap and on to the base view. A URL goes to PictureUtil with
 * this view as the target.
 */
package com.cx.commonlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CircleImageView extends AppCompatImageView {
	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	
	@Override
	public void setImageBitmap(Bitmap bm) {
		if (bm != null) {
			bm = circleBitmap(bm);
		}
		super.setImageBitmap(bm);
	}

	@Override
	public void setImageResource(int resId) {
		// Decoding here lets setImageBitmap round the image; a resource that can't be decoded
		// gives null, which reaches the base view unchanged.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
		setImageBitmap(bitmap);
	}

	private Bitmap circleBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Starts as half the height, and the portrait branch switches it to half the width, so it
		// is half the shorter side; integer division truncates first, so 101 gives 50.
		float roundPx = height / 2;
		int left;
		int top;
		// centered square: width/height become its right/bottom edges
		if (width > height) {
			// Landscape example: 300x200 gives left 50 and right edge 250, a 200x200 square.
			left = (width - height) / 2;
			width = left + height;
			top = 0;
		} else if (height > width) {
			top = (height - width) / 2;
			height = top + width;
			roundPx = width / 2;
			left = 0;
		} else {
			left = 0;
			top = 0;
		}

		// Output keeps the source's full size, and pixels outside the circle stay transparent.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect src = new Rect(left, top, width, height);
		final RectF rectF = new RectF(src);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// An opaque disc whose only role is coverage for the next step.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps bitmap pixels only where the disc was drawn.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The same rect is source and destination, so the square is copied in place without
		// scaling.
		canvas.drawBitmap(bitmap, src, src, paint);
		return output;
	}
	
	public void setImageUrl(String url){
		PictureUtil.loadImage(url, getContext(), this);
	}
}

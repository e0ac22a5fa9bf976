/*
 * Draws one fixed bitmap at the animated position, takes moves and blinking from AnimatedObject,
 * and reports the bitmap's size as its own.
 */
package it.selrolia.gamebase.commons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;

public class AnimatedSprite extends AnimatedObject {
	private Bitmap bitmap;
	private Paint paint;

	public AnimatedSprite(View syncView, Bitmap bitmap,
			Interpolator xInterpolator, Interpolator yInterpolator) {
		super(syncView, xInterpolator, yInterpolator);
		this.bitmap = bitmap;
		paint = new Paint();
	}

	public AnimatedSprite(View syncView, Bitmap bitmap) {
		super(syncView);
		this.bitmap = bitmap;
		paint = new Paint();
	}

	@Override
	public void Draw(Canvas canvas) {
		// A hidden sprite draws nothing, and this includes the off phases of a blink.
		if (this.isVisible())
			canvas.drawBitmap(bitmap, this.getX(), this.getY(), paint);
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

}

/*
 * Gives a drawable object a position driven by two Animation instances, one per axis, plus a timed
 * blink that overrides visibility. Coordinates are not kept in fields of their own: setX and setY
 * reset an axis animation's start, and getX and getY read its animated value. So a read during a
 * move computes the current interpolated point and can end the move. moveTo starts both axes with
 * one duration, and the blink is only checked when isVisible is called.
 */
package it.selrolia.gamebase.commons;

import android.view.View;
import android.view.animation.Interpolator;

public abstract class AnimatedObject extends DrawableObject {

	private Animation xAnimation;
	private Animation yAnimation;

	private AnimListener xAnimationListener;
	private AnimListener yAnimationListener;
	private boolean blinking;
	private int blinking_duration;
	private long blinking_start;

	private BlinkInterpolator blinkInterpolator;

	public AnimatedObject(View syncView) {
		super(syncView);
		this.xAnimation = new Animation(syncView);
		this.yAnimation = new Animation(syncView);
		this.blinkInterpolator = new BlinkInterpolator();
	}

	public AnimatedObject(View syncView, Interpolator xInterpolator,
			Interpolator yInterpolator) {
		super(syncView);
		this.xAnimation = new Animation(syncView, xInterpolator);
		this.yAnimation = new Animation(syncView, yInterpolator);
		this.blinkInterpolator = new BlinkInterpolator();
	}

	public boolean isAnimationRunning() {
		return xAnimation.isRunning() || yAnimation.isRunning();
	}

	public void moveTo(int newX, int newY, long duration,
			AnimListener animationListener) {
		this.xAnimation.setStart(getX());
		this.xAnimation.setStop(newX);
		this.xAnimation.setDuration(duration);
		// Only the x axis gets the listener, so a move reports its end once; it replaces any
		// listener set through setxAnimationListener.
		this.xAnimation.setAnimationListener(animationListener);
		this.yAnimation.setStart(getY());
		this.yAnimation.setStop(newY);
		this.yAnimation.setDuration(duration);
		this.xAnimation.StartAnimation();
		this.yAnimation.StartAnimation();
	}

	public void setXY(int x, int y) {
		setX(x);
		setY(y);
	}

	/**
	 * If a move is running, later reads interpolate from this new start toward the old stop.
	 */
	public void setX(int x) {
		xAnimation.setStart(x);
	}

	public int getX() {
		return (int) xAnimation.getAnimatedValue();
	}

	public void setY(int y) {
		yAnimation.setStart(y);
	}

	public int getY() {
		return (int) yAnimation.getAnimatedValue();
	}

	public void setxAnimationListener(AnimListener al) {
		this.xAnimationListener = al;
		this.xAnimation.setAnimationListener(al);
	}

	public AnimListener getxAnimationListener() {
		return xAnimationListener;
	}

	public void setyAnimationListener(AnimListener yAnimationListener) {
		this.yAnimationListener = yAnimationListener;
		this.yAnimation.setAnimationListener(yAnimationListener);
	}

	public AnimListener getyAnimationListener() {
		return yAnimationListener;
	}

	public abstract int getHeight();

	public abstract int getWidth();

	public void startBlink(int duration) {
		blinking = true;
		blinking_duration = duration;
		blinking_start = System.currentTimeMillis();
	}

	@Override
	public boolean isVisible() {
		if (blinking) {
			// Elapsed fraction of the blink: 600 ms into a 2000 ms blink gives 0.3, which the
			// interpolator maps to 0, so the object is hidden.
			float time = (float) (System.currentTimeMillis() - blinking_start)
					/ blinking_duration;
			// Clamping to 1 ends the blink, and that final call reports visible whatever the flag
			// holds.
			if (time >= 1.0f) {
				blinking = false;
				time = 1.0f;
			}
			return ((int) blinkInterpolator.getInterpolation(time))==1;
		}
		else
		{
			return super.isVisible();
		}
	}

}

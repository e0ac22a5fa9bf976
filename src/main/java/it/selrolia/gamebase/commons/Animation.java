/*
 * Interpolates one integer from a start to a stop over a duration in wall-clock milliseconds.
 * Nothing runs on a timer: each getAnimatedValue call recomputes the value from elapsed time. The
 * call that reaches the end stops the animation and posts onEnd to the sync view's thread. Set
 * start, stop and duration before StartAnimation.
 */
package it.selrolia.gamebase.commons;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class Animation {

	private long value;

	private View syncView;
	private AnimListener animListener = null;
	private boolean running;
	private long startTime;
	private int Start;
	private long Duration;
	private int Stop;
	private Interpolator interp;

	public Animation(View syncView) {
		this.syncView = syncView;
		running = false;
		this.interp = new AccelerateDecelerateInterpolator();
	}

	public Animation(View syncView, Interpolator interp) {
		this.syncView = syncView;
		this.running = false;
		this.interp = interp;
	}

	public void StartAnimation() {
		running = true;
		startTime = System.currentTimeMillis();
	}

	public boolean isRunning() {
		return running;
	}

	public long getAnimatedValue() {
		if (!isRunning()) {
			return this.value;
		} else {
			long currentTime = System.currentTimeMillis();
			long time = (currentTime - startTime);
			// For example, 250 ms into a 500 ms run gives 0.5; reads after the end are clamped to
			// 1.
			float timef = (float) time / this.Duration;
			if (timef > 1.0f) {
				timef = 1;
			}
			// Start 0, stop 200 and interpolation 0.5 give 100; the offset is truncated before it
			// is added.
			this.value = this.getStart()
					+ (long) (interp.getInterpolation(timef) * (this.getStop() - this
							.getStart()));
			if (timef == 1) {
				this.running = false;
				if (animListener != null) {
					this.syncView.post(new Runnable() {
						@Override
						public void run() {
							animListener.onEnd(Animation.this);
						}
					});
				}
			}
			return this.value;
		}
	}

	public void setStart(int start) {
		this.Start = start;
		// Also resets the held value, so a stopped animation reports the new start.
		this.value = start;
	}

	public int getStart() {
		return Start;
	}

	public void setStop(int stop) {
		Stop = stop;
	}

	public int getStop() {
		return Stop;
	}

	public void setDuration(long duration) {
		Duration = duration;
	}

	public long getDuration() {
		return Duration;
	}

	public void setAnimationListener(AnimListener animListener) {
		this.animListener = animListener;
	}

	public AnimListener getAnimationListener() {
		return animListener;
	}

}

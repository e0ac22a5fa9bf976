/*
 * Turns a time fraction into an on/off square wave in quarters: 1, 0, 1, 0, then 1 from the end
 * on; inputs of 0 or below also give 1.
 */
package it.selrolia.gamebase.commons;

import android.util.Log;
import android.view.animation.Interpolator;

public class BlinkInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float input) {
		Log.i("blink", String.valueOf(input));
		if((input>0) && (input<0.25))
		{
			return 1;
		}else if((input>=0.25) && (input<0.5)) {
			return 0;
		}else if((input>=0.5) && (input<0.75)) {
			return 1;
		}else if((input>=0.75) && (input<1)) {
			return 0;
		}else {
			return 1;
		}
	}

}

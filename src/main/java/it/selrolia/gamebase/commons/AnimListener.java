/*
 * Callback base whose onEnd receives the Animation that has just finished.
 */
package it.selrolia.gamebase.commons;

public abstract class AnimListener {

	public AnimListener() {
	}

	public abstract void onEnd(Animation animator);

}

/*
 * Callbacks for an animation's start, repeat and end, each given that Animation.
 */
package it.selrolia.gamebase.commons;

public interface IAnimationListener {
	void onAnimationRepeat(Animation animation);
	void onAnimationEnd(Animation animation);
	void onAnimationStart(Animation animation);
}

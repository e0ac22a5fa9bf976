/*
 * The phases the game can be in, declared in this order.
 */
package it.selrolia.scopa;

public enum GameState {
	Loading, Splash, Game, EndMatch, Score, vintoPlayer, vintoCPU;

}

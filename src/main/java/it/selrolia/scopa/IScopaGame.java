/*
 * Gives players the drawing area size, two game flags and a View.
 */
package it.selrolia.scopa;

import android.view.View;

public interface IScopaGame {

	int getWidth();

	int getHeight();

	boolean getGiocatoreDaLeCarte();

	boolean isTurnoGiocatore();

	View getSyncView();
}

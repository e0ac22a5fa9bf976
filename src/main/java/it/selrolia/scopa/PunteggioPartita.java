/*
 * Per-deal score counters, zeroed here and refilled by PlayerCards.updatePunteggio.
 */
package it.selrolia.scopa;

public class PunteggioPartita {
	public boolean Settebello;
	public int Carte;
	public int Denari;
	public int Primiera;
	public int Scope;
	public PunteggioPartita() {
		Carte=0;
		Denari=0;
		Primiera=0;
		Scope=0;
		Settebello = false;
	}
}

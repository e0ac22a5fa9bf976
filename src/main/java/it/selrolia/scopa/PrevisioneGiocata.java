/*
 * Describes one candidate play: the card played, the table cards it would take, and counts derived
 * from them for comparing plays.
 */
package it.selrolia.scopa;

import java.util.ArrayList;
import java.util.List;

public class PrevisioneGiocata {
	public int NumeroDenari;
	public int NumeroCarte;
	public int NumeroSette;
	public boolean Settebello;
	public boolean Scopa;
	public boolean Prende;
	public Card card;
	public List<Card> CartePrese;

	public PrevisioneGiocata(Card c) {
		this.card = c;
		CartePrese = new ArrayList<Card>();
		Clear();
	}

	public String toString() {
		String s = card.toString() + " = ";
		for (Card c: CartePrese) {
			s += c.toString() + " ";
		}
		return s.trim();
	}

	public void Clear() {
		CartePrese.clear();
		NumeroCarte = 0;
		NumeroSette = 0;
		NumeroDenari = 0;
		Settebello = false;
		Scopa = false;
		Prende = false;
	}


	/**
	 * The counts include the played card itself. Playing the 7 of denari to take a 3 and a 4 gives
	 * NumeroCarte 3, NumeroSette 1 and Settebello true, and Scopa is true only if those two were
	 * all the cards on the table.
	 */
	public void updateValore(GameTable table) {
		NumeroCarte = 0;
		NumeroSette = 0;
		NumeroDenari = 0;
		Settebello = false;
		Scopa = false;
		Prende = false;
		List<Card> Carte = new ArrayList<Card>();
		Carte.addAll(CartePrese);
		Carte.add(card);				
		NumeroCarte = Carte.size();
		for (Card c: Carte) {
			Settebello = Settebello ? true : c.isSettebello();
			if (c.isDenari()) {
				NumeroDenari += 1;
			}
			if (c.getNominalValue() == 7) {
				NumeroSette += 1;
			}
		}		
		Prende = CartePrese.size() > 0;
		Scopa = Prende ? table.getCards().size() == CartePrese.size() : false;
	}

}

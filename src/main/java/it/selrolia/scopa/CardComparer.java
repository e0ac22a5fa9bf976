/*
 * Orders by seme code, then by value, both descending; for example, a 7 of SPADE comes before a 7
 * of DENARI.
 */
package it.selrolia.scopa;

import java.util.Comparator;

public class CardComparer implements Comparator<Card> {

	@Override
	public int compare(Card card0, Card card1) {
		if (card0.getSeme() != card1.getSeme()) {
			return (card0.getSeme() > card1.getSeme()) ? -1 : 1;
		} else {
			return (card0.getNominalValue() > card1.getNominalValue()) ? -1
					: 1;
		}
	}

}

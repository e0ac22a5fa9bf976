/*
 * A positioned holder of cards whose list a subclass may swap by overriding getCards; Extract and
 * getCardAt both go through that getter.
 */
package it.selrolia.scopa;

import android.view.View;

import it.selrolia.gamebase.commons.AnimatedObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CardsHolder extends AnimatedObject {

	private List<Card> Cards = new ArrayList<Card>();

	protected List<Card> getCards() {
		return Cards;
	}

	public CardsHolder(View syncView) {
		super(syncView);
	}

	public Card Extract(Card card) {
		boolean ok = getCards().remove(card);
		if (ok) {
			return card;
		} else {
			return null;
		}
	}

	/**
	 * Returns the first card in list order whose rectangle holds the point, edges included, or
	 * null if none does.
	 */
	public Card getCardAt(float x, float y) {
		List<Card> cards = getCards();
		Iterator<Card> it = cards.iterator();
		Card c = null;
		while (it.hasNext()) {
			c = it.next();
			if ((x >= c.getX()) && (x <= c.getRight())) {
				if ((y >= c.getY()) && (y <= c.getBottom())) {
					return c;
				}
			}
		}
		return null;
	}

}

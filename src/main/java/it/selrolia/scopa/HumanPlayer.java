/*
 * Handles the human player's hand: it deals three cards in with an animation, draws them with the
 * taken cards, and works out which single play a chosen card makes. getGiocataSingola fills a
 * Giocate from getPrevisioniGiocata, prunes invalid and duplicate plays, and returns a play only
 * when exactly one remains.
 */
package it.selrolia.scopa;

import android.graphics.Canvas;
import android.util.Log;

public class HumanPlayer extends PlayerCards {

	public HumanPlayer(IScopaGame scopaGame) {
		super(scopaGame);
	}

	@Override
	protected void afterTake3Cards() {
		// Assumes at least three cards in hand; get(0..2) throws otherwise.
		int w = getCards().get(0).getWidth();

		final int HSpace = w / 4;

		int x = getGameInterface().getWidth();
		int y = getGameInterface().getHeight();

		// Cards start halfway across, a full height down or up depending on the flag.
		if (!getGameInterface().getGiocatoreDaLeCarte()) {
			y = -y;
		}

		getCards().get(0).setXY(x / 2, y);
		getCards().get(1).setXY(x / 2, y);
		getCards().get(2).setXY(x / 2, y);

		getCards().get(0).moveTo(getX(), getY(), 500, null);
		getCards().get(1).moveTo(getX() + w + HSpace, getY(), 600, null);
		// Slots are w + w/4 apart, so with w=80 the offsets are 0, 100 and 200; the staggered
		// durations make the cards arrive one after another.
		getCards().get(2).moveTo(getX() + w + w + HSpace + HSpace, getY(), 700, null);
	}

	public PrevisioneGiocata getGiocataSingola(GameTable table,
			Card cartaGiocata) {

		Giocate giocate = new Giocate();

		for (PrevisioneGiocata p : getPrevisioniGiocata(cartaGiocata, table)) {			
			giocate.addPrevisione(p);
			Log.i("GAME", getClass().toString() + " - PREVISIONE " + p.toString());
		}
		
		giocate.eliminaNonValide();
		giocate.eliminaDuplicate();
		
		for (PrevisioneGiocata p : giocate.getPrevisioni()) {			
			Log.i("GAME", getClass().toString() + " - PREVISIONE RIMASTA " + p.toString());
		}
		
		// Null when no play or several distinct plays remain.
		return giocate.Count() == 1 ? giocate.getFirst() : null;
	}

	@Override
	public void Draw(Canvas canvas) {
		// The size checks let the hand draw with fewer than three cards.
		if (getCards().size() > 0)
			getCards().get(0).Draw(canvas);
		if (getCards().size() > 1)
			getCards().get(1).Draw(canvas);
		if (getCards().size() > 2)
			getCards().get(2).Draw(canvas);

		for (Card c : getCartePrese()) {
			c.Draw(canvas);
		}

	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}
}

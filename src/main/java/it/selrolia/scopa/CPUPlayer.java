/*
 * The computer's hand. It draws up to three hand cards plus its taken cards, deals its own hand
 * face down with staggered slides, and picks a move. getGiocataMigliore gathers forecasts for
 * every hand card against the table, filters them through Giocate, then walks a fixed priority
 * chain.
 */
package it.selrolia.scopa;

import android.graphics.Canvas;
import android.util.Log;

import java.util.List;

public class CPUPlayer extends PlayerCards {

	public CPUPlayer(IScopaGame scopaGame) {
		super(scopaGame);
	}

	@Override
	public void Draw(Canvas canvas) {
		if (getCards().size() > 0) {
			getCards().get(0).Draw(canvas);
		}
		if (getCards().size() > 1) {
			getCards().get(1).Draw(canvas);
		}
		if (getCards().size() > 2) {
			getCards().get(2).Draw(canvas);
		}
		for (Card c : getCartePrese()) {
			c.Draw(canvas);
		}
	}

	@Override
	protected void afterTake3Cards() {
		// Needs at least three hand cards, since indexes 0 to 2 are read.
		int CardWidth = getCards().get(0).getWidth();
		int HSpace = CardWidth / 4;
		getCards().get(0).setCoperta(true);
		getCards().get(1).setCoperta(true);
		getCards().get(2).setCoperta(true);

		int width = getGameInterface().getWidth();
		int height = getGameInterface().getHeight();
		// Cards start centred below the bottom edge, or above the top through a negative height
		// when getGiocatoreDaLeCarte is false.
		if (!getGameInterface().getGiocatoreDaLeCarte()) {
			height = -height;
		}

		getCards().get(0).setXY(width / 2, height);
		getCards().get(1).setXY(width / 2, height);
		getCards().get(2).setXY(width / 2, height);

		// Slots are one card width plus a quarter apart: with 80-pixel cards the offsets are 0,
		// 100 and 200, and the rising durations make them land in turn.
		getCards().get(0).moveTo(getX(), getY(), 500, null);
		getCards().get(1).moveTo(getX() + CardWidth + HSpace, getY(), 600, null);
		getCards().get(2).moveTo(getX() + (CardWidth * 2) + (HSpace * 2),
				getY(), 700, null);

	}

	public PrevisioneGiocata getGiocataMigliore(GameTable table) {
		Giocate g = new Giocate();
		for (int i = 0; i < getCards().size(); i++) {
			List<PrevisioneGiocata> previsioni = getPrevisioniGiocata(
					getCards().get(i), table);
			for (PrevisioneGiocata p : previsioni) {
				g.addPrevisione(p);
				Log.i("GAME", "PREVISIONE " + p.toString());

			}
		}
		g.eliminaNonValide();
		// A card's forecasts repeat the same take; one card that can sweep is one scopa.
		g.eliminaDuplicate();
		for (PrevisioneGiocata p : g.getPrevisioni()) {
			Log.i("GAME", "PREVISIONE RIMASTA " + p.toString());
		}
		// Tries getScopaConSettebello, getScopa, getSettebello, getMaxDenari, getMaxSette,
		// getMaxCarte and getMinorRischio in turn, and returns the first non-null result.
		PrevisioneGiocata prev = g.getScopaConSettebello();
		if (prev == null) {
			prev = g.getScopa();
			if (prev == null) {
				prev = g.getSettebello();
				if (prev == null) {
					prev = g.getMaxDenari();
					if (prev == null) {
						prev = g.getMaxSette();
						if (prev == null) {
							prev = g.getMaxCarte();
							if (prev == null) {
								prev = g.getMinorRischio();
							}
						}
					}
				}
			}
		}

		return prev;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public int getWidth() {
		return 0;
	}

}

/*
 * Builds a 40-card deck in one of three regional designs and deals from it. The constructor fills
 * OrderedCards once through loadCards, in a fixed suit and value order. MischiaCarte copies that
 * list into Cards and shuffles it, and getNextCard then removes cards from the front of Cards
 * until it is empty. MischiaCarte must therefore run before any dealing, and again to start a new
 * deck, because nothing else refills Cards. Card size queries read the first ordered card, so they
 * depend neither on shuffling nor on how many cards are left.
 */
package it.selrolia.scopa;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

public class Mazzo {
	/**
	 * Live deck for the current deal: empty until MischiaCarte runs, then one card shorter after
	 * each getNextCard.
	 */
	private ArrayList<Card> Cards;
	/**
	 * Master list of every loaded card in load order. It is never shuffled or removed from, so
	 * MischiaCarte can rebuild the full deck from it each time.
	 */
	private ArrayList<Card> OrderedCards;
	/**
	 * View passed to each Card constructor; it is stored before loadCards runs because loadCards
	 * reads it.
	 */
	private View syncView;
	/**
	 * Resources used to decode every card face and back bitmap in loadCards.
	 */
	private Resources res;

	/**
	 * Mischia le carte del mazzo sempre in modo
	 * casuale.
	 */
	public void MischiaCarte(){
		// Refilling from OrderedCards restores every loaded card, including those dealt from the
		// previous deck, so each shuffle starts from the complete set.
		Cards.clear();
		Cards.addAll(OrderedCards);
		// Number of cards with nominal value 10 among the four checked positions, set back to zero
		// on each retry.
		int numeroDieci;
		do 
		{
			//Mischia il mazzo fino a quando le 4 carte scoperte
			//non sono piu' di due con valore uguale a 10.
			Collections.shuffle(Cards);
			numeroDieci = 0;
			// i runs from 7 to 10, so indices 6 to 9 are checked: the seventh to tenth cards that
			// getNextCard will return. For example, if indices 6, 8 and 9 hold value-10 cards,
			// numeroDieci reaches 3 and the deck is shuffled again; with only 6 and 9 it stops at
			// 2 and the order is kept. At least ten cards are needed, otherwise get throws
			// IndexOutOfBoundsException, which happens when loadCards was given an unknown deck
			// type.
			for (int i = 7; i <= 10; i++)
			{
				// Logs each checked card under the tag GAME on every attempt, so a reshuffled deck
				// produces several groups of four log lines.
				Log.i("GAME", Cards.get(i - 1).toString());
				if (Cards.get(i - 1).getNominalValue() == 10) {
					numeroDieci++;
				}
			} 
		} while (numeroDieci >= 3);
	}

	/**
	 * Fills OrderedCards with 40 cards for the chosen design: four suits of values 1 to 10, each
	 * card with its own face resource and the back bitmap shared by the whole design. A card's
	 * position is suitIndex * 10 + (value - 1), using the suit order noted below; for example, the
	 * 7 of denari lands at index 6 and the 7 of spade at 2 * 10 + 6 = 26. A type that matches no
	 * case adds nothing and leaves OrderedCards empty.
	 */
	private void loadCards(int CardDeckType){
		// Back image, decoded once per case and passed to all 40 Card constructors rather than
		// decoded for each card.
		Bitmap bmpCoperta;
		// Matched against Card constants, so CardDeckType must be CARD_DECK_PIACENTINE,
		// CARD_DECK_NAPOLETANE or CARD_DECK_SICILIANE for the deck to get any cards.
		switch (CardDeckType) {
		case Card.CARD_DECK_PIACENTINE:

			bmpCoperta = BitmapFactory.decodeResource(res, R.drawable.pia_coperta);
			// Denari block, indices 0 to 9. Each Card receives the sync view, the resources, its
			// face drawable id, its suit constant, its nominal value and the shared back; these
			// nominal values are the ones MischiaCarte compares with 10.
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_01_d, Card.DENARI, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_02_d, Card.DENARI, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_03_d, Card.DENARI, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_04_d, Card.DENARI, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_05_d, Card.DENARI, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_06_d, Card.DENARI, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_07_d, Card.DENARI, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_08_d, Card.DENARI, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_09_d, Card.DENARI, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_10_d, Card.DENARI, 10, bmpCoperta));

			// Suits go in the order denari, bastoni, spade, coppe, not in their numbering in Card;
			// code that relies on positions in OrderedCards must use this order.
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_01_b, Card.BASTONI, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_02_b, Card.BASTONI, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_03_b, Card.BASTONI, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_04_b, Card.BASTONI, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_05_b, Card.BASTONI, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_06_b, Card.BASTONI, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_07_b, Card.BASTONI, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_08_b, Card.BASTONI, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_09_b, Card.BASTONI, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_10_b, Card.BASTONI, 10, bmpCoperta));

			// Spade block, indices 20 to 29.
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_01_s, Card.SPADE, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_02_s, Card.SPADE, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_03_s, Card.SPADE, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_04_s, Card.SPADE, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_05_s, Card.SPADE, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_06_s, Card.SPADE, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_07_s, Card.SPADE, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_08_s, Card.SPADE, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_09_s, Card.SPADE, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_10_s, Card.SPADE, 10, bmpCoperta));

			// Coppe block, indices 30 to 39, which completes the 40-card deck.
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_01_c, Card.COPPE, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_02_c, Card.COPPE, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_03_c, Card.COPPE, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_04_c, Card.COPPE, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_05_c, Card.COPPE, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_06_c, Card.COPPE, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_07_c, Card.COPPE, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_08_c, Card.COPPE, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_09_c, Card.COPPE, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_10_c, Card.COPPE, 10, bmpCoperta));

			// Without this break the next case would also run and append a second design's 40
			// cards.
			break;

		// Same layout as the piacentine case, with unchanged indices and values; only the
		// drawables differ, here the napoletane faces and back.
		case Card.CARD_DECK_NAPOLETANE:

			bmpCoperta = BitmapFactory.decodeResource(res, R.drawable.nap_coperta);
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_01_d, Card.DENARI, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_02_d, Card.DENARI, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_03_d, Card.DENARI, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_04_d, Card.DENARI, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_05_d, Card.DENARI, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_06_d, Card.DENARI, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_07_d, Card.DENARI, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_08_d, Card.DENARI, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_09_d, Card.DENARI, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_10_d, Card.DENARI, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.nap_01_b, Card.BASTONI, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_02_b, Card.BASTONI, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_03_b, Card.BASTONI, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_04_b, Card.BASTONI, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_05_b, Card.BASTONI, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_06_b, Card.BASTONI, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_07_b, Card.BASTONI, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_08_b, Card.BASTONI, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_09_b, Card.BASTONI, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_10_b, Card.BASTONI, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.nap_01_s, Card.SPADE, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_02_s, Card.SPADE, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_03_s, Card.SPADE, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_04_s, Card.SPADE, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_05_s, Card.SPADE, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_06_s, Card.SPADE, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_07_s, Card.SPADE, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_08_s, Card.SPADE, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_09_s, Card.SPADE, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_10_s, Card.SPADE, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.nap_01_c, Card.COPPE, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_02_c, Card.COPPE, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_03_c, Card.COPPE, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_04_c, Card.COPPE, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_05_c, Card.COPPE, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_06_c, Card.COPPE, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_07_c, Card.COPPE, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_08_c, Card.COPPE, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_09_c, Card.COPPE, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_10_c, Card.COPPE, 10, bmpCoperta));


			break;

		// Same 40-card layout again, with the siciliane faces and back.
		case Card.CARD_DECK_SICILIANE:

			bmpCoperta = BitmapFactory.decodeResource(res, R.drawable.sic_coperta);
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_01_d, Card.DENARI, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_02_d, Card.DENARI, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_03_d, Card.DENARI, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_04_d, Card.DENARI, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_05_d, Card.DENARI, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_06_d, Card.DENARI, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_07_d, Card.DENARI, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_08_d, Card.DENARI, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_09_d, Card.DENARI, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_10_d, Card.DENARI, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.sic_01_b, Card.BASTONI, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_02_b, Card.BASTONI, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_03_b, Card.BASTONI, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_04_b, Card.BASTONI, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_05_b, Card.BASTONI, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_06_b, Card.BASTONI, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_07_b, Card.BASTONI, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_08_b, Card.BASTONI, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_09_b, Card.BASTONI, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_10_b, Card.BASTONI, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.sic_01_s, Card.SPADE, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_02_s, Card.SPADE, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_03_s, Card.SPADE, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_04_s, Card.SPADE, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_05_s, Card.SPADE, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_06_s, Card.SPADE, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_07_s, Card.SPADE, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_08_s, Card.SPADE, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_09_s, Card.SPADE, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_10_s, Card.SPADE, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.sic_01_c, Card.COPPE, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_02_c, Card.COPPE, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_03_c, Card.COPPE, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_04_c, Card.COPPE, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_05_c, Card.COPPE, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_06_c, Card.COPPE, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_07_c, Card.COPPE, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_08_c, Card.COPPE, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_09_c, Card.COPPE, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_10_c, Card.COPPE, 10, bmpCoperta));


			break;

		}

	}

	/**
	 * Costruttore del mazzo di carte
	 */
	public Mazzo(View syncView, Resources res, int CardDeckType){
		// Both fields are set before loadCards because every Card built there receives syncView
		// and res.
		this.syncView = syncView;
		this.res = res;
		// Cards starts empty, so the deck deals nothing until MischiaCarte has run.
		Cards = new ArrayList<Card>();
		OrderedCards = new ArrayList<Card>();
		loadCards(CardDeckType);

	}

	/**
	 * Deals from the front of the shuffled list. ArrayList.remove(0) shifts the remaining cards
	 * down, so index 0 always holds the next card. Returns null once the deck is empty, so a
	 * caller that draws without checking thereAreCards can receive null.
	 */
	public Card getNextCard() {
		return Cards.size() > 0 ? Cards.remove(0) : null;
	}

	/**
	 * Height of the first ordered card, the 1 of denari. OrderedCards is never shuffled, so this
	 * is the same card for the whole life of the deck; throws if no cards were loaded.
	 */
	public int cardHeight() {
		return OrderedCards.get(0).getHeight();
	}

	/**
	 * Width taken from the same first ordered card as cardHeight, with the same requirement that
	 * cards were loaded.
	 */
	public int cardWidth() {
		return OrderedCards.get(0).getWidth();
	}

	/**
	 * True while getNextCard would return a card rather than null; false before the first
	 * MischiaCarte.
	 */
	public boolean thereAreCards()
	{
		return Cards.size() > 0;
	}

}

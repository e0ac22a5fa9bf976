package it.selrolia.scopa;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps two lists: OrderedCards is built once and never changes, and Cards is the playing deck
 * that shuffling refills and drawing empties from the front.
 */
public class Mazzo {
	private ArrayList<Card> Cards;
	private ArrayList<Card> OrderedCards;
	private View syncView;
	private Resources res;

	/**
	 * Mischia le carte del mazzo sempre in modo
	 * casuale.
	 */
	public void MischiaCarte(){
		// Every shuffle restarts from the unshuffled 40-card list, so Cards is always the full
		// deck afterwards, even when cards were drawn before.
		Cards.clear();
		Cards.addAll(OrderedCards);
		int numeroDieci;
		do 
		{
			//Mischia il mazzo fino a quando le 4 carte scoperte
			//non sono piu' di due con valore uguale a 10.
			Collections.shuffle(Cards);
			numeroDieci = 0;
			// Positions 7 to 10 (indices 6 to 9) are the four cards that come out right after the
			// first two hands of three are dealt, so they are taken to be the table cards; this
			// only holds while dealing takes three cards per player from the front, first to one
			// player and then to the other.
			for (int i = 7; i <= 10; i++)
			{
				Log.i("GAME", Cards.get(i - 1).toString());
				// If a Card other than 10 is ever loaded at nominal value 10, this check will
				// count it as well.
				if (Cards.get(i - 1).getNominalValue() == 10) {
					numeroDieci++;
				}
			} 
		} while (numeroDieci >= 3);
	}

	/**
	 * Fills OrderedCards with 40 cards, ten per suit with nominal values 1 to 10; all cards of one
	 * deck share one decoded back bitmap.
	 */
	private void loadCards(int CardDeckType){
		//Semi: 1 = denari, 2 = coppe, 3 = bastoni, 4 = spade
		Bitmap bmpCoperta;
		// A CardDeckType other than 0, 1 or 2 leaves OrderedCards empty, and cardHeight, cardWidth
		// and MischiaCarte then fail on an empty list.
		switch (CardDeckType) {
		case 0: //Piacentine

			bmpCoperta = BitmapFactory.decodeResource(res, R.drawable.pia_coperta);
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_01_d, 1, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_02_d, 1, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_03_d, 1, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_04_d, 1, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_05_d, 1, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_06_d, 1, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_07_d, 1, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_08_d, 1, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_09_d, 1, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_10_d, 1, 10, bmpCoperta));

			// Suits go in the order 1, 3, 4, 2, which does not follow the numbering above; code
			// that relies on positions in OrderedCards must use this order.
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_01_b, 3, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_02_b, 3, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_03_b, 3, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_04_b, 3, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_05_b, 3, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_06_b, 3, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_07_b, 3, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_08_b, 3, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_09_b, 3, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_10_b, 3, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.pia_01_s, 4, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_02_s, 4, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_03_s, 4, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_04_s, 4, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_05_s, 4, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_06_s, 4, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_07_s, 4, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_08_s, 4, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_09_s, 4, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_10_s, 4, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.pia_01_c, 2, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_02_c, 2, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_03_c, 2, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_04_c, 2, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_05_c, 2, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_06_c, 2, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_07_c, 2, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_08_c, 2, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_09_c, 2, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.pia_10_c, 2, 10, bmpCoperta));

			break;

		case 1: //Napoletane

			bmpCoperta = BitmapFactory.decodeResource(res, R.drawable.nap_coperta);
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_01_d, 1, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_02_d, 1, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_03_d, 1, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_04_d, 1, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_05_d, 1, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_06_d, 1, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_07_d, 1, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_08_d, 1, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_09_d, 1, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_10_d, 1, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.nap_01_b, 3, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_02_b, 3, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_03_b, 3, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_04_b, 3, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_05_b, 3, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_06_b, 3, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_07_b, 3, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_08_b, 3, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_09_b, 3, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_10_b, 3, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.nap_01_s, 4, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_02_s, 4, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_03_s, 4, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_04_s, 4, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_05_s, 4, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_06_s, 4, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_07_s, 4, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_08_s, 4, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_09_s, 4, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_10_s, 4, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.nap_01_c, 2, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_02_c, 2, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_03_c, 2, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_04_c, 2, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_05_c, 2, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_06_c, 2, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_07_c, 2, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_08_c, 2, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_09_c, 2, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.nap_10_c, 2, 10, bmpCoperta));


			break;

		case 2: //Siciliane

			bmpCoperta = BitmapFactory.decodeResource(res, R.drawable.sic_coperta);
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_01_d, 1, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_02_d, 1, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_03_d, 1, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_04_d, 1, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_05_d, 1, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_06_d, 1, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_07_d, 1, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_08_d, 1, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_09_d, 1, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_10_d, 1, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.sic_01_b, 3, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_02_b, 3, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_03_b, 3, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_04_b, 3, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_05_b, 3, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_06_b, 3, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_07_b, 3, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_08_b, 3, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_09_b, 3, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_10_b, 3, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.sic_01_s, 4, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_02_s, 4, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_03_s, 4, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_04_s, 4, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_05_s, 4, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_06_s, 4, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_07_s, 4, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_08_s, 4, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_09_s, 4, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_10_s, 4, 10, bmpCoperta));

			OrderedCards.add(new Card(syncView, res, R.drawable.sic_01_c, 2, 1, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_02_c, 2, 2, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_03_c, 2, 3, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_04_c, 2, 4, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_05_c, 2, 5, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_06_c, 2, 6, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_07_c, 2, 7, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_08_c, 2, 8, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_09_c, 2, 9, bmpCoperta));
			OrderedCards.add(new Card(syncView, res, R.drawable.sic_10_c, 2, 10, bmpCoperta));


			break;

		}

	}

	/**
	 * Costruttore del mazzo di carte
	 */
	public Mazzo(View syncView, Resources res, int CardDeckType){
		this.syncView = syncView;
		this.res = res;
		Cards = new ArrayList<Card>();
		OrderedCards = new ArrayList<Card>();
		// Cards stays empty until MischiaCarte is called, so thereAreCards is false and
		// getNextCard returns null right after construction.
		loadCards(CardDeckType);

	}

	/**
	 * Returns null once the deck is empty; callers must check thereAreCards or handle null.
	 */
	public Card getNextCard() {
		return Cards.size() > 0 ? Cards.remove(0) : null;
	}

	/**
	 * Takes the size from the first ordered card, assuming every card in the deck is the same
	 * size.
	 */
	public int cardHeight() {
		return OrderedCards.get(0).getHeight();
	}

	public int cardWidth() {
		return OrderedCards.get(0).getWidth();
	}

	public boolean thereAreCards()
	{
		return Cards.size() > 0;
	}

}

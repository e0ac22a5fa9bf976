/*
 * Base for a player: the hand held through CardsHolder, the cards captured during a deal, that
 * deal's score breakdown and a running total across deals. Take3Cards draws a hand from a Mazzo,
 * prendi appends captures, updatePunteggio recomputes punteggioPartita from the captured cards,
 * and addPunti adds to the total. getPrevisioniGiocata lists possible captures for one card
 * against a GameTable.
 */
package it.selrolia.scopa;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class PlayerCards extends CardsHolder
{

	protected PunteggioPartita punteggioPartita;

	/**
	 * Restituisce true se le carte passate sono uguali
	 * 
	 * @param cards1
	 * @param cards2
	 * @return true se le due liste contengono le stesse carte
	 */
	protected final static boolean SameCards(List<Card> cards1, List<Card> cards2)
	{
		if (cards1.size() == cards2.size()) {
			CardComparer comparer = new CardComparer();
			Collections.sort(cards1, comparer);
			Collections.sort(cards2, comparer);
			for (int i = 0; i < cards1.size(); i++) {
				if (!cards1.get(i).Equals(cards2.get(i)))
					return false;
			}
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Keeps only table cards whose value does not exceed the played card. For each rotation of
	 * that list it takes cards greedily while the running sum stays within the card's value, and
	 * keeps the set if the table sums it to exactly that value. For example, a 7 against 3, 4, 5:
	 * [3,4,5] gives {3,4}, [4,5,3] gives {4,3}, and [5,3,4] gives {5}, which is dropped. With no
	 * match, one prediction with no captures is returned, so the list is never empty.
	 */
	protected List<PrevisioneGiocata> getPrevisioniGiocata(Card card, GameTable table)  {
		List<Card> tableCards = table.getCards();
		List<PrevisioneGiocata> previsioni = new ArrayList<PrevisioneGiocata>();
		List<Card> goodCards = new ArrayList<Card>();
		for (Card x: tableCards) {
			if (x.getNominalValue() <= card.getNominalValue()) {
				goodCards.add(x);
			}
		}
		if (goodCards.size() == 0) {
			PrevisioneGiocata x = new PrevisioneGiocata(card);
			x.updateValore(table);
			previsioni.add(x);
			return previsioni;
		} else {

			for (int times = goodCards.size(); times > 0; times--) {
				int v = 0;
				PrevisioneGiocata pg = new PrevisioneGiocata(card);
				for (Card c: goodCards) {
					if ((c.getNominalValue() + v) <= card.getNominalValue()) {
						pg.CartePrese.add(c);
						v += c.getNominalValue();
					}
				}
				if (pg.CartePrese.size() > 0 && table.getSum(pg.CartePrese) == card.getNominalValue()) {
					pg.updateValore(table);
					previsioni.add(pg);
				}
				// Moves the first card to the end so the next pass starts from a different card.
				goodCards.add(goodCards.remove(0));
			}

			if (previsioni.size() == 0) {
				PrevisioneGiocata x = new PrevisioneGiocata(card);
				x.updateValore(table);
				previsioni.add(x);
			}
			return previsioni;
		}
	}
    public void updatePunteggio() {
        this.resetPunteggioPartita();
        this.punteggioPartita.Carte = cartePrese.size();
        for (Card c : cartePrese) {
        	if (c.isDenari()) {
        		punteggioPartita.Denari = punteggioPartita.Denari + 1;
        		if (c.isSettebello()) {
        			punteggioPartita.Settebello = true;
        		}                    
        	}	
        	if (c.isScopa()) {
        		punteggioPartita.Scope++;
        	}
        }
        punteggioPartita.Primiera = getPrimiera();
        
    }

    /**
     * Best primiera value in each suit, summed, but 0 unless all four suits are among the captured
     * cards; for example, maxima of 21, 18 and 16 with no spade give 0.
     */
    private int getPrimiera() {
    	int valDenari = 0;
    	int valBastoni = 0;
    	int valSpade = 0;
    	int valCoppe = 0;

        for (Card c : cartePrese) {
        	switch (c.getSeme()) {
				case Card.DENARI:
					valDenari = Math.max(c.getValorePerLaPrimiera(), valDenari);
					break;
				case Card.COPPE:
					valCoppe = Math.max(c.getValorePerLaPrimiera(), valCoppe);
					break;
				case Card.BASTONI:
					valBastoni = Math.max(c.getValorePerLaPrimiera(), valBastoni);
					break;
				case Card.SPADE:
					valSpade = Math.max(c.getValorePerLaPrimiera(), valSpade);
					break;
			}
        }
        return ((valBastoni>0) && (valCoppe>0) && (valDenari>0) &&(valSpade>0) ) ? (valBastoni+valCoppe+valDenari+valSpade) : 0; 
    }

    
	private List<Card> cartePrese;
	private IScopaGame Game;

	protected IScopaGame getGameInterface() {
		return Game;
	}

	public void resetCartePrese() {
		if(cartePrese!=null) {
			for (Card card : cartePrese) {
				// Clears the scopa mark before emptying the list, because Mazzo reuses the same
				// Card objects in later deals.
				card.setScopa(false);
			}

			cartePrese.clear();
		}
	}

	/**
	 * Costruttore
	 */
	public PlayerCards(IScopaGame game) {
		super(game.getSyncView());
		Game = game;
		cartePrese = new LinkedList<Card>();
		punteggioPartita = new PunteggioPartita();
		// Runs after punteggioPartita is created, because resetPunteggioPartita writes into it.
		resetPunteggioTotale();
	}

	public List<Card> getCartePrese() {
		return cartePrese;
	}

	public void Take3Cards(Mazzo Mazzo) {
		getCards().clear();
		// Draws with getNextCard, so an empty deck puts null entries in the hand.
		getCards().add(Mazzo.getNextCard());
		getCards().add(Mazzo.getNextCard());
		getCards().add(Mazzo.getNextCard());
		afterTake3Cards();			
	}

	protected abstract void afterTake3Cards();





	public void prendi(List<Card> Cards) {
		cartePrese.addAll(Cards);
	}	

	public int getPunteggio() {
		return Punteggio;
	}




	private int Punteggio;

	public void resetPunteggioTotale() {
		Punteggio = 0;
		resetPunteggioPartita();
	}

	public void resetPunteggioPartita() {
		punteggioPartita.Carte = 0;
		punteggioPartita.Denari = 0;
		punteggioPartita.Settebello = false;
		punteggioPartita.Scope = 0;
		punteggioPartita.Primiera = 0;
	}

	public void addPunti(int valore) {
		Punteggio += valore;
	}

        @Override
	public abstract void Draw(Canvas c);

	
}

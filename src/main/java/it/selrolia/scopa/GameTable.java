/*
 * Holds the background bitmap and the cards lying on the table, whose positions come from
 * TableSlots. It deals cards from a Mazzo into free slots and checks whether the selected table
 * cards may be taken by a played card. It hands taken cards to a PlayerCards and remembers who
 * took last. Its removal methods free the cards' slots in TableSlots as well as dropping them from
 * the list.
 */
package it.selrolia.scopa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.View;

import it.selrolia.gamebase.commons.AnimListener;

import java.util.ArrayList;
import java.util.List;

public class GameTable extends CardsHolder {

	private TableSlots Slots;
	/**
	 * Shadows the CardsHolder list; the getCards override points the inherited Extract and
	 * getCardAt at this one.
	 */
	private List<Card> Cards = new ArrayList<Card>();
	private Bitmap Background;
	private Paint bgPaint;
	private PlayerCards playerUltimaPresa;

	@Override
	protected List<Card> getCards() {
		return Cards;
	}

	public static void moveTo(List<Card> cards, int x, int y, int duration) {
		for (Card c : cards) {
			c.moveTo(x, y, duration, null);
		}
	}

	public GameTable(View syncView, Bitmap bg, TableSlots tableSlots) {
		super(syncView);
		this.Slots = tableSlots;
		this.bgPaint = new Paint();
		this.bgPaint.setAntiAlias(true);
		this.Background = bg;
	}

	@Override
	public void Draw(Canvas canvas) {
		canvas.drawBitmap(Background, 0, 0, bgPaint);
		for (Card c : Cards) {
			c.Draw(canvas);
		}
	}

	public void Clear() {
		this.Slots.removeCardsFromTable(this.Cards);
		this.Cards.clear();
	}

	public void add(Card card) {
		this.Cards.add(card);
	}

	/**
	 * Searches the table argument, not this table: the first DENARI card of equal value wins,
	 * otherwise the last equal-value card, otherwise null.
	 */
	public Card getMiglioreCartaDelloStessoValore(Card card, GameTable table) {
		// la carta di denari ha la priorità rispetto alle altre
		Card res = null;
		for (Card c : table.getCards()) {
			if (c.getNominalValue() == card.getNominalValue()) {
				if (c.getSeme() == Card.DENARI) {
					res = c;
					break;
				} else {
					res = c;
				}
			}
		}
		return res;
	}

	public List<Card> getSommaMigliore(Card card) {
		return null;
	}

	public Point getFirstFreeSlot(Card card) {
		return Slots.getFirstFreeSlot(card);
	}

	protected List<Card> getSelectedCards() {
		List<Card> cards = new ArrayList<Card>();

		for (Card c : Cards) {
			if (c.isSelected()) {
				cards.add(c);
			}
		}

		return cards;
	}

	protected int getSum(List<Card> cards) {
		int s = 0;
		for (Card c : cards) {
			s = s + c.getNominalValue();
		}
		return s;
	}

	// cartaGiocata is the card being played onto the table
	public boolean canTakeAllSelectedCards(Card cartaGiocata) {
		boolean result;

		List<Card> selectedCards = getSelectedCards();
		if (selectedCards.size() == 0) {
			result = true;
		} else {
			int sum = getSum(selectedCards);
			// With several cards selected, any table card matching the played value blocks the
			// take and blinks for 2000 ms. For example, a 5 aimed at a 2 and a 3 fails while a 5
			// lies on the table.
			if (selectedCards.size() > 1) {
				for (Card c : getCards()) {
					if (c.getNominalValue() == cartaGiocata.getNominalValue()) {
						c.startBlink(2000);
						return false;
					}
				}
			}
			// Otherwise the selected values must add up to the played value, for example 3 and 4
			// for a 7.
			result = (sum == cartaGiocata.getNominalValue());
		}

		return result;
	}

	public void animateToXY(List<Card> cards, int x, int y, int duration,
			AnimListener l) {
		for (Card c : cards) {
			c.moveTo(x, y, duration, l);
		}
	}

	public void Take4Cards(Mazzo mazzo) {
		for (int i = 1; i <= 4; i++) {
			Card c = mazzo.getNextCard();
			Point t = getFirstFreeSlot(c);
			// Each card starts at x 1000 on its slot's row and slides into the slot over 500 ms.
			c.setXY(1000, t.y);
			getCards().add(c);
			c.moveTo(t.x, t.y, 500, null);
		}
	}

	protected void removeCardsFromTable(List<Card> cardsToRemove) {
		for (Card c : cardsToRemove) {
			// Cleared so taken cards no longer draw the selection tint.
			c.setSelected(false);
			getCards().remove(c);
		}
		Slots.removeCardsFromTable(cardsToRemove);
	}

	public void removeCardsAndGiveToAPlayer(List<Card> cardsToRemove,
			PlayerCards player) {
		removeCardsFromTable(cardsToRemove);
		player.prendi(cardsToRemove);
		// Remembered for tuttoAChiHaPresoPerUltimo, which hands the remaining cards to this
		// player.
		this.playerUltimaPresa = player;
		Log.i("GAME", "removeCardsAndGiveToAPlayer: "
				+ this.playerUltimaPresa.toString());
	}

	public PlayerCards getPlayerUltimaPresa() {
		return this.playerUltimaPresa;
	}

	public void tuttoAChiHaPresoPerUltimo() {
		// a copy, because the table list is modified while removing
		removeCardsAndGiveToAPlayer(new ArrayList<Card>(getCards()),
				this.getPlayerUltimaPresa());
	}

	/**
	 * Unlike removeCardsAndGiveToAPlayer, this also clears the scopa flags and leaves the last
	 * taker unchanged. It passes the table's own list to prendi and then clears that list.
	 */
	public void removeAllCardsAndGiveToAPlayer(PlayerCards playerUltimaPresa) {
		for (Card c : this.Cards) {
			c.setSelected(false);
			c.setScopa(false);
		}
		playerUltimaPresa.prendi(this.Cards);
		this.Slots.removeAllCardsFromTable();
		this.Cards.clear();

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

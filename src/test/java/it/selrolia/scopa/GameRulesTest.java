/*
 * Checks the rules on the objects of a running ScopaGame, reached through GameDriver's reflective
 * accessors: the CPU's choice of play, takes by selected cards, forecasts, hand points and
 * end-of-hand scoring. Positions are built from the deck's own Card objects, so table, hands and
 * deck share instances, and a flag set through card() is seen everywhere.
 */
package it.selrolia.scopa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The game's rules, on its own deck, players and table. */
public class GameRulesTest extends GameDriver {

	/**
	 * Each name is looked up in the deck's ordered cards, so the game's own instances come back;
	 * an unknown name fails the test.
	 */
	private List<Card> cards(String... names) {
		List<Card> cards = new ArrayList<Card>();
		for (String name : names) {
			cards.add(card(name));
		}
		return cards;
	}

	private void lay(String... names) {
		table().Clear();
		for (Card c : cards(names)) {
			table().add(c);
		}
	}

	/**
	 * Replaces the CPU's hand with the given cards and returns its best play as the played card
	 * and its takes, e.g. "7COPPE [7DENARI]".
	 */
	private String cpuPlay(String[] hand, String... table) {
		lay(table);
		cpu().getCards().clear();
		cpu().getCards().addAll(cards(hand));
		PrevisioneGiocata p = cpu().getGiocataMigliore(table());
		return p.card + " " + p.CartePrese;
	}

	private static String[] hand(String... names) {
		return names;
	}

	@Test
	public void cpuPicksItsPlayInOrderOfPreference() {
		// A scopa before a denaro.
		assertEquals("7COPPE [5SPADE, 2BASTONI]",
				cpuPlay(hand("5DENARI", "7COPPE"), "2BASTONI", "5SPADE"));
		// The settebello before more denari.
		assertEquals("7COPPE [7DENARI]",
				cpuPlay(hand("5DENARI", "7COPPE"), "7DENARI", "3DENARI", "2DENARI", "9BASTONI"));
		// Denari before more cards; an equal card before a sum.
		assertEquals("4SPADE [4DENARI]",
				cpuPlay(hand("6COPPE", "4SPADE"), "4DENARI", "1BASTONI", "2BASTONI", "3BASTONI"));
		// Sevens before more cards.
		assertEquals("7COPPE [7BASTONI]",
				cpuPlay(hand("8COPPE", "7COPPE"), "7BASTONI", "1SPADE", "2SPADE", "4SPADE"));
		// The most cards.
		assertEquals("9COPPE [5SPADE, 4BASTONI]",
				cpuPlay(hand("4COPPE", "9COPPE"), "4BASTONI", "5SPADE", "10SPADE"));
		// Nothing to take: the highest card that is no denaro and no seven...
		assertEquals("9SPADE []", cpuPlay(hand("10DENARI", "7COPPE", "9SPADE"), "8BASTONI", "6BASTONI"));
		// ...then denari are let go first, sevens after them.
		assertEquals("10DENARI []", cpuPlay(hand("7COPPE", "4DENARI", "10DENARI"), "8BASTONI", "6BASTONI"));
		assertEquals("7COPPE []", cpuPlay(hand("7COPPE", "7DENARI"), "8BASTONI", "9BASTONI"));
	}

	@Test
	public void selectedCardsAreTakenOnlyAsTheRulesAllow() {
		// With 3COPPE and 4COPPE selected, 7BASTONI may not take them because 7SPADE lies on the
		// table, and 8BASTONI may not because they sum to 7; adding 1BASTONI makes 3 + 4 + 1 = 8.
		lay("3COPPE", "4COPPE", "7SPADE", "1BASTONI");
		Card seven = card("7BASTONI");
		Card eight = card("8BASTONI");
		assertTrue(table().canTakeAllSelectedCards(seven));
		card("7SPADE").setSelected(true);
		assertTrue(table().canTakeAllSelectedCards(seven));
		assertFalse(table().canTakeAllSelectedCards(eight));
		card("7SPADE").setSelected(false);
		card("3COPPE").setSelected(true);
		card("4COPPE").setSelected(true);
		assertFalse(table().canTakeAllSelectedCards(seven));
		assertFalse(table().canTakeAllSelectedCards(eight));
		card("1BASTONI").setSelected(true);
		assertTrue(table().canTakeAllSelectedCards(eight));
	}

	@Test
	public void forecastsTakeEveryExactSum() {
		// 7DENARI can take 5 + 2 or 4 + 3; each forecast takes the settebello, and none is a scopa
		// since two cards remain.
		lay("5COPPE", "2COPPE", "4BASTONI", "3SPADE");
		List<String> takes = new ArrayList<String>();
		for (PrevisioneGiocata p : human().getPrevisioniGiocata(card("7DENARI"), table())) {
			takes.add(p.CartePrese.toString());
			assertTrue(p.Prende && p.Settebello && !p.Scopa);
		}
		assertTrue(takes.contains("[5COPPE, 2COPPE]"));
		assertTrue(takes.contains("[4BASTONI, 3SPADE]"));
		// A 3 matches no card and no sum on either table, so the single forecast takes nothing.
		for (String[] table : new String[][] { { "8COPPE", "9COPPE" }, { "5COPPE", "4COPPE" } }) {
			lay(table);
			List<PrevisioneGiocata> none = human().getPrevisioniGiocata(card("3DENARI"), table());
			assertEquals(1, none.size());
			assertFalse(none.get(0).Prende);
		}
	}

	@Test
	public void handPointsCountCardsDenariSettebelloPrimieraAndScope() {
		card("3COPPE").setScopa(true);
		human().prendi(cards("7DENARI", "2DENARI", "6COPPE", "3COPPE", "1BASTONI", "10SPADE", "5SPADE"));
		human().updatePunteggio();
		// A second update still yields 7 cards, so it recounts the captured cards rather than
		// adding to the totals.
		human().updatePunteggio();
		PunteggioPartita p = human().punteggioPartita;
		assertEquals(7, p.Carte);
		assertEquals(2, p.Denari);
		assertTrue(p.Settebello);
		// The sum is that of 7DENARI, 6COPPE, 1BASTONI and 5SPADE, one card per suit.
		assertEquals(21 + 18 + 16 + 15, p.Primiera);
		assertEquals(1, p.Scope);

		cpu().prendi(cards("6DENARI", "7COPPE", "7SPADE"));
		cpu().updatePunteggio();
		// The CPU holds no bastoni, and with a suit missing its primiera is 0.
		assertEquals(0, cpu().punteggioPartita.Primiera);
	}

	@Test
	public void endOfHandGivesAPointToEachStrictWinner() throws Exception {
		card("3COPPE").setScopa(true);
		human().prendi(cards("7DENARI", "2DENARI", "6COPPE", "3COPPE", "1BASTONI", "10SPADE"));
		cpu().prendi(cards("5DENARI", "4DENARI", "8DENARI", "9COPPE", "10COPPE", "4SPADE"));
		Method calcola = ScopaGame.class.getDeclaredMethod("calcolaPunteggi");
		calcola.setAccessible(true);
		calcola.invoke(game);
		// Cards tie: nobody; settebello, primiera and a scopa to the human; denari to the CPU.
		assertEquals(3, human().getPunteggio());
		assertEquals(1, cpu().getPunteggio());
		// calcolaPunteggi also empties the captured pile and clears the scopa flag.
		assertTrue(human().getCartePrese().isEmpty());
		assertFalse(card("3COPPE").isScopa());
	}

	@Test
	public void shuffleNeverLaysThreeTensOnTheTable() {
		Mazzo mazzo = field(game, "mazzo");
		// Drawing a card before each shuffle checks that MischiaCarte still yields 40 cards.
		for (int i = 0; i < 5000; i++) {
			mazzo.getNextCard();
			mazzo.MischiaCarte();
			List<Card> deck = deck();
			assertEquals(40, deck.size());
			int tens = 0;
			// Positions 6 to 9 are the table's four cards, after the human's three and the CPU's
			// three.
			for (Card c : deck.subList(6, 10)) {
				tens += c.getNominalValue() == 10 ? 1 : 0;
			}
			assertTrue(tens < 3);
		}
	}
}

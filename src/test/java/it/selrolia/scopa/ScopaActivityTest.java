/*
 * Plays matches through ScopaActivity by taps, with hands stacked by deal() in the order human,
 * CPU, table, and checks game state, card positions and the drawn frame. Time moves only through
 * advance(), so each step waits a fixed span for moves, the CPU's reply and animations, while
 * screen() descriptions let tests assert which drawables and texts were drawn.
 */
package it.selrolia.scopa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A match played through ScopaActivity by taps. */
public class ScopaActivityTest extends GameDriver {

	@Test
	public void startShowsTheSplash() {
		assertTrue(screen().getDescription().contains("drawable/splash"));
		assertTrue(texts().contains("Tocca per iniziare"));
	}

	@Test
	public void tapOnTheSplashDealsAHand() {
		tap(0, 0);
		// Two seconds lets the deal finish: 3 cards each, 4 on the table, 30 left of 40.
		advance(2000);
		assertEquals(GameState.Game, state());
		assertEquals(3, human().getCards().size());
		assertEquals(3, cpu().getCards().size());
		assertEquals(4, table().getCards().size());
		assertEquals(30, deck().size());
		String screen = screen().getDescription();
		for (Card c : human().getCards()) {
			// Each card's drawing must sit at the position its object reports.
			assertTrue(screen.contains(" at (" + c.getX() + "," + c.getY() + ")"));
		}
		// The pointer, 30 px wide, stands 10 px left of the human hand: the human plays first.
		assertTrue(screen.contains("drawable/hand_finger at (10," + (human().getY() + 32) + ")"));
	}

	@Test
	public void discardGoesToAFreeSlotAndTheCpuReplies() {
		deal("4COPPE", "8BASTONI", "10BASTONI", "9SPADE", "10SPADE", "8SPADE",
				"1BASTONI", "2BASTONI", "6SPADE", "7SPADE");
		Card four = find(human().getCards(), "4COPPE");
		tap(four);
		advance(1200);
		assertTrue(table().getCards().contains(four));
		// The fifth slot of the first row: x 5 + 4 * (50 + 6), y 470 / 2 - 80 - 2.
		assertEquals(229, four.getX());
		assertEquals(153, four.getY());
		assertEquals(2, human().getCards().size());
		assertFalse(game.isTurnoGiocatore());
		// The CPU's reply needs the extra three seconds, after which the turn is the human's
		// again.
		advance(3000);
		assertEquals(2, cpu().getCards().size());
		assertTrue(game.isTurnoGiocatore());
	}

	@Test
	public void singleCaptureThenScopa() {
		deal("5COPPE", "3COPPE", "9COPPE", "3SPADE", "8SPADE", "9SPADE",
				"5SPADE", "1BASTONI", "2BASTONI", "3BASTONI");
		Card five = find(human().getCards(), "5COPPE");
		// 5COPPE equals 5SPADE and takes it alone; a capture that leaves cards is no scopa.
		tap(five);
		advance(1200);
		assertEquals("[5COPPE, 5SPADE]", sorted(human().getCartePrese()));
		assertFalse(five.isScopa());
		assertEquals("[1BASTONI, 2BASTONI, 3BASTONI]", sorted(table().getCards()));
		// The CPU, holding 3SPADE, 8SPADE and 9SPADE, takes the equal 3BASTONI, leaving 1 and 2.
		advance(3000);
		assertEquals("[3BASTONI, 3SPADE]", sorted(cpu().getCartePrese()));
		assertFalse(screen().getDescription().contains("drawable/scopa"));

		Card three = find(human().getCards(), "3COPPE");
		// 3 = 1 + 2 clears the table, which makes a scopa and draws its drawable.
		tap(three);
		advance(1200);
		assertTrue(table().getCards().isEmpty());
		assertTrue(three.isScopa());
		assertTrue(screen().getDescription().contains("drawable/scopa"));
	}

	@Test
	public void captureBySelectedTableCards() {
		deal("7COPPE", "8COPPE", "10SPADE", "9SPADE", "10DENARI", "6COPPE",
				"3COPPE", "4COPPE", "7SPADE", "1BASTONI");
		List<Card> t = table().getCards();
		tap(find(t, "3COPPE"));
		tap(find(t, "4COPPE"));
		assertTrue(find(t, "3COPPE").isSelected());
		// 3 + 4 may not take while a 7 lies on the table: nothing moves and the 7 blinks.
		tap(find(human().getCards(), "7COPPE"));
		advance(600);
		assertEquals(3, human().getCards().size());
		assertEquals(4, t.size());
		assertTrue(find(t, "4COPPE").isSelected());
		assertFalse(screen().getDescription().contains("drawable/pia_07_s"));

		// With 3COPPE and 4COPPE still selected, adding 1BASTONI makes 8, which 8COPPE may take;
		// the untaken 7 is left unselected.
		tap(find(t, "1BASTONI"));
		Card eight = find(human().getCards(), "8COPPE");
		tap(eight);
		advance(1200);
		assertEquals("[1BASTONI, 3COPPE, 4COPPE, 8COPPE]", sorted(human().getCartePrese()));
		assertEquals("[7SPADE]", sorted(t));
		assertFalse(find(t, "7SPADE").isSelected());
	}

	@Test
	public void cpuPrefersTheSettebelloToMoreCards() {
		deal("4COPPE", "8BASTONI", "10BASTONI", "9COPPE", "7SPADE", "5SPADE",
				"7DENARI", "1BASTONI", "2BASTONI", "6SPADE");
		// After the 4COPPE discard, the CPU could take 1 + 2 + 4 with 7SPADE for three cards, but
		// it takes the settebello alone.
		tap(find(human().getCards(), "4COPPE"));
		advance(4000);
		assertEquals("[7DENARI, 7SPADE]", sorted(cpu().getCartePrese()));
		assertEquals("[1BASTONI, 2BASTONI, 4COPPE, 6SPADE]", sorted(table().getCards()));
		assertEquals("[5SPADE, 9COPPE]", sorted(cpu().getCards()));
		assertTrue(game.isTurnoGiocatore());
	}

	@Test
	public void handEndsWithTheScoreScreensAndTheCpuStartsTheNext() {
		deal();
		playHand();
		List<Card> all = field(field(game, "mazzo"), "OrderedCards");
		PunteggioPartita h = human().punteggioPartita;
		PunteggioPartita c = cpu().punteggioPartita;
		// Over a whole hand every card and every denaro is captured, and the settebello by one
		// side only.
		assertEquals(40, h.Carte + c.Carte);
		assertEquals(10, h.Denari + c.Denari);
		assertTrue(h.Settebello != c.Settebello);
		// Captured cards fly off the bottom (human) or the top (CPU), the last table cards too.
		int down = 0;
		for (Card card : all) {
			down += card.getY() == 900 ? 1 : 0;
		}
		assertEquals(h.Carte, down);

		List<String> texts = texts();
		for (PunteggioPartita p : Arrays.asList(h, c)) {
			assertTrue(texts.containsAll(Arrays.asList("Carte: " + p.Carte, "Denari: " + p.Denari,
					"Settebello: " + (p.Settebello ? "Sì" : "No"), "Primiera: " + p.Primiera,
					"Scope: " + p.Scope)));
		}
		assertTrue(texts.containsAll(Arrays.asList("Punteggio della partita", "Giocatore", "CPU")));
		// One point each for a strict win in cards, denari and primiera, plus the settebello,
		// which always has an owner; each such point draws a check icon.
		int checks = (h.Carte != c.Carte ? 1 : 0) + (h.Denari != c.Denari ? 1 : 0) + 1
				+ (h.Primiera != c.Primiera ? 1 : 0);
		assertEquals(checks, screen().getDescription().split("drawable/check").length - 1);

		tap(0, 0);
		assertEquals(GameState.Score, state());
		texts = texts();
		assertTrue(texts.contains("Punteggio"));
		assertTrue(texts.contains(String.valueOf(human().getPunteggio())));
		assertTrue(texts.contains(String.valueOf(cpu().getPunteggio())));
		// The match score adds the scope to those points.
		assertEquals(checks + h.Scope + c.Scope, human().getPunteggio() + cpu().getPunteggio());

		tap(0, 0);
		// The next hand starts with the CPU: it holds three, then two after its move, and the turn
		// passes to the human.
		assertEquals(GameState.Game, state());
		assertEquals(3, cpu().getCards().size());
		advance(3000);
		assertEquals(3, human().getCards().size());
		assertEquals(2, cpu().getCards().size());
		assertTrue(game.isTurnoGiocatore());
	}

	@Test
	public void elevenPointsAndTheLeadWinTheMatch() {
		// Starting the human at 11 makes this hand end the match in the human's favour.
		human().addPunti(11);
		deal();
		playHand();
		tap(0, 0);
		assertEquals(GameState.vintoPlayer, state());
		List<String> texts = texts();
		assertTrue(texts.contains("Hai vinto!"));
		assertTrue(texts.contains("Giocatore " + human().getPunteggio()));
		assertTrue(texts.contains("CPU " + cpu().getPunteggio()));
		assertTrue(screen().getDescription().contains("drawable/player_win"));

		tap(0, 0);
		assertEquals(GameState.Splash, state());
		// Leaving the win screen resets both scores for a new match.
		assertEquals(0, human().getPunteggio());
		assertEquals(0, cpu().getPunteggio());
	}

	@Test
	public void pauseStopsTheRedrawAndResumeStartsIt() throws Exception {
		// Idling after the pause runs what was already posted; a stopped timer leaves the looper
		// idle 300 ms later, while a resumed one posts again.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(300);
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		controller.resume();
		Thread.sleep(300);
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
	}

	/**
	 * Names are put in string order, so assertions do not depend on capture order; "10..." sorts
	 * before "1B..." since '0' precedes letters.
	 */
	private static String sorted(List<Card> cards) {
		String[] names = new String[cards.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = cards.get(i).toString();
		}
		Arrays.sort(names);
		return Arrays.toString(names);
	}
}

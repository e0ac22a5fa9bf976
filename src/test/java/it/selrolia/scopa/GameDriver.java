package it.selrolia.scopa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;

import com.android.internal.view.menu.MenuBuilder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

/**
 * Starts ScopaActivity as Android would and plays it by taps. The game's own classes are
 * instrumented so that their clock (animations, blinks) is Robolectric's, which idleFor advances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "it.selrolia")
public abstract class GameDriver {
	protected ActivityController<ScopaActivity> controller;
	protected ScopaActivity activity;
	protected ScopaGame game;

	@Before
	public void startActivity() throws Exception {
		controller = Robolectric.buildActivity(ScopaActivity.class).setup();
		activity = controller.get();
		game = (ScopaGame) activity.findViewById(R.id.scopa);
		waitForSplash();
	}

	/** Stops the redraw timer, whose thread would otherwise post into the next test. */
	@After
	public void pauseActivity() {
		controller.pause();
	}

	/** The layout pass loads the game on a thread of its own. */
	protected void waitForSplash() throws Exception {
		for (int i = 0; i < 500 && state() != GameState.Splash; i++) {
			Thread.sleep(10);
		}
		assertEquals(GameState.Splash, state());
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected GameState state() {
		return field(game, "gameState");
	}

	protected HumanPlayer human() {
		return field(game, "humanPlayer");
	}

	protected CPUPlayer cpu() {
		return field(game, "cpuPlayer");
	}

	protected GameTable table() {
		return field(game, "table");
	}

	protected List<Card> deck() {
		return field(field(game, "mazzo"), "Cards");
	}

	/** Draws one frame, as the redraw timer does; reading positions also ends animations. */
	protected ShadowCanvas screen() {
		// No target bitmap: Robolectric's legacy canvas copies no pixels, so cards may lie off
		// the screen, as they do on their way to a pile.
		Canvas canvas = new Canvas();
		game.draw(canvas);
		return shadowOf(canvas);
	}

	protected List<String> texts() {
		ShadowCanvas canvas = screen();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
			texts.add(canvas.getDrawnTextEvent(i).text);
		}
		return texts;
	}

	protected void advance(int ms) {
		for (int t = 0; t < ms; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			screen();
		}
	}

	protected void tap(float x, float y) {
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	protected void tap(Card card) {
		tap(card.getX() + 5, card.getY() + 5);
	}

	/** The deck's card of that name ("7DENARI", "10COPPE", ...). */
	protected Card card(String name) {
		return find(field(field(game, "mazzo"), "OrderedCards"), name);
	}

	/** Picks an item of the options menu, inflated as Android does. */
	protected void selectMenuItem(int id) {
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(id));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Card find(List<Card> cards, String name) {
		for (Card c : cards) {
			if (c.toString().equals(name)) {
				return c;
			}
		}
		throw new AssertionError(name + " not in " + cards);
	}

	/**
	 * Taps the splash and stacks the shuffled deck, so that every run plays the same hand: first
	 * the given cards ("7DENARI", "10COPPE", ...: the human's three, the CPU's three, the table's
	 * four), then the rest in CardComparer's order.
	 */
	protected void deal(String... cards) {
		tap(0, 0);
		List<Card> deck = deck();
		deck.addAll(0, human().getCards());
		Collections.sort(deck, new CardComparer());
		for (int i = cards.length - 1; i >= 0; i--) {
			Card c = find(deck, cards[i]);
			deck.remove(c);
			deck.add(0, c);
		}
		human().Take3Cards(field(game, "mazzo"));
		advance(2000);
	}

	/** Plays on until the hand ends; on each human turn the first card, selecting a take if need be. */
	protected void playHand() {
		for (int i = 0; i < 200 && state() == GameState.Game; i++) {
			if (game.isTurnoGiocatore() && human().getCards().size() > 0
					&& (Boolean) field(game, "utentePuoSelezionareLeCarte")) {
				playOneCard();
			}
			advance(1000);
		}
		assertEquals(GameState.EndMatch, state());
	}

	private void playOneCard() {
		Card card = human().getCards().get(0);
		if (human().getGiocataSingola(table(), card) == null) {
			Giocate takes = new Giocate();
			for (PrevisioneGiocata p : human().getPrevisioniGiocata(card, table())) {
				takes.addPrevisione(p);
			}
			takes.eliminaNonValide();
			for (Card c : takes.getFirst().CartePrese) {
				tap(c);
			}
		}
		tap(card);
	}
}

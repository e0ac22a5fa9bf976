/*
 * Drives the options menu, its dialogs and the back key through ScopaActivity and checks their
 * effect on the game and on the "preferences" store. Dialogs are reached through the latest
 * AlertDialog Robolectric recorded, and each button click idles the main looper so that handlers
 * it posts run before the next assertion.
 */
package it.selrolia.scopa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The menu, its dialogs and the back key, through ScopaActivity. */
public class MenuTest extends GameDriver {

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idling afterwards runs anything the click posted, such as the next dialog or a restart.
	 */
	private static void click(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private SharedPreferences preferences() {
		return activity.getSharedPreferences("preferences", 0);
	}

	@Test
	public void newGameRestartsTheMatch() {
		deal("4COPPE", "8BASTONI", "10BASTONI", "9SPADE", "10SPADE", "8SPADE",
				"1BASTONI", "2BASTONI", "6SPADE", "7SPADE");
		// 4COPPE takes nothing from 1, 2, 6 and 7, so it is laid down, and the CPU still holds
		// three cards while its reply is pending.
		tap(find(human().getCards(), "4COPPE"));
		advance(1200);
		assertEquals(3, cpu().getCards().size());
		selectMenuItem(R.id.menu_restart);
		// Checked before the clock runs: the CPU's pending move would loop for ever on the new game.
		assertTrue(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis()
				<= SystemClock.uptimeMillis());
		// Once the clock runs, the game must rest on the splash, not in a hand.
		advance(5000);
		assertEquals(GameState.Splash, state());
		tap(0, 0);
		advance(2000);
		assertEquals(3, human().getCards().size());
		assertEquals(4, table().getCards().size());
		assertEquals(30, deck().size());
		assertTrue(game.isTurnoGiocatore());
	}

	@Test
	public void moreThanOneTakeOpensTheDialogAndTheCardStays() {
		deal("5COPPE", "8COPPE", "10SPADE", "9SPADE", "10DENARI", "6COPPE",
				"5SPADE", "5BASTONI", "9BASTONI", "8BASTONI");
		Card five = find(human().getCards(), "5COPPE");
		// Both 5SPADE and 5BASTONI equal the 5, so the take is ambiguous and the dialog opens
		// instead of a move.
		tap(five);
		AlertDialog dialog = dialog();
		assertTrue(dialog.isShowing());

		View view = shadowOf(dialog).getView();
		assertEquals(activity.getString(R.string.piu_di_una_presa),
				((TextView) view.findViewById(R.id.textView1)).getText().toString());
		view.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		advance(1500);
		assertTrue(human().getCards().contains(five));
		assertEquals(4, table().getCards().size());

		// Selecting one of the fives first settles the take, so the same card now captures.
		tap(find(table().getCards(), "5BASTONI"));
		tap(five);
		advance(1200);
		assertTrue(human().getCartePrese().contains(five));
	}

	@Test
	public void deckChoiceIsSavedAndRestartsWithThatDeck() {
		selectMenuItem(R.id.menu_opzioni);
		click(DialogInterface.BUTTON_POSITIVE);
		// The list position equals the deck constant; the pick is saved and the game returns to
		// the splash to redeal.
		shadowOf(dialog().getListView()).performItemClick(Card.CARD_DECK_NAPOLETANE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Card.CARD_DECK_NAPOLETANE, preferences().getInt("card_deck_type", -1));
		assertEquals(GameState.Splash, state());
		tap(0, 0);
		advance(2000);
		// The frame's bitmaps must come from the chosen deck's drawables only.
		assertTrue(screen().getDescription().contains("drawable/nap_"));
		assertFalse(screen().getDescription().contains("drawable/pia_"));
	}

	@Test
	public void playerNameIsCappedSavedAndDrawn() {
		selectMenuItem(R.id.menu_nome_giocatore);
		click(DialogInterface.BUTTON_POSITIVE);
		EditText name = (EditText) shadowOf(dialog()).getView();
		name.setText("Massimiliano");
		// The field caps input at ten characters, so twelve become ten.
		assertEquals("Massimilia", name.getText().toString());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Massimilia", preferences().getString("player_name", null));
		deal();
		playHand();
		// The name shows among the texts drawn after a full hand.
		assertTrue(texts().contains("Massimilia"));

		selectMenuItem(R.id.menu_nome_giocatore);
		click(DialogInterface.BUTTON_POSITIVE);
		((EditText) shadowOf(dialog()).getView()).setText("");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", preferences().getString("player_name", null));
		assertEquals("", field(game, "PlayerName"));
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The back key is consumed and opens a confirmation instead of leaving.
		assertTrue(activity.dispatchKeyEvent(back));
		assertEquals(activity.getString(R.string.sicuro_di_uscire),
				shadowOf(dialog()).getMessage().toString());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(back);
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}

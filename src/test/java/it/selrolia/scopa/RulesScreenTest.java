/*
 * Opens the rules from the menu and starts TextActivity with the very intent it was asked for, so
 * the "testo" extra reaches it; the text must be rendered from HTML.
 */
package it.selrolia.scopa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RulesScreenTest extends GameDriver {

	@Test
	public void rulesMenuOpensTheRulesText() {
		selectMenuItem(R.id.menu_regole);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TextActivity.class.getName(), intent.getComponent().getClassName());
		TextActivity rules = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
		String text = ((TextView) rules.findViewById(R.id.textView1)).getText().toString();
		assertTrue(text.startsWith("Regole della Scopa"));
		assertTrue(text.contains("Settebello: un punto a chi ha preso il sette di denari"));
		// A literal tag would mean the HTML was shown unparsed.
		assertFalse(text.contains("<p>"));
	}
}

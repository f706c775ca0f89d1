/*
 * Starts the app in a fresh process, once with no internal word file and once with two
 * French-German pairs, and checks the main panel: language labels, word count, selected pair and
 * which buttons are enabled. Without a file the defaults apply and only Add is usable. With a file
 * the first pair is selected.
 */
package com.CalviZo.CalviZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.CalviZo.CalviZo.User.text;
import static com.CalviZo.CalviZo.User.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job 1: what the main panel shows when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void withoutFileShowsDefaultsAndEmptyState() throws Exception {
		User.start();
		assertTrue(view("Lang1Button").isShown());
		assertEquals("Indain", text("MainLabel1"));
		assertEquals("English", text("MainLabel2"));
		assertEquals("Words in database: 0", text("LabelDatabase"));
		for (String id : new String[] {"Lang1Button", "Lang2Button"}) {
			assertEquals("(empty)", text(id));
			assertFalse(view(id).isEnabled());
		}
		for (String id : new String[] {"ButtonEdit", "ButtonRemove", "ButtonRandom", "ButtonQuiz"})
			assertFalse(view(id).isEnabled());
		assertTrue(view("ButtonAdd").isEnabled());
	}

	@Test
	public void withFileShowsItsNamesCountFirstPairAndMenu() throws Exception {
		User.start(User.TWO_PAIRS);
		assertEquals("French", text("MainLabel1"));
		assertEquals("German", text("MainLabel2"));
		assertEquals("Words in database: 2", text("LabelDatabase"));
		assertEquals("chat", text("Lang1Button"));
		assertEquals("Katze", text("Lang2Button"));
		assertTrue(view("ButtonQuiz").isEnabled());
		// Counts the items the activity put into the options menu, as read through Robolectric's
		// shadow of the current instance.
		assertEquals(4, Shadows.shadowOf(main.mostCurrent).getOptionsMenu().size());
	}
}

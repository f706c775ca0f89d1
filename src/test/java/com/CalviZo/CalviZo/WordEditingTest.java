/*
 * Checks the editor panel as used for adding, editing and renaming, plus the remove button and the
 * random pick. It always reads results from the main panel's texts and from the internal file the
 * app saves. The add test also restarts in a new process without rewriting the file, to show that
 * the next start reads back what was saved.
 */
package com.CalviZo.CalviZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.CalviZo.CalviZo.User.savedFile;
import static com.CalviZo.CalviZo.User.tap;
import static com.CalviZo.CalviZo.User.text;
import static com.CalviZo.CalviZo.User.toast;
import static com.CalviZo.CalviZo.User.type;
import static com.CalviZo.CalviZo.User.view;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** Jobs 2, 3, 4, 5 and 8: add, edit, remove, random pick, rename languages. */
@RunWith(RobolectricTestRunner.class)
public class WordEditingTest {
	@Test
	public void addSavesThePairAndTheNextStartReadsIt() throws Exception {
		User.start();
		tap("ButtonAdd");
		assertTrue(view("EditorEdit1").isShown());
		assertEquals("New Indain word:", text("EditorLabel1"));
		assertEquals("New English word:", text("EditorLabel2"));
		assertEquals("(English)", ((EditText) view("EditorEdit2")).getHint().toString());
		// The spaces around the word must be trimmed before it is stored.
		type("EditorEdit1", " pani ");
		type("EditorEdit2", "water");
		tap("EditorButtonOK");
		assertTrue(view("Lang1Button").isShown());
		assertEquals("pani", text("Lang1Button"));
		assertEquals("water", text("Lang2Button"));
		assertEquals("Words in database: 1", text("LabelDatabase"));
		assertTrue(view("ButtonRemove").isEnabled());
		// The saved layout: the two language names, the count, then one word per line, pair by
		// pair.
		assertEquals("Indain\nEnglish\n1\npani\nwater\n", savedFile());

		// Calls newProcess then launch rather than start, so the file just saved is kept and read
		// back.
		User.newProcess();
		User.launch();
		assertEquals("pani", text("Lang1Button"));
		assertEquals("Words in database: 1", text("LabelDatabase"));
	}

	@Test
	public void addRefusesBlankFieldsAndStoredWords() throws Exception {
		User.start(User.TWO_PAIRS);
		tap("ButtonAdd");
		type("EditorEdit1", "maison");
		// A field holding only spaces counts as empty.
		type("EditorEdit2", "  ");
		tap("EditorButtonOK");
		assertEquals("Empty edit field(s)", toast());
		assertTrue(view("EditorEdit1").isShown());

		// chien is already stored as a French word, so it must be refused even with a new German
		// side.
		type("EditorEdit1", "chien");
		type("EditorEdit2", "Hündin");
		tap("EditorButtonOK");
		assertEquals("French word 'chien' already in database", toast());
		assertTrue(view("EditorEdit1").isShown());
		assertEquals("Words in database: 2", text("LabelDatabase"));
	}

	@Test
	public void editRewritesTheSelectedPairInPlace() throws Exception {
		User.start(User.TWO_PAIRS);
		tap("ButtonEdit");
		assertEquals("chat", text("EditorEdit1"));
		assertEquals("Katze", text("EditorEdit2"));
		type("EditorEdit1", "chatte");
		tap("EditorButtonOK");
		assertEquals("chatte", text("Lang1Button"));
		// The edited pair keeps its place as the first pair in the file.
		assertEquals("French\nGerman\n2\nchatte\nKatze\nchien\nHund\n", savedFile());
	}

	@Test
	public void removeNeedsALongPressAndEndsEmpty() throws Exception {
		User.start(User.TWO_PAIRS);
		// A plain tap only shows a hint toast and removes nothing.
		tap("ButtonRemove");
		assertEquals("Hold button down to remove item", toast());
		assertEquals("Words in database: 2", text("LabelDatabase"));

		User.longPress("ButtonRemove");
		// The toast count is still the one from the tap, so the long press removes without a
		// toast. The next pair, chien/Hund, becomes selected.
		assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
		assertEquals("chien", text("Lang1Button"));
		assertEquals("French\nGerman\n1\nchien\nHund\n", savedFile());

		User.longPress("ButtonRemove");
		assertEquals("(empty)", text("Lang1Button"));
		assertFalse(view("ButtonRemove").isEnabled());
		// After the last removal the count is 0 and no words follow.
		assertEquals("French\nGerman\n0\n", savedFile());
	}

	@Test
	public void randomCanPickEveryPair() throws Exception {
		User.start("French", "German", "3", "un", "eins", "deux", "zwei", "trois", "drei");
		Set<String> seen = new HashSet<String>();
		// With 60 picks from 3 pairs, if each pick were uniform, the chance of missing some pair
		// is about 3·(2/3)^60, under 1e-10.
		for (int i = 0; i < 60; i++) {
			tap("ButtonRandom");
			seen.add(text("Lang1Button") + "=" + text("Lang2Button"));
		}
		assertEquals(Set.of("un=eins", "deux=zwei", "trois=drei"), seen);
	}

	@Test
	public void menuRenamesBothLanguages() throws Exception {
		User.start(User.TWO_PAIRS);
		User.menu("Change Language titles");
		// The rename item reuses the editor panel, with the current language names filled in.
		assertEquals("Language 1:", text("EditorLabel1"));
		assertEquals("German", text("EditorEdit2"));
		type("EditorEdit1", "Francais");
		type("EditorEdit2", "Deutsch");
		tap("EditorButtonOK");
		assertEquals("Francais", text("MainLabel1"));
		assertEquals("Deutsch", text("MainLabel2"));
		assertTrue(savedFile().startsWith("Francais\nDeutsch\n2\n"));
	}
}

/*
 * Checks the word-list panel and the quiz against small word files. The list test reads the
 * adapter's items, narrows them with the filter field and picks an item by position, which must
 * return to the main panel with that pair selected. The quiz tests answer ten questions from a map
 * keyed by the shown word, then check the toasts, the score line and the return to the main panel.
 */
package com.CalviZo.CalviZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import static com.CalviZo.CalviZo.User.tap;
import static com.CalviZo.CalviZo.User.text;
import static com.CalviZo.CalviZo.User.toast;
import static com.CalviZo.CalviZo.User.type;
import static com.CalviZo.CalviZo.User.view;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Jobs 6 and 7: the word list with its filter, and the quiz. */
@RunWith(RobolectricTestRunner.class)
public class ListAndQuizTest {
	/**
	 * Reads the list's current items in adapter order, so a filter result can be compared as a
	 * whole. The items are cast to String.
	 */
	private static List<String> listed() {
		ListView list = view("ListView1");
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			words.add((String) list.getAdapter().getItem(i));
		return words;
	}

	@Test
	public void listFiltersByStartOrContentAndTapSelectsThePair() throws Exception {
		User.start("French", "English", "4", "Chat", "cat", "chien", "dog", "lac", "lake", "ache", "pain");
		tap("Lang1Button");
		assertEquals("French", text("ListLabel"));
		assertEquals(List.of("Chat", "chien", "lac", "ache"), listed());
		// With c, only words starting with c in either case remain, so lac and ache drop out. With
		// CH, ache comes back because it contains ch, so a two-letter filter is expected to match
		// anywhere, ignoring case.
		type("ListEditFilter", "c");
		assertEquals(List.of("Chat", "chien"), listed());
		type("ListEditFilter", "CH");
		assertEquals(List.of("Chat", "chien", "ache"), listed());
		// Position 2 of the filtered list is ache, so the selection must become ache/pain, not the
		// file's third pair.
		shadowOf((ListView) view("ListView1")).performItemClick(2);
		assertTrue(view("Lang1Button").isShown());
		assertEquals("ache", text("Lang1Button"));
		assertEquals("pain", text("Lang2Button"));

		tap("Lang2Button");
		assertEquals("English", text("ListLabel"));
		assertEquals(List.of("cat", "dog", "lake", "pain"), listed());
		// The English list starts unfiltered. Position 1 is dog, whose French side is chien.
		shadowOf((ListView) view("ListView1")).performItemClick(1);
		assertEquals("chien", text("Lang1Button"));
		assertEquals("dog", text("Lang2Button"));
	}

	@Test
	public void quizScoresTenQuestionsAskedBothWays() throws Exception {
		// Each shown word carries a bracketed note. This map gives the expected answer for each
		// shown word, in both directions.
		Map<String, String> answer = Map.of("chat (animal)", "cat", "cat (pet)", "chat", "chien (animal)", "dog",
				"dog (pet)", "chien");
		User.start("French", "English", "2", "chat (animal)", "cat (pet)", "chien (animal)", "dog (pet)");
		Set<String> asked = new HashSet<String>();
		tap("ButtonQuiz");
		assertEquals("0 out of 10 correct", text("QuizLabelScore"));
		for (int q = 1; q <= 10; q++) {
			String question = text("QuizLabelQuestion");
			// The question must begin with its number, as in "3> What is English for". matches
			// requires the whole text to match.
			assertTrue(question, question.matches(q + "> What is (French|English) for"));
			// Keeping the text from '>' on drops the number, so only the two directions are
			// collected.
			asked.add(question.substring(question.indexOf('>')));
			// Split on spaces, "3> What is English for" gives English at index 3, and the hint
			// must name that language.
			assertEquals("Enter " + question.split(" ")[3] + " word", ((EditText) view("QuizEdit1")).getHint().toString());
			// Padding and upper case check that the answer comparison trims the input and ignores
			// case.
			type("QuizEdit1", " " + answer.get(text("QuizLabelWord")).toUpperCase() + " ");
			tap("QuizButtonOK");
			assertEquals("Correct", toast());
		}
		assertEquals("End of quiz", text("QuizLabelQuestion"));
		assertEquals("Final score: 10 out of 10", text("QuizLabelScore"));
		tap("QuizButtonOK");
		assertTrue(view("Lang1Button").isShown());

		tap("ButtonQuiz");
		for (int q = 1; q <= 10; q++) {
			asked.add(text("QuizLabelQuestion").substring(text("QuizLabelQuestion").indexOf('>')));
			tap("QuizButtonOK");
		}
		// The count is still 10 after twenty answers. So an empty answer moves on without a toast
		// and scores nothing.
		assertEquals(10, ShadowToast.shownToastCount());
		assertEquals("Final score: 0 out of 10", text("QuizLabelScore"));
		// Across the twenty questions, both directions must have been asked.
		assertEquals(Set.of("> What is French for", "> What is English for"), asked);
	}

	@Test
	public void quizTellsWrongAnswersGivesHintsAndHintEndsTheFinishedQuiz() throws Exception {
		User.start("French", "English", "1", "chat (animal)", "cat (pet)");
		tap("ButtonQuiz");
		// The single pair can be asked either way: if the shown word is the English one the answer
		// is chat, otherwise cat.
		String expected = text("QuizLabelWord").startsWith("cat") ? "chat" : "cat";
		tap("QuizButtonHint");
		assertEquals("Word stars with '" + expected.charAt(0) + "'", toast());
		type("QuizEdit1", "dog");
		tap("QuizButtonOK");
		assertEquals("Incorrect - Answer was '" + expected + "'", toast());
		// A wrong answer still advances to question 2 without raising the score.
		assertEquals("2> ", text("QuizLabelQuestion").substring(0, 3));
		assertEquals("0 out of 10 correct", text("QuizLabelScore"));
		for (int q = 2; q <= 10; q++)
			tap("QuizButtonOK");
		// After the tenth question the quiz has ended, and the hint button must then return to the
		// main panel.
		tap("QuizButtonHint");
		assertTrue(view("Lang1Button").isShown());
	}
}

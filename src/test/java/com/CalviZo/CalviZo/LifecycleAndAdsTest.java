/*
 * Drives main through the back key, recreation, pause and resume, and a second launch in the same
 * process, checking which panel is visible and which texts survive each step. It then checks the
 * banner at the bottom of the root layout and the dialog that a touch opens. Every step goes
 * through User's helpers, which drain the main looper so posted work has run before the asserts.
 */
package com.CalviZo.CalviZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static com.CalviZo.CalviZo.User.tap;
import static com.CalviZo.CalviZo.User.text;
import static com.CalviZo.CalviZo.User.type;
import static com.CalviZo.CalviZo.User.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.keywords.Common;

/** Jobs 12, 13 and 14: the back key, pause and resume, and the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleAndAdsTest {
	/**
	 * Sends a full down/up pair to the current activity, as a hardware key would, then drains the
	 * looper so any panel change or finish it posts has happened.
	 */
	private static void back() {
		main.mostCurrent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.mostCurrent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		User.idle(0);
	}

	@Test
	public void backLeavesOtherPanelsAndClosesOnTheMainPanel() throws Exception {
		main activity = User.start(User.TWO_PAIRS).get();
		// Each of these buttons opens a panel that hides the main one. One back press must return
		// to the main panel without finishing the activity.
		for (String opener : new String[] {"ButtonAdd", "ButtonQuiz", "Lang1Button"}) {
			tap(opener);
			assertFalse(view("Lang1Button").isShown());
			back();
			assertTrue(view("Lang1Button").isShown());
			assertFalse(activity.isFinishing());
		}
		// On the main panel itself, back must finish the activity.
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreateBringsBackTheVisiblePanelAndItsTexts() throws Exception {
		ActivityController<main> controller = User.start(User.TWO_PAIRS);
		tap("ButtonAdd");
		type("EditorEdit1", "cheval");
		// recreate builds a new activity instance. awaitLayout waits until main.mostCurrent is
		// that instance and its first layout is done, so view() reads the new views.
		User.awaitLayout(controller.recreate());
		assertTrue(view("EditorEdit1").isShown());
		assertEquals("New French word:", text("EditorLabel1"));
		assertEquals("cheval", text("EditorEdit1"));

		back();
		tap("ButtonQuiz");
		String question = text("QuizLabelQuestion"), word = text("QuizLabelWord");
		User.awaitLayout(controller.recreate());
		assertEquals(question, text("QuizLabelQuestion"));
		assertEquals(word, text("QuizLabelWord"));
		// Still zero, because no answer was given before recreating.
		assertEquals("0 out of 10 correct", text("QuizLabelScore"));

		back();
		tap("Lang2Button");
		type("ListEditFilter", "h");
		User.awaitLayout(controller.recreate());
		assertEquals("German", text("ListLabel"));
		assertEquals("h", text("ListEditFilter"));
		// Worked case: of Katze and Hund, only Hund contains an h (case ignored), so one item must
		// remain after recreation.
		assertEquals(1, ((ListView) view("ListView1")).getAdapter().getCount());
	}

	@Test
	public void pauseClosesTheMessageBoxAndANewInstanceFinishesThePausedOneWithoutReload() throws Exception {
		ActivityController<main> first = User.start(User.TWO_PAIRS);
		tap("ButtonRandom");
		User.menu("Import from SDCard");
		// No WordLearn.txt exists on external storage here, so the import opens a message box,
		// which pausing must close.
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		first.pause();
		User.idle(0);
		assertFalse(box.isShowing());
		first.resume();
		User.idle(0);
		assertTrue(view("Lang1Button").isShown());

		String selected = text("Lang1Button");
		// With the internal file gone, a reload would show no words. The unchanged selection and
		// the count of 2 after the next launch prove that the new instance reused the state
		// already in the process.
		User.internalFile().delete();
		first.pause();
		// The launch is not preceded by newProcess, so main's statics still describe the first
		// instance, which must then be finishing.
		User.launch();
		assertTrue(first.get().isFinishing());
		assertEquals(selected, text("Lang1Button"));
		assertEquals("Words in database: 2", text("LabelDatabase"));
	}

	@Test
	public void bannerSitsAtTheBottomAndATapShowsTheInterstitialUntilClosed() throws Exception {
		main activity = User.start().get();
		ViewGroup root = activity.layout;
		// The banner must be the first child of the root: a TextView reading "Ad", 50 dip high,
		// with its bottom on the root's bottom edge.
		View banner = root.getChildAt(0);
		assertEquals("Ad", ((TextView) banner).getText().toString());
		assertEquals(root.getHeight(), banner.getBottom());
		assertEquals(Common.DipToCurrent(50), banner.getHeight());

		AlertDialog shown = null;
		for (int i = 0; i < 2; i++) {
			// The touch is dispatched to the root at mid-width, 20 px above the banner's top, with
			// no hold. Each round it must open a dialog.
			User.touch(root, root.getWidth() / 2f, banner.getTop() - 20, 0);
			AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(ad.isShowing());
			// On the first round shown is null. On the second, this proves each tap builds a new
			// dialog rather than reshowing the closed one.
			assertNotSame(shown, ad);
			// Pressing the positive button must dismiss the dialog once the looper has drained.
			ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			User.idle(0);
			assertFalse(ad.isShowing());
			shown = ad;
		}
	}
}

/*
 * Helpers the tests share: they start main in what looks like a fresh process with a chosen
 * internal WordLearn.txt, then act on views found by their resource-id name. Tests call start, or
 * newProcess then launch, first, because view, text and menu all go through main.mostCurrent. Each
 * action then idles the main looper, so posted events and layout changes have run before the test
 * reads anything.
 */
package com.CalviZo.CalviZo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Starts the app as Android does and uses it as a person would: taps, long presses, typing, the menu. */
final class User {
	/** A WordLearn.txt of two French-German pairs. */
	static final String[] TWO_PAIRS = {"French", "German", "2", "chat", "Katze", "chien", "Hund"};

	private User() {
	}

	/** A new process: main's process-wide statics as before the first start. */
	static void newProcess() throws Exception {
		// Resets the statics main keeps across instances, so the next launch acts as a first start
		// rather than a return to a running process. processGlobalsRun is private, so it is reset
		// by reflection.
		main.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
	}

	/** Launches main (create, start, resume, visible) and runs the main looper until its first layout is handled. */
	static ActivityController<main> launch() {
		// The device's external storage is mounted, as on a phone (Robolectric's default is "removed").
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// setup() runs create, start, resume and visible. awaitLayout then idles until the first
		// layout is handled.
		return awaitLayout(Robolectric.buildActivity(main.class).setup());
	}

	static ActivityController<main> awaitLayout(ActivityController<main> controller) {
		// Idles 5 ms at a time, at most 1000 times (5 s of looper time), until main reports its
		// first layout and the current instance is this controller's activity. It returns even if
		// that never happens, in which case later asserts fail.
		for (int i = 0; i < 1000 && !(main.afterFirstLayout && main.mostCurrent == controller.get()); i++)
			idle(5);
		return controller;
	}

	/** Starts the app in a new process, with the given internal WordLearn.txt lines (none: no file). */
	static ActivityController<main> start(String... wordLearn) throws Exception {
		newProcess();
		// Lines are joined with newlines and end with one, the same form savedFile is compared
		// against.
		if (wordLearn.length > 0)
			Files.write(internalFile().toPath(), (String.join("\n", wordLearn) + "\n").getBytes(StandardCharsets.UTF_8));
		return launch();
	}

	static void idle(long millis) {
		// Runs the main looper's tasks that fall due within that much fake time. idle(0) runs only
		// what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static <T extends View> T view(String id) {
		main activity = main.mostCurrent;
		// Looks the id up by name in the app's resources. getIdentifier gives 0 for an unknown
		// name.
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	static String text(String id) {
		return ((TextView) view(id)).getText().toString();
	}

	static void tap(String id) {
		View v = view(id);
		// Refuses views that are not shown, so a test cannot press a button on a panel the user
		// could not see.
		if (!v.isShown())
			throw new AssertionError(id + " is not on the screen");
		v.performClick();
		idle(0);
	}

	/** Puts a finger on the view at (x, y), holds it there that long, then lifts it. */
	static void touch(View v, float x, float y, long holdMillis) {
		long down = SystemClock.uptimeMillis();
		// Both events carry the same down time, which ties the up event to its down. Idling in
		// between lets a long-press timer fire while the finger is held.
		v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(holdMillis);
		v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		idle(0);
	}

	static void longPress(String id) {
		// Presses at (1, 1) inside the view and holds 100 ms past the system long-press timeout,
		// so the long-press callback fires before the lift.
		touch(view(id), 1, 1, ViewConfiguration.getLongPressTimeout() + 100);
	}

	static void type(String id, String text) {
		((TextView) view(id)).setText(text);
		idle(0);
	}

	static void menu(String title) {
		MenuBuilder menu = (MenuBuilder) shadowOf(main.mostCurrent).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			// Every item with exactly this title is performed. An unknown title does nothing and
			// raises no error.
			if (item.getTitle().toString().equals(title))
				menu.performItemAction(item, 0);
		}
		idle(0);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The internal WordLearn.txt as the app saved it. */
	static String savedFile() throws Exception {
		return new String(Files.readAllBytes(internalFile().toPath()), StandardCharsets.UTF_8);
	}

	static File internalFile() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "WordLearn.txt");
	}
}

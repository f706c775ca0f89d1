/*
 * Checks the options-menu actions that copy the word file between internal and external storage,
 * and the one that empties it. Results are read from toasts, from the title and message of the
 * latest alert dialog, from the main panel's labels, and from the saved internal file. The clear
 * test answers its modal box from a task posted before the menu call, so the answer runs while the
 * box is open.
 */
package com.CalviZo.CalviZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import static com.CalviZo.CalviZo.User.savedFile;
import static com.CalviZo.CalviZo.User.text;
import static com.CalviZo.CalviZo.User.toast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import anywheresoftware.b4a.BA;

/** Jobs 9, 10 and 11: export, import and clear from the options menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuDataTest {
	/**
	 * The file used for export and import: WordLearn.txt at the root of the external storage
	 * directory.
	 */
	private static File external() {
		return new File(Environment.getExternalStorageDirectory(), "WordLearn.txt");
	}

	private static String latestBox() {
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		// Joins the latest dialog's title and message as "Title: message", so one assert covers
		// both.
		return shadowOf(box).getTitle() + ": " + shadowOf(box).getMessage();
	}

	/** Opens "Clear database" with the button that the user will press in the modal box. */
	private static String clearAnswering(int button) {
		// A one-slot array lets the posted lambda hand the box text back, because a lambda can
		// only capture effectively final locals.
		String[] seen = new String[1];
		// Posted before the menu action, so it runs on the main looper while the modal box is
		// open. It reads the box first, then presses the given button.
		BA.handler.post(() -> {
			seen[0] = latestBox();
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		});
		User.menu("Clear database");
		return seen[0];
	}

	@Test
	public void exportWritesTheFileToExternalStorage() throws Exception {
		User.start(User.TWO_PAIRS);
		User.menu("Export to SDCard");
		String dir = Environment.getExternalStorageDirectory().toString();
		assertEquals("Exported WordLearn.txt to:\n" + dir, toast());
		// The exported file must match the internal one exactly.
		assertEquals(savedFile(), new String(Files.readAllBytes(external().toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void exportToReadOnlyStorageSaysSoAndWritesNothing() throws Exception {
		User.start(User.TWO_PAIRS);
		// Set after start, so the app launches with mounted storage and only the export sees
		// read-only storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		User.menu("Export to SDCard");
		assertEquals("File Manager: Cannot save WordLearn.txt to:\n" + Environment.getExternalStorageDirectory(),
				latestBox());
		assertFalse(external().exists());
	}

	@Test
	public void importReplacesWordsAndNamesAndKeepsThem() throws Exception {
		User.start(User.TWO_PAIRS);
		// One Spanish-English pair: the language names on lines one and two, the count on line
		// three, then the words.
		String file = "Spanish\nEnglish\n1\nagua\nwater\n";
		Files.write(external().toPath(), file.getBytes(StandardCharsets.UTF_8));
		User.menu("Import from SDCard");
		assertEquals("Imported WordLearn.txt from:\n" + Environment.getExternalStorageDirectory(), toast());
		assertEquals("Spanish", text("MainLabel1"));
		assertEquals("agua", text("Lang1Button"));
		assertEquals("Words in database: 1", text("LabelDatabase"));
		// The import also saves the words internally, unchanged.
		assertEquals(file, savedFile());
	}

	/** Whether this process still holds the file open, as Linux lists it. */
	private static boolean heldOpen(File file) throws Exception {
		// Canonical path, because /proc/self/fd links hold resolved absolute paths.
		Path path = file.getCanonicalFile().toPath();
		// Each entry in /proc/self/fd is a symbolic link from one of this process's open
		// descriptors to its file. This only exists on Linux.
		try (DirectoryStream<Path> handles = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			for (Path handle : handles) {
				try {
					if (Files.readSymbolicLink(handle).equals(path)) return true;
				} catch (IOException closedMeanwhile) {
				}
			}
		}
		return false;
	}

	@Test
	public void importOfAFileWithoutACountStillClosesIt() throws Exception {
		User.start(User.TWO_PAIRS);
		// "many" stands where the count belongs, so parsing fails. BA.raiseEvent2 rethrows the
		// sub's RuntimeException unwrapped, which lets it reach the test through User.menu. The
		// file must still end up closed.
		Files.write(external().toPath(), "Spanish\nEnglish\nmany\n".getBytes(StandardCharsets.UTF_8));
		assertThrows(NumberFormatException.class, () -> User.menu("Import from SDCard"));
		assertFalse(heldOpen(external()));
	}

	@Test
	public void importWithoutFileSaysSoAndKeepsTheWords() throws Exception {
		User.start(User.TWO_PAIRS);
		User.menu("Import from SDCard");
		assertEquals("File Manager: WordLearn.txt not found in:\n" + Environment.getExternalStorageDirectory(),
				latestBox());
		assertEquals("Words in database: 2", text("LabelDatabase"));
	}

	@Test
	public void clearWaitsForTheAnswerAndOnlyProceedClears() throws Exception {
		User.start(User.TWO_PAIRS);
		// Answering with the neutral button must leave both the words and the saved file
		// untouched.
		String box = clearAnswering(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(box, box.startsWith("Database manager: Delete all words in the database?\nNote:"));
		assertEquals("Words in database: 2", text("LabelDatabase"));
		// The file must still be the starting lines joined by newlines with a final newline, that
		// is, not rewritten.
		assertEquals(String.join("\n", User.TWO_PAIRS) + "\n", savedFile());

		clearAnswering(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Words in database: 0", text("LabelDatabase"));
		assertEquals("(empty)", text("Lang1Button"));
		// Clearing keeps the language names and writes a count of 0 with no words after it.
		assertEquals("French\nGerman\n0\n", savedFile());
		// Once answered, the box must be gone.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}

/*
 * Runs the app once under Robolectric with native graphics and reports what a user would see. It
 * draws the decor view into a bitmap saved as a PNG, prints the text of each shown text view in
 * the root layout, then prints the options-menu titles. It launches through User.launch, which
 * waits for the first layout before the window is measured.
 */
package com.CalviZo.CalviZo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app on its Android host (Robolectric), as the launcher starts it: saves the window to
 * target/screen.png and prints the texts of the visible panel and the menu titles. Not part of the
 * test run; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void start() throws Exception {
		main activity = User.launch().get();
		View window = activity.getWindow().getDecorView();
		// The size comes from the layout that User.launch waits for; Bitmap.createBitmap rejects a
		// zero width or height.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		print(activity.layout);
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			System.out.println("[menu] " + menu.getItem(i).getTitle());
	}

	/**
	 * Depth-first walk. isShown also checks every ancestor, so a hidden panel is skipped together
	 * with its whole subtree.
	 */
	private static void print(View view) {
		if (!view.isShown())
			return;
		if (view instanceof TextView)
			System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}

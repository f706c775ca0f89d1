// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/** The keywords that the generated code calls. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** Pixels per dip; BALayout.setDeviceScale sets it. */
	public static float Density = 1;
	private static final Random random = new Random();

	public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
	}

	/** The buttons of a message box, as Msgbox2 returns them. */
	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A random number from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	/** Percent of the activity's width, in pixels. */
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	/** Percent of the activity's height, in pixels. */
	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}

	public static class LayoutValues {
		private final DisplayMetrics metrics;

		LayoutValues(DisplayMetrics metrics) {
			this.metrics = metrics;
		}

		/** The screen's diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.hypot(metrics.widthPixels, metrics.heightPixels) / DisplayMetrics.DENSITY_DEFAULT
					/ metrics.density;
		}
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A message box with an OK button. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// Returns as soon as the box is shown, unlike the B4A Msgbox keyword, which is modal and
		// waits until the box is closed.
		show(new AlertDialog.Builder(ba.activity).setMessage(message).setTitle(title).setPositiveButton("OK", null));
	}

	/**
	 * A modal message box: returns the DialogResponse of the button pressed, or CANCEL when the box
	 * is closed otherwise. An empty button text leaves that button out. Until the answer comes, the
	 * main thread's messages are handled here, so the app stays alive while the caller waits.
	 */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) throws Exception {
		final Integer[] answer = new Integer[1];
		DialogInterface.OnClickListener onClick = (dialog, which) -> answer[0] = which;
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setMessage(message).setTitle(title)
				.setCancelable(false);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, onClick);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, onClick);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, onClick);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		show(builder).setOnDismissListener(dialog -> {
			if (answer[0] == null)
				answer[0] = DialogResponse.CANCEL;
		});
		MessageQueue queue = Looper.myQueue();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		while (answer[0] == null) {
			Message m = (Message) next.invoke(queue);
			if (m == null)
				return DialogResponse.CANCEL;
			m.getTarget().dispatchMessage(m);
		}
		return answer[0];
	}

	private static AlertDialog show(AlertDialog.Builder builder) {
		AlertDialog dialog = builder.show();
		Msgbox.visible = dialog;
		return dialog;
	}
}

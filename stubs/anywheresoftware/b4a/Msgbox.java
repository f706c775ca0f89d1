// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a;

import android.app.Dialog;

/** Keeps the open message box so that a pausing activity can close it. */
public class Msgbox {
	public static boolean isDismissing;
	public static Dialog visible;

	/** Closes the open message box, if any; a modal one then answers DialogResponse.CANCEL. */
	public static void dismiss(boolean closeAll) {
		if (visible != null) {
			isDismissing = true;
			visible.dismiss();
			visible = null;
		}
	}
}

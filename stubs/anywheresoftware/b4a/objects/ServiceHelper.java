// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * Returns true when the activity may go on with its layout at once. This app has no starter
		 * service to wait for, so it always may.
		 */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromActivity) {
			// waitForLayout and fromActivity are ignored here.
			return true;
		}
	}
}

// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options menu item as Activity.AddMenuItem describes it; the activity builds the menu from it. */
public class B4AMenuItem {
	public final CharSequence title;
	public final String eventName;
	public final Drawable drawable;
	public final boolean addToBar;

	public B4AMenuItem(CharSequence title, String eventName, Drawable drawable, boolean addToBar) {
		this.title = title;
		this.eventName = eventName;
		this.drawable = drawable;
		this.addToBar = addToBar;
	}
}

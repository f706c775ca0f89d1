// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

/** Wraps a view and raises its click and long click events as the subs <eventName>_click and _longclick. */
public class ViewWrapper<T extends View> {
	/** The last id given to a view that the code creates. */
	public static int lastId;
	protected BA ba;
	private T view;

	public void innerInitialize(BA ba, String eventName, T view) {
		this.ba = ba;
		this.view = view;
		if (ba.subExists(eventName + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(this, eventName + "_click"));
		// Consuming the long click keeps it from being followed by a click.
		if (ba.subExists(eventName + "_longclick"))
			view.setOnLongClickListener(v -> {
				ba.raiseEvent(this, eventName + "_longclick");
				return true;
			});
	}

	public T getObject() {
		return view;
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}
}

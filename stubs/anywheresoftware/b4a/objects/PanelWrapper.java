// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

/** A panel that holds a layout from res/layout. */
public class PanelWrapper extends ViewWrapper<FrameLayout> {
	public void Initialize(BA ba, String eventName) {
		FrameLayout panel = new FrameLayout(ba.context);
		panel.setId(++lastId);
		innerInitialize(ba, eventName.toLowerCase(BA.cul), panel);
	}

	/**
	 * Inflates res/layout/<name in lower case> into the panel. Each view with an id is bound: the
	 * activity's field "_" + id in lower case, when there is one, wraps the view, and the view's
	 * events go to the subs named after its id in lower case.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		// The B4A LoadLayout reads a designer layout file from the assets; this stub inflates an
		// Android XML layout from res/layout instead.
		int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout",
				ba.context.getPackageName());
		View root = LayoutInflater.from(ba.context).inflate(id, getObject(), false);
		getObject().addView(root);
		bind(ba, root);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void bind(BA ba, View view) throws Exception {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
			ViewWrapper wrapper;
			try {
				wrapper = (ViewWrapper) ba.activity.getClass().getField("_" + name).get(ba.activity);
			} catch (NoSuchFieldException e) {
				wrapper = new ViewWrapper();
			}
			wrapper.innerInitialize(ba, name, view);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(ba, ((ViewGroup) view).getChildAt(i));
	}
}

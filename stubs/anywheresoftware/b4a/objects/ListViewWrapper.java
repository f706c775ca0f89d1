// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

/** A list of single text lines; a tap raises <eventName>_itemclick(position, text). */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<String> items;

	@Override
	public void innerInitialize(BA ba, String eventName, ListView view) {
		super.innerInitialize(ba, eventName, view);
		items = new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_list_item_1);
		view.setAdapter(items);
		view.setOnItemClickListener((parent, item, position, id) ->
				ba.raiseEvent(this, eventName + "_itemclick", position, items.getItem(position)));
	}

	public void Clear() {
		items.clear();
	}

	public void AddSingleLine(CharSequence text) {
		items.add(text.toString());
	}
}

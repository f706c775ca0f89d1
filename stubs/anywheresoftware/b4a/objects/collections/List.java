// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/** A list of objects; Initialize makes it empty and ready for use. */
public class List {
	private ArrayList<Object> items;

	public void Initialize() {
		items = new ArrayList<Object>();
	}

	public void Clear() {
		items.clear();
	}

	public void Add(Object item) {
		items.add(item);
	}

	public Object Get(int index) {
		return items.get(index);
	}

	public void Set(int index, Object item) {
		items.set(index, item);
	}

	/** The position of the first item equal to the given one, or -1. */
	public int IndexOf(Object item) {
		return items.indexOf(item);
	}

	public void RemoveAt(int index) {
		items.remove(index);
	}

	public int getSize() {
		return items.size();
	}
}

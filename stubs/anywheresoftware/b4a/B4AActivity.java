// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a;

/** What the runtime needs of a generated activity: a place to collect its options menu items. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}

// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a.keywords;

/** Builds a text piece by piece; toString gives the text. */
public class StringBuilderWrapper {
	private StringBuilder sb;

	public void Initialize() {
		sb = new StringBuilder();
	}

	public StringBuilderWrapper Append(String text) {
		sb.append(text);
		return this;
	}

	@Override
	public String toString() {
		return sb.toString();
	}
}

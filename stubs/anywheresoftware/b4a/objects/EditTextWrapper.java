// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** An edit text; every change of its text raises <eventName>_textchanged(old, new). */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	public void innerInitialize(BA ba, String eventName, EditText view) {
		super.innerInitialize(ba, eventName, view);
		if (ba.subExists(eventName + "_textchanged"))
			view.addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(EditTextWrapper.this, eventName + "_textchanged", old, s.toString());
				}
			});
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}

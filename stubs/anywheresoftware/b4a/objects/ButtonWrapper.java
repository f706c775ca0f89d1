// Replacement runtime (stubs/): written for this app from its calls, not the original library.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}

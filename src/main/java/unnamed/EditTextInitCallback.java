/*
 * Holds the EditText only through a weak reference, so get may return null once the EditText has
 * been collected.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Waits for the text processor to load for an EditText, without keeping the EditText alive.
 */
public final class EditTextInitCallback {
    public final WeakReference<EditText> editTextRef;

    public EditTextInitCallback(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }
}

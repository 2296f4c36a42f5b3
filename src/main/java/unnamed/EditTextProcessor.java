/*
 * Static helper that feeds an EditText its own text again, then restores the selection clamped to
 * the resulting length.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

public abstract class EditTextProcessor {
    /**
     * Load state 1 (loaded): the text typed so far goes through the EditText's input filters again,
     * keeping the selection. Nothing for another state or an EditText that is gone.
     */
    public static void process(EditText editText, int loadState) {
        if (editText == null || loadState != 1) {
            return;
        }
        Editable text = editText.getEditableText();
        // The selection is read before the replace, since replacing the whole range can move or
        // drop it.
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        text.replace(0, text.length(), text.toString());
        // A negative offset means there was no selection, so none is set. Clamping covers text the
        // filters shortened: a selection of 8..8 on text cut down to 5 characters becomes 5..5.
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, Math.min(start, text.length()), Math.min(end, text.length()));
        }
    }
}

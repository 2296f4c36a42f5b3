/*
 * Runs a snapshot of EditText init callbacks. With type 1 it hands each callback's referenced
 * EditText to EditTextProcessor.process with the argument 1.
 */
package unnamed;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EditTextCallbackRunnable implements Runnable {

    public final ArrayList callbacks;
    public final int type;

    public EditTextCallbackRunnable(List callbacks, int type, Throwable error) {
        super();
        Objects.requireNonNull(callbacks, "initCallbacks cannot be null");
        // Copying the list means later changes to the caller's list do not affect this run; a null
        // list fails at once with the message above.
        this.callbacks = new ArrayList<>(callbacks);
        this.type = type;
    }

    @Override
    public final void run() {
        int size = callbacks.size();
        int index;
        if (this.type != 1) {
            for (index = 0; index < size; ++index) {
                ((EditTextInitCallback) callbacks.get(index)).getClass();
            }

            return;
        }

        for (index = 0; index < size; ++index) {
            EditTextProcessor.process((EditText) ((EditTextInitCallback) callbacks.get(index)).editTextRef.get(), 1);
        }
    }
}

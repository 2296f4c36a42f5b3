/*
 * Holds a view's current edit state in mutable fields and tells listeners after each applyState.
 * The constructor applies the initial state before any listener can be added, so no listener hears
 * it. With a null initial state the text is empty and every offset is -1.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The text being edited in a view; tells its listeners each time a state is applied.
 */
public final class EditingStateBuffer {
    public interface Listener {
        void onEditingStateChanged(EditingStateBuffer buffer);
    }

    public final View view;
    public String text = "";
    public int selectionStart = -1;
    public int selectionEnd = -1;
    public int composingStart = -1;
    public int composingEnd = -1;
    /**
     * Listeners are kept in the order added. A listener added twice is told twice, and remove
     * takes out one occurrence.
     */
    public final List<Listener> listeners = new ArrayList<>();

    public EditingStateBuffer(EditState initial, View view) {
        this.view = view;
        if (initial != null) {
            applyState(initial);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void applyState(EditState state) {
        text = state.text;
        selectionStart = state.selectionStart;
        selectionEnd = state.selectionEnd;
        composingStart = state.composingStart;
        composingEnd = state.composingEnd;
        // Iterating a copy lets a listener add or remove listeners during the callback without a
        // ConcurrentModificationException; such changes take effect from the next applyState.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEditingStateChanged(this);
        }
    }
}

/*
 * Applies text-input channel commands to a Flutter TextInputPlugin: switching the editing client,
 * recording the editable region's screen rectangle, and pushing new editing state. setClient
 * replaces the plugin's edit buffer and marks an input restart as pending. updateEditingValue may
 * set that flag itself when the composing text changes, and clears it after restarting the input
 * method.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import io.flutter.plugin.editing.TextInputPlugin;

public final class TextInputChannelAdapter implements TextInputHandler {

    public final TextInputPlugin inputPlugin;

    public TextInputChannelAdapter(TextInputPlugin inputPlugin) {
        super();
        this.inputPlugin = inputPlugin;
    }

    public void setClient(int clientId, InputConfiguration configuration) {
        TextInputPlugin plugin = this.inputPlugin;
        plugin.notifyViewExited();
        plugin.configuration = configuration;
        plugin.inputTarget = new EditingTarget(2, clientId);
        // The listener is detached from the old buffer before it is replaced and reattached to the
        // new one at the end, so the plugin never listens to a discarded buffer.
        plugin.editable.removeListener(plugin);
        AutofillSpec autofill;
        // The new buffer starts from the autofill edit state when the configuration has autofill,
        // and from null otherwise.
        plugin.editable = new EditingStateBuffer(
                (autofill = configuration.autofill) != null ? (EditState) autofill.editState : null, plugin.view);
        plugin.updateAutofillConfigurationIfNeeded(configuration);
        plugin.restartInputPending = true;
        if (plugin.inputTarget.type == 3) {
            plugin.inputConnectionLocked = false;
        }

        // The previous client's rectangle is cleared until updateEditableRect records a new one.
        plugin.lastClientRect = null;
        plugin.editable.addListener(plugin);
    }

    public void updateEditableRect(double width, double height, double[] transform) {
        // bounds holds minX, maxX, minY, maxY of the transformed rectangle.
        double[] bounds = new double[4];
        // The origin (0, 0) maps to transform[12] and transform[13] divided by transform[15],
        // which seeds both min and max; the other three corners are then folded into the bounds.
        boolean affine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0;
        double translateX = transform[12];
        double w = transform[15];
        bounds[0] = bounds[1] = translateX / w;
        bounds[2] = bounds[3] = transform[13] / w;
        BoundsAccumulator accumulator = new BoundsAccumulator(affine, transform, bounds);
        accumulator.include(width, 0.0);
        accumulator.include(width, height);
        accumulator.include(0.0, height);
        TextInputPlugin plugin = this.inputPlugin;
        // Bounds are scaled by display density; left and top are truncated while right and bottom
        // round up, so the rectangle covers the region. Example: an identity transform, size 100
        // by 20 and density 2.5 give Rect(0, 0, 250, 50).
        double scale = plugin.view.getContext().getResources().getDisplayMetrics().density;
        plugin.lastClientRect = new Rect((int) (bounds[0] * scale), (int) (bounds[2] * scale),
                (int) Math.ceil(bounds[1] * scale), (int) Math.ceil(bounds[3] * scale));
    }

    public void updateEditingValue(EditState state) {
        TextInputPlugin plugin = this.inputPlugin;
        View view = plugin.view;
        // The composing text is compared only when no restart is already pending and the last
        // framework state had a non-empty composing region. Example: "hello" composing over 0..5
        // before and after matches, so there is no restart; a different length or any differing
        // character sets the flag.
        if (!plugin.restartInputPending) {
            EditState previous = plugin.lastKnownFrameworkTextEditingState;
            if (previous != null) {
                int composingStart = previous.composingStart;
                if (composingStart >= 0) {
                    int composingEnd = previous.composingEnd;
                    if (composingEnd > composingStart) {
                        // Restart input when the composing region's text changed.
                        int length = composingEnd - composingStart;
                        int newEnd = state.composingEnd;
                        int newStart = state.composingStart;
                        boolean changed = true;
                        if (length == newEnd - newStart) {
                            int index = 0;
                            while (true) {
                                if (index >= length) {
                                    changed = false;
                                    break;
                                }

                                if (previous.text.charAt(index + composingStart) != state.text.charAt(index + newStart)) {
                                    break;
                                }

                                index++;
                            }
                        }

                        plugin.restartInputPending = changed;
                    }
                }
            }
        }

        // The state is stored first so the next call compares against it, then applied to the
        // buffer before any restart so the input method restarts against the new text.
        plugin.lastKnownFrameworkTextEditingState = state;
        plugin.editable.applyState(state);
        if (plugin.restartInputPending) {
            plugin.inputMethodManager.restartInput(view);
            plugin.restartInputPending = false;
        }
    }
}

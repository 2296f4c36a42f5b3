package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.EditState;
import unnamed.EditingStateBuffer;
import unnamed.EditingTarget;
import unnamed.InputConfiguration;

/**
 * Stand-in for Flutter's text input plugin (the engine and its Dart UI are not rebuilt): the state
 * the text input channel sets, on its view, with the system's input method manager.
 */
public final class TextInputPlugin implements EditingStateBuffer.Listener {
    public final View view;
    public final InputMethodManager inputMethodManager;
    public EditingTarget inputTarget;
    public InputConfiguration configuration;
    public EditingStateBuffer editable;
    public boolean restartInputPending;
    public Rect lastClientRect;
    public EditState lastKnownFrameworkTextEditingState;
    public boolean inputConnectionLocked;

    public TextInputPlugin(View view) {
        this.view = view;
        this.inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
        this.editable = new EditingStateBuffer(null, view);
        this.editable.addListener(this);
    }

    /** Ends the previous client's autofill session: the stand-in has none. */
    public void notifyViewExited() {
    }

    /** Updates autofill for the new configuration: the stand-in has no autofill service. */
    public void updateAutofillConfigurationIfNeeded(InputConfiguration configuration) {
    }

    /** The engine would send the changed state to the framework: there is none here. */
    @Override
    public void onEditingStateChanged(EditingStateBuffer buffer) {
    }
}

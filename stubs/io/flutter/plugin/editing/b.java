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
 * the text input channel sets, on the view a, with the system's input method manager b.
 */
public final class b implements EditingStateBuffer.Listener {
    public final View a;
    public final InputMethodManager b;
    public EditingTarget e;
    public InputConfiguration f;
    public EditingStateBuffer h;
    public boolean i;
    public Rect m;
    public EditState o;
    public boolean p;

    public b(View view) {
        this.a = view;
        this.b = view.getContext().getSystemService(InputMethodManager.class);
        this.h = new EditingStateBuffer(null, view);
        this.h.addListener(this);
    }

    /** Ends the previous client's autofill session: the stand-in has none. */
    public void c() {
    }

    /** Updates autofill for the new configuration: the stand-in has no autofill service. */
    public void d(InputConfiguration configuration) {
    }

    /** The engine would send the changed state to the framework: there is none here. */
    @Override
    public void onEditingStateChanged(EditingStateBuffer buffer) {
    }
}

package androidx.car.app.model;

/**
 * Stand-in for the car app library's click delegate: the host sends clicks through it.
 */
public final class OnClickDelegateImpl {
    private final OnClickListener listener;

    private OnClickDelegateImpl(OnClickListener listener) {
        this.listener = listener;
    }

    public static OnClickDelegateImpl create(OnClickListener listener) {
        return new OnClickDelegateImpl(listener);
    }

    public void sendClick() {
        listener.onClick();
    }
}

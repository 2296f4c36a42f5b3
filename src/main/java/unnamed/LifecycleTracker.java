/*
 * Keeps an owner's current state and a list of observers. handleEvent sets the state to the
 * event's target, then calls each observer with the owner and the event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle of its owner: each event moves the state and is then told to every observer.
 */
public final class LifecycleTracker {
    public interface Observer {
        void onStateChanged(HasLifecycle owner, LifecycleEvent event);
    }

    public final HasLifecycle owner;
    public LifecycleState state = LifecycleState.INITIALIZED;
    private final List<Observer> observers = new ArrayList<>();

    public LifecycleTracker(HasLifecycle owner) {
        this.owner = owner;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void handleEvent(LifecycleEvent event) {
        // The state comes from the event alone and is not checked against the current state, so
        // events are accepted in any order.
        state = event.target;
        // A copy is iterated so observers may add observers while they are being told; new
        // observers hear only from the next event.
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }
}

/*
 * An observer that copies every event it sees onto the session's lifecycleRegistry, ignoring the
 * owner that sent it; type is not read.
 */
package unnamed;

/**
 * Type 1: forwards each event of the session's own lifecycle to the lifecycle the session exposes.
 */
public final class SessionObserver implements LifecycleTracker.Observer {
    public final int type;
    public final BaseCarAppSession session;

    public SessionObserver(int type, BaseCarAppSession session) {
        this.type = type;
        this.session = session;
    }

    @Override
    public void onStateChanged(HasLifecycle owner, LifecycleEvent event) {
        session.lifecycleRegistry.handleEvent(event);
    }
}

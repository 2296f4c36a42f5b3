package androidx.car.app;

import unnamed.Support;

/**
 * Stand-in for the car app library's host dispatcher: hands calls to the bound host, if any.
 */
public final class HostDispatcher {
    public IAppHost host;

    public void dispatch(String name, Support call) {
        if (host != null) {
            call.dispatch(host);
        }
    }
}

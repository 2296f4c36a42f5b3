/*
 * A Callable that forwards a named Support call to a HostDispatcher and returns null.
 */
package unnamed;

import androidx.car.app.HostDispatcher;

import java.util.concurrent.Callable;

/**
 * Type 0: hands the named call to the host dispatcher.
 */
public final class HostCall implements Callable<Object> {
    public final HostDispatcher hostDispatcher;
    public final String name;
    public final Support call;
    /**
     * type is stored, but call never reads it.
     */
    public final int type;

    public HostCall(HostDispatcher hostDispatcher, String name, Support call, int type) {
        this.hostDispatcher = hostDispatcher;
        this.name = name;
        this.call = call;
        this.type = type;
    }

    @Override
    public Object call() {
        hostDispatcher.dispatch(name, call);
        // The result is always null, so callers get no value back from the host.
        return null;
    }
}

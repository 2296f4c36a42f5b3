/*
 * A FlowSink that overwrites its ValueRef on every emit, so after collection the ref holds only
 * the last value.
 */
package unnamed;

/**
 * A sink that keeps the latest emitted value in its ValueRef.
 */
public final class PendingValue implements FlowSink {
    public final ValueRef ref;

    public PendingValue(ValueRef ref) {
        this.ref = ref;
    }

    @Override
    public void emit(Object value) {
        ref.value = value;
    }
}

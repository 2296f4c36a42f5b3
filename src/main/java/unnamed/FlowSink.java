/*
 * Receives values one at a time; PendingValue keeps only the latest.
 */
package unnamed;

/**
 * What a FlowSource emits its values into.
 */
public interface FlowSink {
    void emit(Object value);
}

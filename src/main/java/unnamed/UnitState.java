/*
 * Immutable value: all five fields are final and set only by the constructor, and online and
 * power, being primitives, can never be null.
 */
package unnamed;

/**
 * A unit's stored state; name, target and mode may be null.
 */
public final class UnitState {
    public final String name;
    public final boolean online;
    public final boolean power;
    public final Double target;
    public final String mode;

    public UnitState(String name, boolean online, boolean power, Double target, String mode) {
        this.name = name;
        this.online = online;
        this.power = power;
        this.target = target;
        this.mode = mode;
    }
}

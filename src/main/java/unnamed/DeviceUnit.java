/*
 * An immutable unit id and name; UnitRepository uses the id as the name when none is stored.
 */
package unnamed;

public final class DeviceUnit {
    public final String id;
    public final String name;

    public DeviceUnit(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

package unnamed;

/**
 * What a service binding is made to; only the type is used.
 */
public interface BindingTarget {
}

package unnamed;

/**
 * Told of a service binding's changes; only the type is used.
 */
public interface BindingListener {
}

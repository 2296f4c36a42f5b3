/*
 * Mutable holder linking a BindingTarget to a BindingListener, both initially null.
 */
package unnamed;

public final class ServiceBinding {
    public BindingTarget target;
    public BindingListener listener;
}

package unnamed;

/**
 * WorkManager's entry point; only the type (and its class loader) is used.
 */
public abstract class WorkManagerFacade {
}

package unnamed;

/**
 * WorkManager's configuration; only the type is used.
 */
public final class WorkConfiguration {
}

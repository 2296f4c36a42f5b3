package unnamed;

/**
 * What a car screen hands the host to draw.
 */
public interface CarTemplate {
}

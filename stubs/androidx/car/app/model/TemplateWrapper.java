package androidx.car.app.model;

/**
 * Stand-in for the car app library's TemplateWrapper; only the type is used.
 */
public final class TemplateWrapper {
}

/*
 * Carries one EditState for the autofill part of an InputConfiguration; it is null until assigned.
 */
package unnamed;

public final class AutofillSpec {
    public EditState editState;
}

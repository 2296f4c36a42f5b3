/*
 * Mutable holder whose only field is the autofill settings, null until assigned.
 */
package unnamed;

public final class InputConfiguration {
    public AutofillSpec autofill;
}

/*
 * Implementers receive the client to edit, the editable area's size and transform, and each new
 * editing value.
 */
package unnamed;

/**
 * The framework's text input calls.
 */
public interface TextInputHandler {
    void setClient(int clientId, InputConfiguration configuration);

    void updateEditableRect(double width, double height, double[] transform);

    void updateEditingValue(EditState state);
}

/*
 * An immutable snapshot of edited text. EditingStateBuffer copies all five fields on applyState.
 */
package unnamed;

/**
 * Text with its selection and composing region; -1 marks an absent region.
 */
public final class EditState {
    public final String text;
    /**
     * Offsets are kept as given: nothing here checks them against the text length or puts start
     * before end.
     */
    public final int selectionStart;
    public final int selectionEnd;
    public final int composingStart;
    public final int composingEnd;

    public EditState(String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
    }
}

/*
 * Limits how many lines a CarText's string may have; validate counts lines by splitting on newline
 * characters.
 */
package unnamed;

import androidx.car.app.model.CarText;

/**
 * How many lines a text may take.
 */
public final class TextConstraints {
    public static final TextConstraints TITLE = new TextConstraints(1);
    public static final TextConstraints GRID_TITLE = new TextConstraints(1);
    public static final TextConstraints GRID_TEXT = new TextConstraints(2);

    public final int maxLines;

    public TextConstraints(int maxLines) {
        this.maxLines = maxLines;
    }

    public void validate(CarText text) {
        // A limit of -1 keeps trailing empty strings, so a trailing newline counts as a line: the
        // letter a followed by a newline is two lines and fails GRID_TITLE.
        if (text.toString().split("\n", -1).length > maxLines) {
            Support.illegalArgument("Text must have at most " + maxLines + " line(s): " + text);
        }
    }
}

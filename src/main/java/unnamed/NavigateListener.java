/*
 * A click listener that moves the screen's selection one step: direction 0 gives -1, and any other
 * value counts as next and gives +1.
 */
package unnamed;

import androidx.car.app.model.OnClickListener;

/**
 * Direction 0 selects the previous unit, 1 the next.
 */
public final class NavigateListener implements OnClickListener {
    public final GridHomeScreen screen;
    public final int direction;

    public NavigateListener(GridHomeScreen screen, int direction) {
        this.screen = screen;
        this.direction = direction;
    }

    @Override
    public void onClick() {
        screen.moveSelection(direction == 0 ? -1 : 1);
    }
}

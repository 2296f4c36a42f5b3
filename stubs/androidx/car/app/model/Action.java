package androidx.car.app.model;

import unnamed.ActionParams;

/**
 * Stand-in for the car app library's Action: an icon and what a click does.
 */
public final class Action {
    public static final Action APP_ICON = new Action(new ActionParams());

    public final CarIcon icon;
    public final OnClickDelegateImpl onClick;

    public Action(ActionParams params) {
        this.icon = params.icon;
        this.onClick = params.onClick;
    }
}

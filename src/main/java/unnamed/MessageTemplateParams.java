/*
 * Mutable holder for a message template's message, title, debug message, header action and
 * actions; all start null.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;

import java.util.List;

public final class MessageTemplateParams {
    public List<Action> actions;
    public CarText message;
    public CarText title;
    public Action headerAction;
    public CarText debugMessage;
}

package androidx.car.app.model;

import unnamed.CarTemplate;
import unnamed.MessageTemplateParams;

/**
 * Stand-in for the car app library's MessageTemplate.
 */
public final class MessageTemplate implements CarTemplate {
    /**
     * Public fields; the library uses getters.
     */
    public final CarText title;
    public final CarText message;

    public MessageTemplate(MessageTemplateParams params) {
        this.title = params.title;
        this.message = params.message;
    }
}

package carhost;

import android.content.Context;
import android.content.Intent;

import androidx.car.app.AppManager;
import androidx.car.app.CarAppService;
import androidx.car.app.IAppHost;
import androidx.car.app.model.OnClickDelegateImpl;

import unnamed.BaseCarAppSession;
import unnamed.CarTemplate;
import unnamed.GridHomeScreen;
import unnamed.LifecycleEvent;

/**
 * Stand-in for the car host, which is not rebuilt: takes a car app service's session and screen on
 * the app context, sends them lifecycle events and clicks, and asks for the template again on each
 * invalidate.
 */
public final class CarHost implements IAppHost {
    public final BaseCarAppSession session;
    public final GridHomeScreen screen;
    public CarTemplate template;

    public CarHost(Context context, CarAppService service) {
        session = service.onCreateSession();
        session.carContext.attach(context.getApplicationContext());
        session.carContext.getCarService(AppManager.class).hostDispatcher.host = this;
        session.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        screen = session.onCreateScreen(new Intent());
        screen.runOnMainThread(LifecycleEvent.ON_CREATE);
    }

    /** Sends the event to the session and its screen; a started screen is asked for its template. */
    public void send(LifecycleEvent event) {
        session.handleLifecycleEvent(event);
        screen.runOnMainThread(event);
        if (event == LifecycleEvent.ON_START) {
            template = screen.onGetTemplate();
        }
    }

    public void click(OnClickDelegateImpl onClick) {
        onClick.sendClick();
    }

    @Override
    public void invalidate() {
        template = screen.onGetTemplate();
    }
}

package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BaseCarAppSession;

/**
 * Stand-in for the car app library's service base class: the host asks it for a session.
 */
public abstract class CarAppService extends Service {
    public abstract BaseCarAppSession onCreateSession();

    @Override
    public IBinder onBind(Intent intent) {
        // This stub gives the host no binder, unlike the car app library's service, which returns
        // one for the host to talk to.
        return null;
    }
}

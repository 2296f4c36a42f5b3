package es.antonborri.home_widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the home_widget plugin's background receiver. The plugin hands the URI to a Dart
 * callback, which is not here: this one logs the URI it gets.
 */
public class HomeWidgetBackgroundReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("HomeWidget", "background " + intent.getData());
    }
}

package unnamed;

import android.app.Activity;

/**
 * Stand-in for Flutter's host activity: the engine and its Dart UI are not rebuilt, so this is a
 * plain Activity.
 */
public class BaseActivity extends Activity {
}

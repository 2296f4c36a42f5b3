/*
 * Activity that the widget's open-app taps launch; it only adds an integer constant.
 */
package app.breeze.breeze;

import unnamed.BaseActivity;

public final class MainActivity extends BaseActivity {
  public static final int DEFAULT_VALUE = 0;
}

package app.breeze.breeze;

import unnamed.BaseActivity;

public final class MainActivity extends BaseActivity {
  /**
   * Always 0, assigned once in the static initializer.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }
}

/*
 * Gives the car host a session whose screen, for any intent it is created with, is a new
 * GridHomeScreen built on the session's car context.
 */
package app.breeze.breeze;

import android.content.Intent;

import androidx.car.app.CarAppService;

import unnamed.BaseCarAppSession;
import unnamed.GridHomeScreen;

/**
 * The car app service the car host binds: its session shows the unit grid.
 */
public final class BreezeCarAppService extends CarAppService {
  @Override
  public BaseCarAppSession onCreateSession() {
    return new BaseCarAppSession() {
      @Override
      public GridHomeScreen onCreateScreen(Intent intent) {
        return new GridHomeScreen(carContext);
      }
    };
  }
}

package com.elnezo.administrator.religion;

import com.elnezo.administrator.religion.util.PESharedPreferences;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

/**
 * The app under Robolectric (robolectric.properties names it): the real App, with an in-memory
 * AndroidKeyStore in place first, since the encrypted preferences need one, and the preferences
 * singleton dropped so that each test starts from empty preferences. The app's background calls
 * (which fail at once here) run on the calling thread, so that none finishes in a later test.
 */
public class TestApp extends App {
  @Override
  public void onCreate() {
    FakeAndroidKeyStore.install();
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    try {
      Field instance = PESharedPreferences.class.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }
}

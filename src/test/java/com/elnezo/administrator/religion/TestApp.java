package com.elnezo.administrator.religion;

import com.elnezo.administrator.religion.util.PESharedPreferences;

import java.lang.reflect.Field;

/**
 * The app under Robolectric (robolectric.properties names it): the real App, with an in-memory
 * AndroidKeyStore in place first, since the encrypted preferences need one, and the preferences
 * singleton dropped so that each test starts from empty preferences.
 */
public class TestApp extends App {
  @Override
  public void onCreate() {
    FakeAndroidKeyStore.install();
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

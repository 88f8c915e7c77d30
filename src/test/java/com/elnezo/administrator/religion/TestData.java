package com.elnezo.administrator.religion;

import android.content.Intent;

import com.elnezo.administrator.religion.activity.ActivityLogin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared test input: the screens as the app starts them. */
final class TestData {
  private TestData() {}

  /** The login screen as the splash starts it on a fresh install. */
  static ActivityLogin login() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLogin.class);
    intent.putExtra("return_param", "");
    intent.putExtra("userid", "");
    return Robolectric.buildActivity(ActivityLogin.class, intent).setup().get();
  }
}

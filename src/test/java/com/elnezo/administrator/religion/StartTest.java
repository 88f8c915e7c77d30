/*
 * Checks the app's start under Robolectric. The first test builds the launcher activity from the
 * package's own launch intent and reads the intent it starts, then uses that intent to build the
 * login screen and find its fields. The second test takes a login screen from TestData and presses
 * login with the fields still empty, reading the toast after each press.
 */
package com.elnezo.administrator.religion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.elnezo.administrator.religion.activity.ActivityLogin;
import com.elnezo.administrator.religion.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: the launcher opens the login screen, whose login button checks its fields first. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void launcherOpensLoginScreenWithItsFields() {
    Context context = RuntimeEnvironment.getApplication();
    // The manifest's launcher entry must resolve to SplashScreen, or every later step starts from
    // the wrong screen.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

    // setup() takes the activity through create, start and resume, so the splash has started its
    // follow-up activity by the time it returns.
    Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
    // getNextStartedActivity removes and returns the oldest intent started by the splash, so it
    // reads the login intent exactly once.
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
    assertEquals("", next.getStringExtra("userid"));

    Activity login = Robolectric.buildActivity(ActivityLogin.class, next).setup().get();
    assertNotNull(login.findViewById(R.id.edt_UserID));
    assertNotNull(login.findViewById(R.id.edt_password));
    assertNotNull(login.findViewById(R.id.btn_login));
    // The colour spinner has 7 entries and the language spinner 16, whatever their first entry
    // holds.
    assertEquals(7, ((Spinner) login.findViewById(R.id.spinner_default_colour)).getCount());
    assertEquals(16, ((Spinner) login.findViewById(R.id.spinner_lang)).getCount());
  }

  @Test
  public void loginWithEmptyFieldsShowsMessageAndStartsNothing() {
    ActivityLogin login = TestData.login();
    login.findViewById(R.id.btn_login).performClick();
    // With both fields empty, the combined fill-all message comes first.
    assertEquals(login.getString(R.string.fillall), ShadowToast.getTextOfLatestToast());

    ((EditText) login.findViewById(R.id.edt_UserID)).setText("enum01");
    // With only the user id filled, the password message replaces it.
    login.findViewById(R.id.btn_login).performClick();
    assertEquals(login.getString(R.string.password_field_can_not_be_blank), ShadowToast.getTextOfLatestToast());
    // Neither refused press starts an activity, so the started-intent queue stays empty.
    assertNull(shadowOf(login).getNextStartedActivity());
  }
}

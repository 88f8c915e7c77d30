/*
 * Runs the app's start-up headlessly. launch() resolves the package's launch intent, builds and
 * sets up each activity with Robolectric, and follows the activity it starts for as long as the
 * current one finishes, up to five screens. On the screen that stays open it clicks the views
 * named in app.click. shot() prints that screen's view tree through the recursive dump() and
 * renders its decor view to a PNG.
 */
package com.elnezo.administrator.religion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * "Starts the app" headless: launches the manifest's LAUNCHER activity under Robolectric and follows
 * it to the screen it opens; on the screen that stays, clicks the views named in -Dapp.click=id1,id2.
 * Prints each screen's view tree and saves target/screenshots/<Activity>.png.
 * Not matched by surefire's default includes, so plain "mvn test" skips it. Run with
 *   mvn test -Dtest=RunApp            (or main() below, see the report)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

  /**
   * Runs the test through JUnitCore outside any build tool, prints every failure's stack trace to
   * stderr, and exits with 0 on success and 1 otherwise.
   */
  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(RunApp.class);
    result.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (intent == null) {
      throw new IllegalStateException("no LAUNCHER activity in the manifest");
    }
    // the launcher, then each screen it starts in turn (the splash hands on to the login screen)
    for (int screen = 0; intent != null && screen < 5; screen++) {
      Class<? extends Activity> cls =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
      Activity activity = controller.get();
      // Idling runs posted main-thread work, such as a delayed hand-off, before the next started
      // activity is read.
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(activity).getNextStartedActivity();
      // Clicks are made only on a screen that stays: one that started nothing, or one that started
      // something but is not finishing.
      if (next == null || !activity.isFinishing()) {
        for (String name : System.getProperty("app.click", "").split(",")) {
          if (name.isEmpty()) continue;
          // A name that is not an id in the app's package resolves to 0, so no view is found and
          // the click throws, failing the test.
          int id = activity.getResources().getIdentifier(name, "id", context.getPackageName());
          System.out.println("click " + name);
          activity.findViewById(id).performClick();
          shadowOf(Looper.getMainLooper()).idle();
        }
      }
      shot(activity, cls);
      // The loop goes on only when this screen is finishing and has started another one; otherwise
      // it stops after this screen.
      intent = activity.isFinishing() ? next : null;
    }
  }

  /**
   * The output folder comes from app.screenshots, defaulting to target/screenshots. Each PNG is
   * named after the activity's simple name, so an earlier shot of that activity is overwritten.
   */
  private static void shot(Activity activity, Class<?> cls) throws Exception {
    View root = activity.getWindow().getDecorView();
    System.out.println("Launched " + cls.getName() + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
    dump(root, "  ");
    File dir = new File(System.getProperty("app.screenshots", "target/screenshots"));
    dir.mkdirs();
    File png = new File(dir, cls.getSimpleName() + ".png");
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
  }

  private static void dump(View v, String indent) {
    // An id is named only when it is positive and its top byte is 0x7f, the app's own resource
    // package. For example, 0x7f0a0012 >>> 24 is 0x7f, while View.NO_ID (-1) and framework ids
    // stay unnamed.
    String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    // Only visible views are printed, but the walk still descends into hidden groups, so a visible
    // child of a gone parent is printed too.
    if (v.getVisibility() == View.VISIBLE) {
      System.out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        dump(g.getChildAt(i), indent + "  ");
      }
    }
  }
}

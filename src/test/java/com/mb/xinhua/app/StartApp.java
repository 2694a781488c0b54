/*
 * Boots the app under Robolectric against the backend server and prints the launch screen's view
 * tree. backend() sets the api.host system property to the server's URL before any test in the
 * class runs. start() then finds the manifest's launch intent, builds and idles that activity, and
 * hands its decor view to print. print walks it depth first, one line per view. main runs the
 * class with JUnitCore outside a test runner, prints each failure's trace and exits 0 on success
 * or 1 on failure.
 */
package com.mb.xinhua.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import standin.backend.BackendServer;

/**
 * Not a test (surefire's default includes skip it): starts the backend stand-in on loopback,
 * points the app at it, boots the Application and the launcher activity of the manifest under
 * Robolectric and prints the screen. Run with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @BeforeClass
  public static void backend() throws Exception {
    // Set as a system property once for the class, so it is in place before the Application is
    // created for the test.
    System.setProperty("api.host", BackendServer.start(0).apiUrl());
  }

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // getLaunchIntentForPackage returns null when no activity has the MAIN action and LAUNCHER
    // category.
    if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    Class<? extends Activity> cls =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // Try-with-resources closes the controller after printing; setup runs create, start and
    // resume.
    try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup()) {
      // Runs the work posted during start-up so the printed tree reflects it.
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Activity a = c.get();
      System.out.println("activity: " + cls.getName() + " title=\"" + a.getTitle() + "\"");
      print(a.getWindow().getDecorView(), a.getResources(), "");
    }
  }

  /**
   * Each line gives the class name, id, any text, position and size, and a note if the view isn't
   * visible; children are indented two spaces deeper per level.
   */
  private static void print(View v, Resources res, String indent) {
    StringBuilder b = new StringBuilder(indent).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        b.append(" #").append(res.getResourceEntryName(v.getId()));
      } catch (Resources.NotFoundException e) {
        // Ids not found in the resources, such as ones made at runtime, are printed in hex
        // instead.
        b.append(" #0x").append(Integer.toHexString(v.getId()));
      }
    }
    if (v instanceof TextView) b.append(" \"").append(((TextView) v).getText()).append('"');
    b.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    // Marks only views that aren't VISIBLE, telling GONE apart from INVISIBLE.
    if (v.getVisibility() != View.VISIBLE) b.append(v.getVisibility() == View.GONE ? " gone" : " invisible");
    System.out.println(b);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), res, indent + "  ");
    }
  }

  public static void main(String[] args) {
    // Running through JUnitCore keeps the Robolectric runner and the @BeforeClass step.
    Result r = JUnitCore.runClasses(StartApp.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    // The exit code gives scripts the outcome: 0 when every test passed, 1 otherwise.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}

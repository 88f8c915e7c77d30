/*
 * Robolectric tests that drive the app from the login screen. Its code-directory button opens
 * Main2Activity, whose spinner and button start one of six look-up screens, and each look-up turns
 * a name, typed or picked from the suggestions, into a code. Other tests check that the colour
 * chosen on the login screen is stored and becomes the background of later screens, and that a
 * stored language reaches the locale. The helpers chain these steps by clicking a button, taking
 * the next started intent and building that activity from it.
 */
package com.elnezo.administrator.religion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnezo.administrator.religion.activity.ActivityLogin;
import com.elnezo.administrator.religion.util.PESharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * Code directory, colour theme and the login screen's part of the UI language:
 * from the login screen through Main2Activity to the look-up screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeDirectoryTest {

  /**
   * The language test changes the process-wide default locale, so it is saved here and restored in
   * tearDown to keep later tests independent.
   */
  private Locale savedLocale;

  @Before
  public void setUp() {
    savedLocale = Locale.getDefault();
    // SC/ST lists read the district of the top-level location; none is chosen here.
    ExtensionsKt.setLocationID("");
  }

  @After
  public void tearDown() {
    Locale.setDefault(savedLocale);
  }

  // ---- the directory's pick list and the look-ups --------------------------------------

  @Test
  public void codeDirectoryOpensTheLookupForEachPickedList() {
    Activity directory = openDirectory(TestData.login());
    // The array order mirrors the directory's spinner entries: position i must start screens[i].
    Class<?>[] screens = {Main3Activity.class, Main5Activity.class, Main8Activity.class,
        Main9Activity.class, Main7Activity.class, Main6Activity.class};
    Spinner lists = directory.findViewById(R.id.spinner);
    for (int i = 0; i < screens.length; i++) {
      lists.setSelection(i);
      directory.findViewById(R.id.button1).performClick();
      // Each pass consumes one started intent; the spinner item text is the failure message, so a
      // mismatch names the list at fault.
      Intent next = shadowOf(directory).getNextStartedActivity();
      assertEquals(lists.getItemAtPosition(i).toString(), screens[i].getName(),
          next.getComponent().getClassName());
    }
  }

  @Test
  public void motherTongueLookupFindsCodeForTypedNameIgnoringCaseAndSpaces() {
    // Position 0 is the mother-tongue list; the typed name is lower case with surrounding spaces,
    // yet it still resolves to 007.
    Activity screen = lookup(0, Main3Activity.class);
    assertEquals("007", find(screen, "  language 007 "));
  }

  @Test
  public void relationshipLookupFindsCodeForPickedName() {
    Activity screen = lookup(1, Main5Activity.class);
    assertEquals("04", find(screen, pick(screen, 1)));
  }

  @Test
  public void occupationLookupFindsNcoCodeForPickedName() {
    Activity screen = lookup(5, Main6Activity.class);
    // "Occupation 0003" gives 0003, while a name outside that numbered pattern maps to 999001.
    assertEquals("Occupation 0003", pick(screen, 2));
    assertEquals("0003", find(screen, pick(screen, 2)));
    assertEquals("999001", find(screen, "Not classified elsewhere"));
  }

  @Test
  public void industryLookupFindsNicCodeForTypedName() {
    Activity screen = lookup(4, Main7Activity.class);
    assertEquals("00012", find(screen, "Industry 00012"));
  }

  @Test
  public void nameOutsideTheListIsReportedAsCodeNotFound() {
    Activity screen = lookup(4, Main7Activity.class);
    // A name missing from the industry list shows the fixed message in place of a code.
    assertEquals("Code not found.", find(screen, "Shipbuilding"));
  }

  @Test
  public void scLookupLoadsTheChosenStatesListAndFindsTheCode() {
    Activity screen = lookup(2, Main8Activity.class);
    // Nothing to look up in until a state's list is loaded.
    assertFalse(screen.findViewById(R.id.button1).isEnabled());

    // loadState(9) selects spinner position 8; that state's list has 72 entries, and "Community
    // 09002" yields 002, the digits after the two-digit state code.
    loadState(screen, 9);
    assertTrue(screen.findViewById(R.id.button1).isEnabled());
    assertEquals(72, suggestions(screen).getCount());
    assertEquals("Community 09002", pick(screen, 1));
    assertEquals("002", find(screen, pick(screen, 1)));

    // Another state: its own list, with the state's district-wide removals (159 - 2).
    loadState(screen, 21);
    // 159 entries less the 2 removals give 157, so loading a second state replaces the first
    // state's suggestions rather than adding to them.
    assertEquals(157, suggestions(screen).getCount());
    assertEquals("Community 21001", pick(screen, 0));
    assertEquals("001", find(screen, pick(screen, 0)));
  }

  @Test
  public void stLookupLoadsTheChosenStatesListAndFindsTheCode() {
    Activity screen = lookup(3, Main9Activity.class);
    loadState(screen, 29);
    // State 29 leaves out its entries 40 and 41 outside district 23.
    assertEquals(40, suggestions(screen).getCount());
    // Suggestion 4 is "Tribe 29005", whose code is 005.
    assertEquals("Tribe 29005", pick(screen, 4));
    assertEquals("005", find(screen, pick(screen, 4)));

    loadState(screen, 18);
    assertEquals(63, suggestions(screen).getCount());
    assertEquals("063", find(screen, "Tribe 18063"));
  }

  // ---- colour theme ------------------------------------------------------------------

  @Test
  public void chosenColourIsStoredAndBecomesTheNextScreensBackground() {
    ActivityLogin login = TestData.login();
    Spinner colours = login.findViewById(R.id.spinner_default_colour);
    colours.setSelection(3); // Green
    // Idling the main looper lets the spinner's posted selection callback run before the button
    // reads the choice.
    shadowOf(Looper.getMainLooper()).idle();
    login.findViewById(R.id.btn_set_colour).performClick();

    // A single click is checked four ways: the toast, the hex string in preferences, the colour
    // int in App.db, and the background of the directory opened afterwards.
    assertEquals(login.getString(R.string.colourSaved), ShadowToast.getTextOfLatestToast());
    assertEquals("#E0FFDA", PESharedPreferences.getInstance(login).getPeColourPrefrence());
    assertEquals(Color.parseColor("#E0FFDA"), App.db.getcolor());
    assertEquals(Color.parseColor("#E0FFDA"), background(openDirectory(login), R.id.rellay));

    // The login screen opened again shows the saved choice.
    ActivityLogin again = TestData.login();
    // A fresh login screen reads the stored colour back as spinner position 3 and as its own
    // background.
    assertEquals(3, ((Spinner) again.findViewById(R.id.spinner_default_colour)).getSelectedItemPosition());
    assertEquals(Color.parseColor("#E0FFDA"), background(again, R.id.layout_main));
  }

  @Test
  public void firstStartStoresTheDefaultColourThatTheLookupsUse() {
    ActivityLogin login = TestData.login();
    // With no colour chosen, opening the login screen alone stores #0099CC, and the mother-tongue
    // look-up paints it.
    assertEquals("#0099CC", PESharedPreferences.getInstance(login).getPeColourPrefrence());
    Activity screen = lookup(openDirectory(login), 0, Main3Activity.class);
    assertEquals(Color.parseColor("#0099CC"), background(screen, R.id.relativeLayout));
  }

  // ---- the login part of the UI language: the stored language ----------------------------------------------

  @Test
  public void storedLanguageIsAppliedByLoginAndTheNextScreen() {
    // Stored as the language confirmation (Location_Entry / SupLocatationEntry) stores it.
    PESharedPreferences.getInstance(RuntimeEnvironment.getApplication()).setApplicationUpdateLanguage("hi");

    ActivityLogin login = TestData.login();
    // The login screen, the next screen and the JVM default locale all carry "hi"; tearDown puts
    // the default back.
    assertEquals("hi", login.getResources().getConfiguration().getLocales().get(0).getLanguage());
    Activity directory = openDirectory(login);
    assertEquals("hi", directory.getResources().getConfiguration().getLocales().get(0).getLanguage());
    assertEquals("hi", Locale.getDefault().getLanguage());
  }

  // ---- helpers ---------------------------------------------------------------------------

  /** Clicks the login screen's code-directory button and opens the screen it starts. */
  private static Activity openDirectory(ActivityLogin login) {
    login.findViewById(R.id.btn_codeDirectory).performClick();
    return next(login, Main2Activity.class);
  }

  private static Activity lookup(int listPosition, Class<? extends Activity> screen) {
    return lookup(openDirectory(TestData.login()), listPosition, screen);
  }

  /** Picks a list in the directory, presses its button and opens the look-up it starts. */
  private static Activity lookup(Activity directory, int listPosition, Class<? extends Activity> screen) {
    ((Spinner) directory.findViewById(R.id.spinner)).setSelection(listPosition);
    directory.findViewById(R.id.button1).performClick();
    return next(directory, screen);
  }

  private static Activity next(Activity from, Class<? extends Activity> expected) {
    // getNextStartedActivity removes the intent it returns, and that same intent builds the screen
    // so any extras reach it.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(expected, intent).setup().get();
  }

  /** Chooses the state with this code ("NN-State NN") and loads its list. */
  private static void loadState(Activity screen, int stateCode) {
    ((Spinner) screen.findViewById(R.id.spinner2)).setSelection(stateCode - 1);
    // Spinner positions are the state code minus one, so state 9 is position 8; button2 loads that
    // state's list.
    screen.findViewById(R.id.button2).performClick();
  }

  private static ListAdapter suggestions(Activity screen) {
    return ((AutoCompleteTextView) screen.findViewById(R.id.autoCompleteTextView1)).getAdapter();
  }

  /** The suggestion at this position, as the list offers it. */
  private static String pick(Activity screen, int position) {
    return suggestions(screen).getItem(position).toString();
  }

  /** Enters a name and presses the look-up button; returns what the screen shows. */
  private static String find(Activity screen, String name) {
    ((AutoCompleteTextView) screen.findViewById(R.id.autoCompleteTextView1)).setText(name);
    // textView1 shows either the code found or "Code not found.".
    screen.findViewById(R.id.button1).performClick();
    return ((TextView) screen.findViewById(R.id.textView1)).getText().toString();
  }

  private static int background(Activity screen, int viewId) {
    // The background must be a plain ColorDrawable; any other drawable makes this cast throw.
    return ((ColorDrawable) screen.findViewById(viewId).getBackground()).getColor();
  }
}

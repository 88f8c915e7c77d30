/*
 * Chooses which generated binding class to build for an inflated data-binding layout.
 * getDataBinder turns a layout resource ID into a local code from 1 to 11 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It checks that the root view's tag equals the expected
 * "layout/<name>_0" string and then builds the matching BindingImpl. getLayoutId does the reverse
 * lookup from tag to resource ID through InnerLayoutIdLookup, and convertBrIdToString names
 * binding variable IDs through InnerBrLookup. collectDependencies adds the base adapters mapper,
 * so its bindings are resolved as well.
 */
package com.elnezo.administrator.religion;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryBindingImpl;
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryCensusBindingImpl;
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryHouselessBindingImpl;
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryRevBindingImpl;
import com.elnezo.administrator.religion.databinding.ActivityHouseholdsEntryBindingImpl;
import com.elnezo.administrator.religion.databinding.ActivityLocationEntryBindingImpl;
import com.elnezo.administrator.religion.databinding.ActivityLocationEntrySupBindingImpl;
import com.elnezo.administrator.religion.databinding.ActivityLoginPageBindingImpl;
import com.elnezo.administrator.religion.databinding.ActivityLoginPageSupBindingImpl;
import com.elnezo.administrator.religion.databinding.ActivityOtpBindingImpl;
import com.elnezo.administrator.religion.databinding.ActivitySplashScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. The check for a
   * value above 0 in getDataBinder relies on this to recognise an unregistered layout.
   */
  private static final int LAYOUT_ACTIVITYHOUSEHOLDENTRY = 1;

  private static final int LAYOUT_ACTIVITYHOUSEHOLDENTRYREV = 2;

  private static final int LAYOUT_ACTIVITYHOUSEHOLDENTRYCENSUS = 3;

  private static final int LAYOUT_ACTIVITYHOUSEHOLDENTRYHOUSELESS = 4;

  private static final int LAYOUT_ACTIVITYHOUSEHOLDSENTRY = 5;

  private static final int LAYOUT_ACTIVITYLOCATIONENTRY = 6;

  private static final int LAYOUT_ACTIVITYLOCATIONENTRYSUP = 7;

  private static final int LAYOUT_ACTIVITYLOGINPAGE = 8;

  private static final int LAYOUT_ACTIVITYLOGINPAGESUP = 9;

  private static final int LAYOUT_ACTIVITYOTP = 10;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 11;

  /**
   * Its capacity of 11 matches the eleven layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Keys are R.layout resource IDs and values are the local codes above. A layout added here
    // also needs a switch case, a constant and a tag entry in InnerLayoutIdLookup, or it will not
    // be resolved.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_house_hold__entry, LAYOUT_ACTIVITYHOUSEHOLDENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_house_hold__entry_rev, LAYOUT_ACTIVITYHOUSEHOLDENTRYREV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_house_hold_entry_census, LAYOUT_ACTIVITYHOUSEHOLDENTRYCENSUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_house_hold_entry_houseless, LAYOUT_ACTIVITYHOUSEHOLDENTRYHOUSELESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_households_entry, LAYOUT_ACTIVITYHOUSEHOLDSENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_location__entry, LAYOUT_ACTIVITYLOCATIONENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_location_entry_sup, LAYOUT_ACTIVITYLOCATIONENTRYSUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_login__page, LAYOUT_ACTIVITYLOGINPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_login_page_sup, LAYOUT_ACTIVITYLOGINPAGESUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnezo.administrator.religion.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
      }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID that is not registered yields 0, so the method skips the switch and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout's root must carry a tag. A missing tag throws RuntimeException instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOUSEHOLDENTRY: {
          // The tag must match exactly, including the "_0" suffix. Any other tag throws
          // IllegalArgumentException that names the layout and the tag received. Each case below
          // follows this same pattern.
          if ("layout/activity_house_hold__entry_0".equals(tag)) {
            return new ActivityHouseHoldEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_house_hold__entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEHOLDENTRYREV: {
          if ("layout/activity_house_hold__entry_rev_0".equals(tag)) {
            return new ActivityHouseHoldEntryRevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_house_hold__entry_rev is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEHOLDENTRYCENSUS: {
          if ("layout/activity_house_hold_entry_census_0".equals(tag)) {
            return new ActivityHouseHoldEntryCensusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_house_hold_entry_census is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEHOLDENTRYHOUSELESS: {
          if ("layout/activity_house_hold_entry_houseless_0".equals(tag)) {
            return new ActivityHouseHoldEntryHouselessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_house_hold_entry_houseless is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEHOLDSENTRY: {
          if ("layout/activity_households_entry_0".equals(tag)) {
            return new ActivityHouseholdsEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_households_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONENTRY: {
          if ("layout/activity_location__entry_0".equals(tag)) {
            return new ActivityLocationEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location__entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONENTRYSUP: {
          if ("layout/activity_location_entry_sup_0".equals(tag)) {
            return new ActivityLocationEntrySupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_entry_sup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPAGE: {
          if ("layout/activity_login__page_0".equals(tag)) {
            return new ActivityLoginPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login__page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPAGESUP: {
          if ("layout/activity_login_page_sup_0".equals(tag)) {
            return new ActivityLoginPageSupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_page_sup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        // The last registered layout. A registered code with no case would fall out of the switch
        // and reach the null return.
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles a layout inflated as several root views, checking the tag of the first one. With no
   * cases in the switch, it never builds a binding: it returns null, or throws when a registered
   * layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds a single entry, the ID 0 mapped to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * A static nested holder, so Java builds this 11-entry map only when getLayoutId first uses
     * it. Its tags must stay identical to the strings checked in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_house_hold__entry_0", com.elnezo.administrator.religion.R.layout.activity_house_hold__entry);
      sKeys.put("layout/activity_house_hold__entry_rev_0", com.elnezo.administrator.religion.R.layout.activity_house_hold__entry_rev);
      sKeys.put("layout/activity_house_hold_entry_census_0", com.elnezo.administrator.religion.R.layout.activity_house_hold_entry_census);
      sKeys.put("layout/activity_house_hold_entry_houseless_0", com.elnezo.administrator.religion.R.layout.activity_house_hold_entry_houseless);
      sKeys.put("layout/activity_households_entry_0", com.elnezo.administrator.religion.R.layout.activity_households_entry);
      sKeys.put("layout/activity_location__entry_0", com.elnezo.administrator.religion.R.layout.activity_location__entry);
      sKeys.put("layout/activity_location_entry_sup_0", com.elnezo.administrator.religion.R.layout.activity_location_entry_sup);
      sKeys.put("layout/activity_login__page_0", com.elnezo.administrator.religion.R.layout.activity_login__page);
      sKeys.put("layout/activity_login_page_sup_0", com.elnezo.administrator.religion.R.layout.activity_login_page_sup);
      sKeys.put("layout/activity_otp_0", com.elnezo.administrator.religion.R.layout.activity_otp);
      sKeys.put("layout/activity_splash_screen_0", com.elnezo.administrator.religion.R.layout.activity_splash_screen);
    }
  }
}

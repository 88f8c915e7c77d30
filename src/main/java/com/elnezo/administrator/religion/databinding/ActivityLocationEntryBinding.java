/*
 * Holds typed references to the views that carry ids in the activity_location__entry layout, so a
 * screen can fill its text views and handle its buttons without looking them up by id. The static
 * inflate and bind methods create instances by passing that layout resource id to ViewDataBinding,
 * which builds the concrete subclass. The subclass then gives every mapped view to the protected
 * constructor, which stores each one in a final field. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, so each path
 * reaches the same inflateInternal or bind call.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

/**
 * Abstract so callers work only with the typed fields; the subclass supplies the id-to-view
 * mapping and the rebinding logic.
 */
public abstract class ActivityLocationEntryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEbComplete;

  @NonNull
  public final Button btnHouseholdEntry;

  @NonNull
  public final Button btnRevisional;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available on
   * it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final Button nexteb;

  @NonNull
  public final RelativeLayout rellay;

  /**
   * Outermost view of this layout; the subclass fills it from slot 0 rather than from an id entry.
   */
  @NonNull
  public final ScrollView scrollViewLocationEntry;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView titleSubDistict;

  @NonNull
  public final TextView txtDistrict;

  @NonNull
  public final TextView txtEbCompleteStatus;

  @NonNull
  public final TextView txtEbNo;

  @NonNull
  public final TextView txtHeaderSubHeading;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSubDistict;

  @NonNull
  public final TextView txtSubEb;

  @NonNull
  public final TextView txtTitleDistict;

  @NonNull
  public final TextView txtTitleEb;

  @NonNull
  public final TextView txtTitleSubEb;

  @NonNull
  public final TextView txtTitleTown;

  @NonNull
  public final TextView txtTitleWard;

  @NonNull
  public final TextView txtWard;

  @NonNull
  public final TextView villageTown;

  /**
   * The argument order must match what the subclass passes; many parameters are TextView, so a
   * swap would compile and silently mislabel fields.
   */
  protected ActivityLocationEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEbComplete, Button btnHouseholdEntry, Button btnRevisional,
      View divider, ImageView imageView2, LinearLayout llOne, Button nexteb,
      RelativeLayout rellay, ScrollView scrollViewLocationEntry, TextView textView1,
      TextView textView5, TextView textView6, TextView textView7, TextView titleSubDistict,
      TextView txtDistrict, TextView txtEbCompleteStatus, TextView txtEbNo,
      TextView txtHeaderSubHeading, TextView txtLanguage, TextView txtState, TextView txtStatus,
      TextView txtSubDistict, TextView txtSubEb, TextView txtTitleDistict, TextView txtTitleEb,
      TextView txtTitleSubEb, TextView txtTitleTown, TextView txtTitleWard, TextView txtWard,
      TextView villageTown) {
    // The local field count tells ViewDataBinding how many observable fields to watch; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEbComplete = btnEbComplete;
    this.btnHouseholdEntry = btnHouseholdEntry;
    this.btnRevisional = btnRevisional;
    this.divider = divider;
    this.imageView2 = imageView2;
    this.llOne = llOne;
    this.nexteb = nexteb;
    this.rellay = rellay;
    this.scrollViewLocationEntry = scrollViewLocationEntry;
    this.textView1 = textView1;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.titleSubDistict = titleSubDistict;
    this.txtDistrict = txtDistrict;
    this.txtEbCompleteStatus = txtEbCompleteStatus;
    this.txtEbNo = txtEbNo;
    this.txtHeaderSubHeading = txtHeaderSubHeading;
    this.txtLanguage = txtLanguage;
    this.txtState = txtState;
    this.txtStatus = txtStatus;
    this.txtSubDistict = txtSubDistict;
    this.txtSubEb = txtSubEb;
    this.txtTitleDistict = txtTitleDistict;
    this.txtTitleEb = txtTitleEb;
    this.txtTitleSubEb = txtTitleSubEb;
    this.txtTitleTown = txtTitleTown;
    this.txtTitleWard = txtTitleWard;
    this.txtWard = txtWard;
    this.villageTown = villageTown;
  }

  /**
   * Inflates under an optional parent, attaching only if attachToRoot is true, with the default
   * binding component.
   */
  @NonNull
  public static ActivityLocationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the overloads above; the returned binding belongs to the newly inflated
   * tree.
   */
  @Deprecated
  @NonNull
  public static ActivityLocationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource name activity_location__entry must match the layout file exactly, or the lookup
    // of the binding class fails.
    return ViewDataBinding.<ActivityLocationEntryBinding>inflateInternal(inflater, R.layout.activity_location__entry, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent, as when the root is later passed to setContentView.
   */
  @NonNull
  public static ActivityLocationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent is null and attachToRoot is false, so the caller decides where the returned root goes.
   */
  @Deprecated
  @NonNull
  public static ActivityLocationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflateInternal path as the four-argument overload, with a null parent.
    return ViewDataBinding.<ActivityLocationEntryBinding>inflateInternal(inflater, R.layout.activity_location__entry, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, rather than inflating a new one.
   */
  public static ActivityLocationEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from activity_location__entry, which the layout
   * id passed to bind selects.
   */
  @Deprecated
  public static ActivityLocationEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationEntryBinding)bind(component, view, R.layout.activity_location__entry);
  }
}

/*
 * Declares typed references to the views of the houseless household entry layout, plus static
 * entry points that build them. inflate creates the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps an existing one. In both cases the library picks
 * the concrete subclass for this layout id, and the result is cast to this type. The constructor
 * copies each view into a public final field, so callers use fields instead of id lookups.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

/**
 * Abstract; the concrete subclass finds the views and passes them to the constructor in parameter
 * order.
 */
public abstract class ActivityHouseHoldEntryHouselessBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView baseLayout;

  @NonNull
  public final AppCompatButton btnAddMember;

  @NonNull
  public final Button btnExit;

  /**
   * This layout has a button for a new household that the census binding lacks, along with a
   * head-of-household name field and its container.
   */
  @NonNull
  public final AppCompatButton btnNewHH;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final Button btnViewHHSummary;

  @NonNull
  public final Button btnViewSelectedHH;

  @NonNull
  public final AppCompatEditText edtCHDetails;

  /**
   * Declared as text views, along with the household number below, so these numbers are displayed
   * rather than entered.
   */
  @NonNull
  public final AppCompatTextView edtCensusHouseNumber;

  @NonNull
  public final AppCompatTextView edtHouseHoldNumber;

  @NonNull
  public final AppCompatEditText edtNameOfHead;

  @NonNull
  public final AppCompatEditText edtNumberOfMember;

  @NonNull
  public final ImageView imageView;

  /**
   * A container for the building number is present, but unlike the census binding there is no
   * building number edit field among these references.
   */
  @NonNull
  public final LinearLayout linearLayoutBuildingNumber;

  @NonNull
  public final LinearLayout linearLayoutCH;

  @NonNull
  public final LinearLayout linearLayoutHH;

  @NonNull
  public final LinearLayout linearLayoutHeadName;

  @NonNull
  public final AppCompatTextView one;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView txtCH;

  @NonNull
  public final AppCompatTextView txtTypeOfHousehold;

  /**
   * A plain TextView, while txtTypeOfHousehold above is an AppCompatTextView.
   */
  @NonNull
  public final TextView txtTypehh;

  protected ActivityHouseHoldEntryHouselessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView baseLayout, AppCompatButton btnAddMember,
      Button btnExit, AppCompatButton btnNewHH, Button btnSync, Button btnViewHHSummary,
      Button btnViewSelectedHH, AppCompatEditText edtCHDetails,
      AppCompatTextView edtCensusHouseNumber, AppCompatTextView edtHouseHoldNumber,
      AppCompatEditText edtNameOfHead, AppCompatEditText edtNumberOfMember, ImageView imageView,
      LinearLayout linearLayoutBuildingNumber, LinearLayout linearLayoutCH,
      LinearLayout linearLayoutHH, LinearLayout linearLayoutHeadName, AppCompatTextView one,
      TextView textView, TextView textView2, AppCompatTextView textView4, AppCompatTextView textView5,
      AppCompatTextView txtCH, AppCompatTextView txtTypeOfHousehold, TextView txtTypehh) {
    // _localFieldCount counts the tracked observable fields. The fields after it are final, so
    // they are assigned here once and cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.btnAddMember = btnAddMember;
    this.btnExit = btnExit;
    this.btnNewHH = btnNewHH;
    this.btnSync = btnSync;
    this.btnViewHHSummary = btnViewHHSummary;
    this.btnViewSelectedHH = btnViewSelectedHH;
    this.edtCHDetails = edtCHDetails;
    this.edtCensusHouseNumber = edtCensusHouseNumber;
    this.edtHouseHoldNumber = edtHouseHoldNumber;
    this.edtNameOfHead = edtNameOfHead;
    this.edtNumberOfMember = edtNumberOfMember;
    this.imageView = imageView;
    this.linearLayoutBuildingNumber = linearLayoutBuildingNumber;
    this.linearLayoutCH = linearLayoutCH;
    this.linearLayoutHH = linearLayoutHH;
    this.linearLayoutHeadName = linearLayoutHeadName;
    this.one = one;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtCH = txtCH;
    this.txtTypeOfHousehold = txtTypeOfHousehold;
    this.txtTypehh = txtTypehh;
  }

  @NonNull
  public static ActivityHouseHoldEntryHouselessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, which stays null unless set through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseHoldEntryHouselessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters. The layout id selects which subclass is built, which makes the cast hold.
    return (ActivityHouseHoldEntryHouselessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_house_hold_entry_houseless, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHouseHoldEntryHouselessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseHoldEntryHouselessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes a null parent and false, so the returned root is not attached to any container.
    return (ActivityHouseHoldEntryHouselessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_house_hold_entry_houseless, null, false, component);
  }

  public static ActivityHouseHoldEntryHouselessBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHouseHoldEntryHouselessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind with this layout id builds the subclass over the existing view tree, and
    // the result is cast to this type.
    return (ActivityHouseHoldEntryHouselessBinding)bind(component, view, R.layout.activity_house_hold_entry_houseless);
  }
}

/*
 * Declares typed references to the views of the census household entry layout, plus the static
 * entry points that create them. inflate builds the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view tree. Both return the concrete
 * subclass the library selects for this layout id, cast to this type. Each field is assigned once
 * in the constructor from the views that subclass found, so callers reach views directly instead
 * of looking them up by id.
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
 * Abstract so the library can supply the subclass that maps views to fields; callers keep this
 * type and use its public final fields.
 */
public abstract class ActivityHouseHoldEntryCensusBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView baseLayout;

  @NonNull
  public final AppCompatButton btnAddMember;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final Button btnViewHHSummary;

  @NonNull
  public final Button btnViewSelectedHH;

  @NonNull
  public final AppCompatEditText edtBuildingNo;

  @NonNull
  public final AppCompatEditText edtCHDetails;

  /**
   * Declared as a text view rather than an editable field, despite its name, so its text is
   * displayed rather than typed.
   */
  @NonNull
  public final AppCompatTextView edtCensusHouseNumber;

  @NonNull
  public final AppCompatTextView edtHouseHoldNumber;

  @NonNull
  public final AppCompatEditText edtNumberOfMember;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutBuildingNumber;

  @NonNull
  public final LinearLayout linearLayoutCH;

  @NonNull
  public final LinearLayout linearLayoutHH;

  @NonNull
  public final LinearLayout linearLayoutPresentUse;

  @NonNull
  public final AppCompatTextView one;

  /**
   * Also a text view rather than a spinner, so it offers no selection API of its own.
   */
  @NonNull
  public final AppCompatTextView spiTypeOfCH;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView txtBuildingNumber;

  @NonNull
  public final AppCompatTextView txtCH;

  @NonNull
  public final AppCompatTextView typeOfHH;

  @NonNull
  public final AppCompatTextView viewTypeOfCH;

  @NonNull
  public final AppCompatTextView viewTypeOfHH;

  protected ActivityHouseHoldEntryCensusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView baseLayout, AppCompatButton btnAddMember,
      Button btnExit, Button btnSync, Button btnViewHHSummary, Button btnViewSelectedHH,
      AppCompatEditText edtBuildingNo, AppCompatEditText edtCHDetails,
      AppCompatTextView edtCensusHouseNumber, AppCompatTextView edtHouseHoldNumber,
      AppCompatEditText edtNumberOfMember, ImageView imageView,
      LinearLayout linearLayoutBuildingNumber, LinearLayout linearLayoutCH,
      LinearLayout linearLayoutHH, LinearLayout linearLayoutPresentUse, AppCompatTextView one,
      AppCompatTextView spiTypeOfCH, TextView textView, TextView textView2,
      AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView txtBuildingNumber,
      AppCompatTextView txtCH, AppCompatTextView typeOfHH, AppCompatTextView viewTypeOfCH,
      AppCompatTextView viewTypeOfHH) {
    // _localFieldCount is the number of observable fields the library tracks, and the concrete
    // subclass passes 0. The assignments that follow copy the arguments in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.btnAddMember = btnAddMember;
    this.btnExit = btnExit;
    this.btnSync = btnSync;
    this.btnViewHHSummary = btnViewHHSummary;
    this.btnViewSelectedHH = btnViewSelectedHH;
    this.edtBuildingNo = edtBuildingNo;
    this.edtCHDetails = edtCHDetails;
    this.edtCensusHouseNumber = edtCensusHouseNumber;
    this.edtHouseHoldNumber = edtHouseHoldNumber;
    this.edtNumberOfMember = edtNumberOfMember;
    this.imageView = imageView;
    this.linearLayoutBuildingNumber = linearLayoutBuildingNumber;
    this.linearLayoutCH = linearLayoutCH;
    this.linearLayoutHH = linearLayoutHH;
    this.linearLayoutPresentUse = linearLayoutPresentUse;
    this.one = one;
    this.spiTypeOfCH = spiTypeOfCH;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtBuildingNumber = txtBuildingNumber;
    this.txtCH = txtCH;
    this.typeOfHH = typeOfHH;
    this.viewTypeOfCH = viewTypeOfCH;
    this.viewTypeOfHH = viewTypeOfHH;
  }

  @NonNull
  public static ActivityHouseHoldEntryCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseHoldEntryCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters. The cast holds because the layout id selects this binding's subclass.
    return (ActivityHouseHoldEntryCensusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_house_hold_entry_census, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHouseHoldEntryCensusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form but with no parent and no attachment, so the root gets no
    // layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseHoldEntryCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes a null parent and false here, which is what inflate(inflater) relies on.
    return (ActivityHouseHoldEntryCensusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_house_hold_entry_census, null, false, component);
  }

  public static ActivityHouseHoldEntryCensusBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; it uses the same default component as
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHouseHoldEntryCensusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library's bind with this layout id, which builds the subclass over the
    // given view tree; the result is cast to this type.
    return (ActivityHouseHoldEntryCensusBinding)bind(component, view, R.layout.activity_house_hold_entry_census);
  }
}

/*
 * Holds typed references to the views that carry ids in the activity_households_entry layout, so
 * an activity can reach its buttons, check box, edit fields and text views without looking each
 * one up by id. The static inflate and bind methods create instances: each passes the layout
 * resource id to ViewDataBinding. The concrete subclass then walks the view tree and hands each
 * view to the protected constructor, which stores it in a final field. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads, so
 * every path ends in the same inflateInternal or bind call with this layout id.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public abstract class ActivityHouseholdsEntryBinding extends ViewDataBinding {
  /**
   * Outermost view of the layout, passed in from slot 0 of the subclass's view array rather than
   * found by id.
   */
  @NonNull
  public final NestedScrollView baseLayout;

  @NonNull
  public final AppCompatButton btnAddMember;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final AppCompatButton btnNewCH;

  @NonNull
  public final AppCompatButton btnNewCensus;

  @NonNull
  public final AppCompatButton btnNewHH;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final Button btnViewHHSummary;

  @NonNull
  public final Button btnViewSelectedHH;

  @NonNull
  public final CheckBox chkHouseLess;

  @NonNull
  public final AppCompatEditText edtBuildingNo;

  @NonNull
  public final AppCompatEditText edtCHDetails;

  /**
   * Declared as AppCompatTextView, not an edit field, so code using it gets only TextView
   * behaviour despite the prefix; the same applies to edtHouseHoldNumber below.
   */
  @NonNull
  public final AppCompatTextView edtCensusHouseNumber;

  @NonNull
  public final AppCompatTextView edtHouseHoldNumber;

  @NonNull
  public final AppCompatEditText edtNumberOfMember;

  @NonNull
  public final AppCompatTextView houselistBlock;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutBuildingNumber;

  @NonNull
  public final LinearLayout linearLayoutCH;

  @NonNull
  public final LinearLayout linearLayoutEnumBlock;

  @NonNull
  public final LinearLayout linearLayoutHH;

  @NonNull
  public final AppCompatTextView memberInHLO;

  @NonNull
  public final AppCompatTextView nameOfHead;

  @NonNull
  public final AppCompatTextView one;

  @NonNull
  public final AppCompatTextView spiTypeOfCH;

  @NonNull
  public final AppCompatTextView subeb;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final TextView tvVisited;

  @NonNull
  public final TextView tvVisited1;

  @NonNull
  public final AppCompatTextView txtBuildingNumber;

  @NonNull
  public final AppCompatTextView txtCH;

  @NonNull
  public final AppCompatTextView typeOfHH;

  @NonNull
  public final AppCompatTextView typeOfHHinHLO;

  @NonNull
  public final AppCompatTextView viewMemberInHLO;

  @NonNull
  public final TextView viewMemberInHLOdot;

  @NonNull
  public final AppCompatTextView viewNameOfHead;

  @NonNull
  public final TextView viewNameOfHeaddot;

  @NonNull
  public final AppCompatTextView viewTypeOfCH;

  @NonNull
  public final AppCompatTextView viewTypeOfHH;

  @NonNull
  public final AppCompatTextView viewTypeOfHHinHLO;

  @NonNull
  public final TextView viewTypeOfHHinHLOTdot;

  /**
   * Parameters arrive in a fixed order that the subclass constructor must follow argument by
   * argument; swapping two views of the same type would compile but attach the wrong widget to a
   * field.
   */
  protected ActivityHouseholdsEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView baseLayout, AppCompatButton btnAddMember, Button btnExit,
      AppCompatButton btnNewCH, AppCompatButton btnNewCensus, AppCompatButton btnNewHH,
      AppCompatButton btnReset, Button btnSync, Button btnViewHHSummary, Button btnViewSelectedHH,
      CheckBox chkHouseLess, AppCompatEditText edtBuildingNo, AppCompatEditText edtCHDetails,
      AppCompatTextView edtCensusHouseNumber, AppCompatTextView edtHouseHoldNumber,
      AppCompatEditText edtNumberOfMember, AppCompatTextView houselistBlock, ImageView imageView,
      LinearLayout linearLayoutBuildingNumber, LinearLayout linearLayoutCH,
      LinearLayout linearLayoutEnumBlock, LinearLayout linearLayoutHH,
      AppCompatTextView memberInHLO, AppCompatTextView nameOfHead, AppCompatTextView one,
      AppCompatTextView spiTypeOfCH, AppCompatTextView subeb, TextView textView, TextView textView2,
      AppCompatTextView textView4, AppCompatTextView textView5, TextView tvVisited,
      TextView tvVisited1, AppCompatTextView txtBuildingNumber, AppCompatTextView txtCH,
      AppCompatTextView typeOfHH, AppCompatTextView typeOfHHinHLO,
      AppCompatTextView viewMemberInHLO, TextView viewMemberInHLOdot,
      AppCompatTextView viewNameOfHead, TextView viewNameOfHeaddot,
      AppCompatTextView viewTypeOfCH, AppCompatTextView viewTypeOfHH,
      AppCompatTextView viewTypeOfHHinHLO, TextView viewTypeOfHHinHLOTdot) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0 because this layout binds no observable data.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.btnAddMember = btnAddMember;
    this.btnExit = btnExit;
    this.btnNewCH = btnNewCH;
    this.btnNewCensus = btnNewCensus;
    this.btnNewHH = btnNewHH;
    this.btnReset = btnReset;
    this.btnSync = btnSync;
    this.btnViewHHSummary = btnViewHHSummary;
    this.btnViewSelectedHH = btnViewSelectedHH;
    this.chkHouseLess = chkHouseLess;
    this.edtBuildingNo = edtBuildingNo;
    this.edtCHDetails = edtCHDetails;
    this.edtCensusHouseNumber = edtCensusHouseNumber;
    this.edtHouseHoldNumber = edtHouseHoldNumber;
    this.edtNumberOfMember = edtNumberOfMember;
    this.houselistBlock = houselistBlock;
    this.imageView = imageView;
    this.linearLayoutBuildingNumber = linearLayoutBuildingNumber;
    this.linearLayoutCH = linearLayoutCH;
    this.linearLayoutEnumBlock = linearLayoutEnumBlock;
    this.linearLayoutHH = linearLayoutHH;
    this.memberInHLO = memberInHLO;
    this.nameOfHead = nameOfHead;
    this.one = one;
    this.spiTypeOfCH = spiTypeOfCH;
    this.subeb = subeb;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvVisited = tvVisited;
    this.tvVisited1 = tvVisited1;
    this.txtBuildingNumber = txtBuildingNumber;
    this.txtCH = txtCH;
    this.typeOfHH = typeOfHH;
    this.typeOfHHinHLO = typeOfHHinHLO;
    this.viewMemberInHLO = viewMemberInHLO;
    this.viewMemberInHLOdot = viewMemberInHLOdot;
    this.viewNameOfHead = viewNameOfHead;
    this.viewNameOfHeaddot = viewNameOfHeaddot;
    this.viewTypeOfCH = viewTypeOfCH;
    this.viewTypeOfHH = viewTypeOfHH;
    this.viewTypeOfHHinHLO = viewTypeOfHHinHLO;
    this.viewTypeOfHHinHLOTdot = viewTypeOfHHinHLOTdot;
  }

  /**
   * Most common entry point: inflates the layout under an optional parent and attaches it only
   * when attachToRoot is true, using the default binding component.
   */
  @NonNull
  public static ActivityHouseholdsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the real inflation; inflateInternal inflates R.layout.activity_households_entry and
   * returns the binding attached to the new view tree, cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityHouseholdsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHouseholdsEntryBinding>inflateInternal(inflater, R.layout.activity_households_entry, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent, for example to pass the root to setContentView later.
   */
  @NonNull
  public static ActivityHouseholdsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes the parent to null and attachToRoot to false, so the returned root is never added to any
   * view group here.
   */
  @Deprecated
  @NonNull
  public static ActivityHouseholdsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHouseholdsEntryBinding>inflateInternal(inflater, R.layout.activity_households_entry, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, for example one set with setContentView, instead
   * of inflating a new one.
   */
  public static ActivityHouseholdsEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_households_entry; the layout id lets
   * ViewDataBinding choose the binding class that matches this type.
   */
  @Deprecated
  public static ActivityHouseholdsEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHouseholdsEntryBinding)bind(component, view, R.layout.activity_households_entry);
  }
}

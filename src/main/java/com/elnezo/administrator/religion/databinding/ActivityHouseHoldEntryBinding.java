/*
 * Holds typed references to the views of the activity_house_hold__entry layout, so an activity can
 * read and change them without findViewById. Instances come from inflate, which builds the view
 * tree, or bind, which wraps a tree that already exists; both go through ViewDataBinding, which
 * returns the concrete subclass registered for that layout id. That subclass calls the protected
 * constructor with each view already located. All fields are final and marked non-null, so each
 * view must exist in the layout for the binding to be valid.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public abstract class ActivityHouseHoldEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView actu;

  @NonNull
  public final Button btnAddMember;

  @NonNull
  public final Button btnAlreadyFilled;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnHhNotEmulated;

  @NonNull
  public final Button btnHouseRecordSummary;

  /**
   * Both of these are AppCompatButton, a subclass of Button, so they can be handled like the plain
   * Button fields around them.
   */
  @NonNull
  public final AppCompatButton btnNewCencusHouseNumber;

  @NonNull
  public final AppCompatButton btnNewHouseHoldNumber;

  @NonNull
  public final Button btnNewHousehold;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSyncronizedData;

  @NonNull
  public final Button btnViewSelectedHh;

  /**
   * Its checked state is read with isChecked and changed with setChecked.
   */
  @NonNull
  public final AppCompatCheckBox chkHouseless;

  /**
   * Typed only as View, so only generic View methods such as setVisibility work on it without a
   * cast.
   */
  @NonNull
  public final View divider;

  /**
   * AppCompatEditText extends EditText, so these fields and the plain EditText ones share the same
   * text methods.
   */
  @NonNull
  public final AppCompatEditText edtBuildingNo;

  @NonNull
  public final EditText edtCencusHouseNumber;

  @NonNull
  public final AppCompatEditText edtCencusHouseNumberNew;

  @NonNull
  public final AppCompatEditText edtHouseHoldNumberNew;

  @NonNull
  public final EditText edtHouseholdNumber;

  /**
   * Despite its edt prefix this is a text view, not an EditText, so it displays text but is not
   * set up for typing.
   */
  @NonNull
  public final AppCompatTextView edtHouselistBlock;

  @NonNull
  public final EditText edtInstitutionalName;

  @NonNull
  public final EditText edtNumberMember;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * These LinearLayout fields are containers; changing the visibility of one hides or shows all
   * its children together.
   */
  @NonNull
  public final LinearLayout layoutBlock;

  @NonNull
  public final LinearLayout layoutBuildingno;

  @NonNull
  public final LinearLayout layoutCencus;

  @NonNull
  public final LinearLayout layoutCencusNew;

  @NonNull
  public final LinearLayout layoutHouseholdNew;

  @NonNull
  public final LinearLayout layoutHouseholdNumber;

  @NonNull
  public final LinearLayout layoutTypeofch;

  @NonNull
  public final LinearLayout layoutTypeofhh;

  @NonNull
  public final LinearLayout layoutTypeofhouseholdHl;

  @NonNull
  public final LinearLayout llSyncExit;

  @NonNull
  public final TextView namp;

  @NonNull
  public final RelativeLayout rellay;

  @NonNull
  public final Spinner spnCencusHouseNumber;

  @NonNull
  public final Spinner spnHouseholdNo;

  /**
   * The only AppCompatSpinner among the spinners; it still extends Spinner, so adapters and
   * selection listeners are set the same way.
   */
  @NonNull
  public final AppCompatSpinner spnTypeCh;

  @NonNull
  public final Spinner spnTypeHh;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textViewp;

  @NonNull
  public final TextView txtBuildingno;

  @NonNull
  public final TextView txtCensushouseNo;

  @NonNull
  public final TextView txtHouseholdNo;

  @NonNull
  public final TextView txtHouselistBlock;

  @NonNull
  public final TextView txtInstitutional;

  @NonNull
  public final TextView txtTypeHh;

  @NonNull
  public final AppCompatTextView txtTypeOfHHfromHL;

  @NonNull
  public final TextView visited;

  @NonNull
  public final TextView visited1;

  /**
   * The view arguments must arrive in exactly this order from the concrete subclass, and because
   * the fields are final they are set once here and never replaced.
   */
  protected ActivityHouseHoldEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actu, Button btnAddMember, Button btnAlreadyFilled, Button btnExit,
      Button btnHhNotEmulated, Button btnHouseRecordSummary, AppCompatButton btnNewCencusHouseNumber,
      AppCompatButton btnNewHouseHoldNumber, Button btnNewHousehold, Button btnReset,
      Button btnSyncronizedData, Button btnViewSelectedHh, AppCompatCheckBox chkHouseless,
      View divider, AppCompatEditText edtBuildingNo, EditText edtCencusHouseNumber,
      AppCompatEditText edtCencusHouseNumberNew, AppCompatEditText edtHouseHoldNumberNew,
      EditText edtHouseholdNumber, AppCompatTextView edtHouselistBlock, EditText edtInstitutionalName,
      EditText edtNumberMember, AppCompatImageView imageView2, LinearLayout layoutBlock,
      LinearLayout layoutBuildingno, LinearLayout layoutCencus, LinearLayout layoutCencusNew,
      LinearLayout layoutHouseholdNew, LinearLayout layoutHouseholdNumber,
      LinearLayout layoutTypeofch, LinearLayout layoutTypeofhh,
      LinearLayout layoutTypeofhouseholdHl, LinearLayout llSyncExit, TextView namp,
      RelativeLayout rellay, Spinner spnCencusHouseNumber, Spinner spnHouseholdNo,
      AppCompatSpinner spnTypeCh, Spinner spnTypeHh, TextView textView1, TextView textView7,
      TextView textView8, TextView textView90, TextView textViewp, TextView txtBuildingno,
      TextView txtCensushouseNo, TextView txtHouseholdNo, TextView txtHouselistBlock,
      TextView txtInstitutional, TextView txtTypeHh, AppCompatTextView txtTypeOfHHfromHL,
      TextView visited, TextView visited1) {
    // The base class receives the binding component, the root view and the count of observable
    // local fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actu = actu;
    this.btnAddMember = btnAddMember;
    this.btnAlreadyFilled = btnAlreadyFilled;
    this.btnExit = btnExit;
    this.btnHhNotEmulated = btnHhNotEmulated;
    this.btnHouseRecordSummary = btnHouseRecordSummary;
    this.btnNewCencusHouseNumber = btnNewCencusHouseNumber;
    this.btnNewHouseHoldNumber = btnNewHouseHoldNumber;
    this.btnNewHousehold = btnNewHousehold;
    this.btnReset = btnReset;
    this.btnSyncronizedData = btnSyncronizedData;
    this.btnViewSelectedHh = btnViewSelectedHh;
    this.chkHouseless = chkHouseless;
    this.divider = divider;
    this.edtBuildingNo = edtBuildingNo;
    this.edtCencusHouseNumber = edtCencusHouseNumber;
    this.edtCencusHouseNumberNew = edtCencusHouseNumberNew;
    this.edtHouseHoldNumberNew = edtHouseHoldNumberNew;
    this.edtHouseholdNumber = edtHouseholdNumber;
    this.edtHouselistBlock = edtHouselistBlock;
    this.edtInstitutionalName = edtInstitutionalName;
    this.edtNumberMember = edtNumberMember;
    this.imageView2 = imageView2;
    this.layoutBlock = layoutBlock;
    this.layoutBuildingno = layoutBuildingno;
    this.layoutCencus = layoutCencus;
    this.layoutCencusNew = layoutCencusNew;
    this.layoutHouseholdNew = layoutHouseholdNew;
    this.layoutHouseholdNumber = layoutHouseholdNumber;
    this.layoutTypeofch = layoutTypeofch;
    this.layoutTypeofhh = layoutTypeofhh;
    this.layoutTypeofhouseholdHl = layoutTypeofhouseholdHl;
    this.llSyncExit = llSyncExit;
    this.namp = namp;
    this.rellay = rellay;
    this.spnCencusHouseNumber = spnCencusHouseNumber;
    this.spnHouseholdNo = spnHouseholdNo;
    this.spnTypeCh = spnTypeCh;
    this.spnTypeHh = spnTypeHh;
    this.textView1 = textView1;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView90 = textView90;
    this.textViewp = textViewp;
    this.txtBuildingno = txtBuildingno;
    this.txtCensushouseNo = txtCensushouseNo;
    this.txtHouseholdNo = txtHouseholdNo;
    this.txtHouselistBlock = txtHouselistBlock;
    this.txtInstitutional = txtInstitutional;
    this.txtTypeHh = txtTypeHh;
    this.txtTypeOfHHfromHL = txtTypeOfHHfromHL;
    this.visited = visited;
    this.visited1 = visited1;
  }

  /**
   * Uses the component set with DataBindingUtil.setDefaultComponent, or null if none was set.
   * attachToRoot true adds the inflated layout to root; false only uses root to build layout
   * parameters.
   */
  @NonNull
  public static ActivityHouseHoldEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHouseHoldEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the binding registered
    // for that layout id to this type.
    return ViewDataBinding.<ActivityHouseHoldEntryBinding>inflateInternal(inflater, R.layout.activity_house_hold__entry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy,
   * for example through setContentView.
   */
  @NonNull
  public static ActivityHouseHoldEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityHouseHoldEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the root view gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityHouseHoldEntryBinding>inflateInternal(inflater, R.layout.activity_house_hold__entry, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is chosen the same way as
   * in the inflate overloads.
   */
  public static ActivityHouseHoldEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityHouseHoldEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up the implementation for this layout id from the tag
    // the data binding library sets on the layout's root view.
    return (ActivityHouseHoldEntryBinding)bind(component, view, R.layout.activity_house_hold__entry);
  }
}

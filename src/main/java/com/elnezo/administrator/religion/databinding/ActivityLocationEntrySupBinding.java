/*
 * Exposes the views of the activity_location_entry_sup layout as typed public fields and offers
 * the ways to obtain them. Each inflate overload inflates that layout, and each bind overload
 * wraps a view already inflated from it. All of them end in ViewDataBinding, and because this
 * class is abstract, the object returned is always a subclass that fills the fields through the
 * protected constructor. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one, so the two kinds differ
 * only in which component is passed.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public abstract class ActivityLocationEntrySupBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once by the constructor, so each keeps referring to the
   * same view for the life of this binding.
   */
  @NonNull
  public final Button btnReview;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView2;

  /**
   * include is typed as a plain View rather than as a nested binding, so the views inside it are
   * not exposed as fields here.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final LinearLayout layoutSubDistict;

  @NonNull
  public final LinearLayout layoutdistict;

  @NonNull
  public final LinearLayout layouteb;

  @NonNull
  public final LinearLayout layoutsubeb;

  @NonNull
  public final LinearLayout layoutvillage;

  @NonNull
  public final LinearLayout layoutward;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final Button nexteb;

  @NonNull
  public final ScrollView scrollViewLocationEntrySupervisor;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtDistrict;

  @NonNull
  public final TextView txtEbNo;

  @NonNull
  public final TextView txtHeaderSubHeading;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtStateText;

  @NonNull
  public final TextView txtSubDistict;

  @NonNull
  public final TextView txtSubEb;

  @NonNull
  public final TextView txtVillageTown;

  @NonNull
  public final TextView txtWard;

  @NonNull
  public final TextView txtdistict;

  @NonNull
  public final TextView txteb;

  @NonNull
  public final TextView txtsubdistict;

  @NonNull
  public final TextView txtsubeb;

  @NonNull
  public final TextView txtvillagetown;

  @NonNull
  public final TextView txtward;

  /**
   * There is one parameter per field, sorted by name with uppercase before lowercase, for example
   * layoutSubDistict before layoutdistict. A subclass must pass the views in exactly this order.
   * Many parameters share a type (seventeen TextViews, eight LinearLayouts), so a swapped argument
   * still compiles and wires the wrong view. _localFieldCount is the number of observable fields
   * the base class tracks.
   */
  protected ActivityLocationEntrySupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReview, View divider, ImageView imageView2, View include, ConstraintLayout layout1,
      LinearLayout layoutState, LinearLayout layoutSubDistict, LinearLayout layoutdistict,
      LinearLayout layouteb, LinearLayout layoutsubeb, LinearLayout layoutvillage,
      LinearLayout layoutward, LinearLayout llOne, Button nexteb,
      ScrollView scrollViewLocationEntrySupervisor, TextView textView1, TextView txtDistrict,
      TextView txtEbNo, TextView txtHeaderSubHeading, TextView txtLanguage, TextView txtState,
      TextView txtStateText, TextView txtSubDistict, TextView txtSubEb, TextView txtVillageTown,
      TextView txtWard, TextView txtdistict, TextView txteb, TextView txtsubdistict,
      TextView txtsubeb, TextView txtvillagetown, TextView txtward) {
    // The base class receives the component, the root view and the field count before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReview = btnReview;
    this.divider = divider;
    this.imageView2 = imageView2;
    this.include = include;
    this.layout1 = layout1;
    this.layoutState = layoutState;
    this.layoutSubDistict = layoutSubDistict;
    this.layoutdistict = layoutdistict;
    this.layouteb = layouteb;
    this.layoutsubeb = layoutsubeb;
    this.layoutvillage = layoutvillage;
    this.layoutward = layoutward;
    this.llOne = llOne;
    this.nexteb = nexteb;
    this.scrollViewLocationEntrySupervisor = scrollViewLocationEntrySupervisor;
    this.textView1 = textView1;
    this.txtDistrict = txtDistrict;
    this.txtEbNo = txtEbNo;
    this.txtHeaderSubHeading = txtHeaderSubHeading;
    this.txtLanguage = txtLanguage;
    this.txtState = txtState;
    this.txtStateText = txtStateText;
    this.txtSubDistict = txtSubDistict;
    this.txtSubEb = txtSubEb;
    this.txtVillageTown = txtVillageTown;
    this.txtWard = txtWard;
    this.txtdistict = txtdistict;
    this.txteb = txteb;
    this.txtsubdistict = txtsubdistict;
    this.txtsubeb = txtsubeb;
    this.txtvillagetown = txtvillagetown;
    this.txtward = txtward;
  }

  /**
   * Forwards with DataBindingUtil's default component. With attachToRoot true, the inflated tree
   * is added to root. With false, root only supplies layout parameters for the tree's top element.
   */
  @NonNull
  public static ActivityLocationEntrySupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationEntrySupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_location_entry_sup and builds its binding. The
    // type argument only fixes the return type, so this layout id must be the one that matches
    // this class.
    return ViewDataBinding.<ActivityLocationEntrySupBinding>inflateInternal(inflater, R.layout.activity_location_entry_sup, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view; forwards with the default component to the two-argument
   * overload.
   */
  @NonNull
  public static ActivityLocationEntrySupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationEntrySupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the new tree is attached nowhere, and its top element's
    // layout attributes have no parent to resolve against. The caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityLocationEntrySupBinding>inflateInternal(inflater, R.layout.activity_location_entry_sup, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component, without inflating anything.
   */
  public static ActivityLocationEntrySupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationEntrySupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building the binding for
    // R.layout.activity_location_entry_sup, the same id that the inflate overloads use.
    return (ActivityLocationEntrySupBinding)bind(component, view, R.layout.activity_location_entry_sup);
  }
}

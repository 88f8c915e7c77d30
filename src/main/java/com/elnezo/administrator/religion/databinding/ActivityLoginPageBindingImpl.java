/*
 * Binds the views of activity_login__page to the fields of ActivityLoginPageBinding. A static
 * table maps view ids to slots of a 27-entry array. The public constructor has mapBindings fill
 * that array from the view tree, and the private constructor casts each slot into the matching
 * parent field. No variables or observed fields are bound, so rebinding reduces to setting and
 * clearing one dirty flag.
 */
package com.elnezo.administrator.religion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public class ActivityLoginPageBindingImpl extends ActivityLoginPageBinding {

  /**
   * Null because no included layout is bound as a nested binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Holds slots 1 through 26. Slot 0, the root ScrollView, is absent and is found by its view
    // tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_one, 1);
    sViewsWithIds.put(R.id.image_logo, 2);
    sViewsWithIds.put(R.id.txt_header, 3);
    sViewsWithIds.put(R.id.txt_header_two, 4);
    sViewsWithIds.put(R.id.ll_two, 5);
    sViewsWithIds.put(R.id.txt_userId, 6);
    sViewsWithIds.put(R.id.edt_UserID, 7);
    sViewsWithIds.put(R.id.ll_three, 8);
    sViewsWithIds.put(R.id.txt_password, 9);
    sViewsWithIds.put(R.id.edt_password, 10);
    sViewsWithIds.put(R.id.txt_forget_password, 11);
    sViewsWithIds.put(R.id.ll_four, 12);
    sViewsWithIds.put(R.id.txt_lang, 13);
    sViewsWithIds.put(R.id.spinner_lang, 14);
    sViewsWithIds.put(R.id.txt_downloaing_data, 15);
    sViewsWithIds.put(R.id.txt_downloaing_data_one, 16);
    // For example, R.id.btn_login maps to 17, so bindings[17] becomes btnLogin, the second
    // constructor argument.
    sViewsWithIds.put(R.id.btn_login, 17);
    sViewsWithIds.put(R.id.ll_six, 18);
    sViewsWithIds.put(R.id.txt_background_colour, 19);
    sViewsWithIds.put(R.id.spinner_default_colour, 20);
    sViewsWithIds.put(R.id.btn_set_colour, 21);
    sViewsWithIds.put(R.id.btn_supervisor, 22);
    sViewsWithIds.put(R.id.btn_codeDirectory, 23);
    sViewsWithIds.put(R.id.button7, 24);
    sViewsWithIds.put(R.id.txt_copy_right_one, 25);
    sViewsWithIds.put(R.id.txt_copy_right_two, 26);
  }

  public ActivityLoginPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 is one more than the highest slot, 26, in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ActivityLoginPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices must match both sViewsWithIds and the parent's parameter order. For example,
    // bindings[23] (btn_codeDirectory) is first because btnCodeDirectory sorts first. The 0 means
    // no observable fields.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[23]
        , (android.widget.Button) bindings[17]
        , (android.widget.Button) bindings[21]
        , (android.widget.Button) bindings[22]
        , (android.widget.Button) bindings[24]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.Spinner) bindings[20]
        , (android.widget.Spinner) bindings[14]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    // Only the root's tag is reset, since it is the one slot found by tag. setRootTag then records
    // this binding on the root.
    this.layoutMain.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps this write from racing with executeBindings clearing the flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Also true for the all-ones start value before invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId while storing nothing; there are no variable fields to set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags completes the rebind; hasPendingBindings stays false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

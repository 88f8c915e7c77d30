/*
 * Holds typed references to the views of the supervisor login layout, looked up once when the
 * binding is built: the root ScrollView and 26 views listed by id are passed to the superclass in
 * its parameter order. The layout declares no binding variables, so rebinding only tracks a dirty
 * flag that invalidateAll sets, executeBindings clears and hasPendingBindings reports.
 */
package com.elnezo.administrator.religion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public class ActivityLoginPageSupBindingImpl extends ActivityLoginPageSupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id-to-slot map for the bindings array; slot 0 is the root ScrollView, found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rellay, 1);
    sViewsWithIds.put(R.id.ll_one, 2);
    sViewsWithIds.put(R.id.imageView2, 3);
    sViewsWithIds.put(R.id.textView1, 4);
    sViewsWithIds.put(R.id.txt_header_two, 5);
    sViewsWithIds.put(R.id.ll_two, 6);
    sViewsWithIds.put(R.id.txt_userId, 7);
    sViewsWithIds.put(R.id.edt_UserID, 8);
    sViewsWithIds.put(R.id.ll_three, 9);
    sViewsWithIds.put(R.id.txt_password, 10);
    sViewsWithIds.put(R.id.edt_password, 11);
    sViewsWithIds.put(R.id.txt_forget_password, 12);
    sViewsWithIds.put(R.id.ll_four, 13);
    sViewsWithIds.put(R.id.txt_lang, 14);
    sViewsWithIds.put(R.id.spinner_lang, 15);
    sViewsWithIds.put(R.id.txt_downloaing_data, 16);
    sViewsWithIds.put(R.id.txt_downloaing_data_one, 17);
    sViewsWithIds.put(R.id.btn_login, 18);
    sViewsWithIds.put(R.id.ll_six, 19);
    sViewsWithIds.put(R.id.txt_background_colour, 20);
    sViewsWithIds.put(R.id.spinner_default_colour, 21);
    sViewsWithIds.put(R.id.btn_set_colour, 22);
    sViewsWithIds.put(R.id.btn_codeDirectory, 23);
    sViewsWithIds.put(R.id.button7, 24);
    sViewsWithIds.put(R.id.txt_copy_right_one, 25);
    sViewsWithIds.put(R.id.txt_copy_right_two, 26);
  }

  public ActivityLoginPageSupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 slots are one for the root plus one for each of the 26 ids above; mapBindings walks the
    // view tree under root once and puts each view it finds in its mapped slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ActivityLoginPageSupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, each from its slot in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[23]
        , (android.widget.Button) bindings[18]
        , (android.widget.Button) bindings[22]
        , (android.widget.Button) bindings[24]
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.Spinner) bindings[21]
        , (android.widget.Spinner) bindings[15]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        );
    // The root's tag only serves to find it for slot 0, so it is cleared afterwards; setRootTag
    // then attaches this binding to the root view so it can be retrieved from that view later.
    this.supervisiorLoginPage.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first executeBindings, which here only clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables or observable fields to track
        // separately; mDirtyFlags starts as all ones, so the binding reads as pending even before
        // this call.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no field change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flag under the same lock that invalidateAll takes ends the pending state; no
    // view is written here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds typed references to the OTP screen's views, looked up once: the root ScrollView plus
 * eleven views listed by id, among them six EditTexts and two Buttons. With no binding variables,
 * rebinding reduces to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.elnezo.administrator.religion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public class ActivityOtpBindingImpl extends ActivityOtpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id-to-slot map for the bindings array; slot 0 is the root ScrollView, found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout1, 1);
    sViewsWithIds.put(R.id.textview_email, 2);
    sViewsWithIds.put(R.id.edittext1, 3);
    sViewsWithIds.put(R.id.edittext2, 4);
    sViewsWithIds.put(R.id.edittext3, 5);
    sViewsWithIds.put(R.id.edittext4, 6);
    sViewsWithIds.put(R.id.edittext5, 7);
    sViewsWithIds.put(R.id.edittext6, 8);
    sViewsWithIds.put(R.id.btn_resendotp_text, 9);
    sViewsWithIds.put(R.id.button_verify, 10);
    sViewsWithIds.put(R.id.button_resend, 11);
  }

  public ActivityOtpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: slot 0 for the root and slots 1 to 11 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: the TextView in slot 9
    // comes first, then the Buttons in slots 11 and 10, then the EditTexts in slots 3 to 8.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[10]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Once the root's lookup tag is cleared, setRootTag links this binding to the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One dirty bit is enough because there is nothing else to track.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; nothing is bound to any view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a layout whose only tracked view is its root, so all binding state is a single dirty bit.
 * The constructor maps that one view, clears its tag, tags the root and calls invalidateAll, which
 * sets the bit and schedules a rebind. executeBindings clears the bit, so hasPendingBindings
 * reports true only between those two calls.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout without expressions and without views looked up by id: the root, found by
 * its tag, is the only view.
 */
public class ActivitySplashScreenBindingImpl extends ActivitySplashScreenBinding {

  public ActivitySplashScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings is asked for exactly one view, and index 0 of the returned array is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ActivitySplashScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing observable is watched, which is why onFieldChange returns false.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

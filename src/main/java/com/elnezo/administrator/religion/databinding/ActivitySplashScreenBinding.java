package com.elnezo.administrator.religion.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * View references for the activity_splash_screen layout: it binds only its root.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

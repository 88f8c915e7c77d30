/*
 * Exposes the views of the login layout, whose resource name R.layout.activity_login__page
 * contains two underscores, as typed public fields, together with the ways to obtain them. The
 * inflate overloads inflate that layout, and the bind overloads wrap a view already inflated from
 * it. Both routes go through ViewDataBinding and return a subclass that fills the fields via the
 * protected constructor. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated ones that take it explicitly, so any change to the layout id must be
 * made in three places.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public abstract class ActivityLoginPageBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps referring to the same
   * view for the life of the binding.
   */
  @NonNull
  public final Button btnCodeDirectory;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSetColour;

  @NonNull
  public final Button btnSupervisor;

  @NonNull
  public final Button button7;

  /**
   * Typed as EditText, so the entered user id and password text can be read without a cast.
   */
  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUserID;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * The root ScrollView of the layout; ActivityLoginPageBindingImpl fills it from slot 0.
   */
  @NonNull
  public final ScrollView layoutMain;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llSix;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Typed as Spinner, so selection listeners and adapters can be attached to the colour and
   * language choices without a cast.
   */
  @NonNull
  public final Spinner spinnerDefaultColour;

  @NonNull
  public final Spinner spinnerLang;

  @NonNull
  public final TextView txtBackgroundColour;

  @NonNull
  public final TextView txtCopyRightOne;

  @NonNull
  public final TextView txtCopyRightTwo;

  @NonNull
  public final TextView txtDownloaingData;

  @NonNull
  public final TextView txtDownloaingDataOne;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHeaderTwo;

  @NonNull
  public final TextView txtLang;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtUserId;

  /**
   * Parameters follow field names in sorted order, not layout order, and a subclass must pass
   * views in exactly this order. There are five Buttons, two EditTexts, five LinearLayouts, two
   * Spinners and eleven TextViews. Views of the same type can be swapped without a compile error,
   * silently wiring the wrong view.
   */
  protected ActivityLoginPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCodeDirectory, Button btnLogin, Button btnSetColour, Button btnSupervisor,
      Button button7, EditText edtPassword, EditText edtUserID, AppCompatImageView imageLogo,
      ScrollView layoutMain, LinearLayout llFour, LinearLayout llOne, LinearLayout llSix,
      LinearLayout llThree, LinearLayout llTwo, Spinner spinnerDefaultColour, Spinner spinnerLang,
      TextView txtBackgroundColour, TextView txtCopyRightOne, TextView txtCopyRightTwo,
      TextView txtDownloaingData, TextView txtDownloaingDataOne, TextView txtForgetPassword,
      TextView txtHeader, TextView txtHeaderTwo, TextView txtLang, TextView txtPassword,
      TextView txtUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCodeDirectory = btnCodeDirectory;
    this.btnLogin = btnLogin;
    this.btnSetColour = btnSetColour;
    this.btnSupervisor = btnSupervisor;
    this.button7 = button7;
    this.edtPassword = edtPassword;
    this.edtUserID = edtUserID;
    this.imageLogo = imageLogo;
    this.layoutMain = layoutMain;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llSix = llSix;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.spinnerDefaultColour = spinnerDefaultColour;
    this.spinnerLang = spinnerLang;
    this.txtBackgroundColour = txtBackgroundColour;
    this.txtCopyRightOne = txtCopyRightOne;
    this.txtCopyRightTwo = txtCopyRightTwo;
    this.txtDownloaingData = txtDownloaingData;
    this.txtDownloaingDataOne = txtDownloaingDataOne;
    this.txtForgetPassword = txtForgetPassword;
    this.txtHeader = txtHeader;
    this.txtHeaderTwo = txtHeaderTwo;
    this.txtLang = txtLang;
    this.txtPassword = txtPassword;
    this.txtUserId = txtUserId;
  }

  /**
   * Forwards with the default component. With attachToRoot true, the inflated tree joins root.
   * With false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login__page. The type argument only fixes the
    // return type, so this id must match this class.
    return ViewDataBinding.<ActivityLoginPageBinding>inflateInternal(inflater, R.layout.activity_login__page, root, attachToRoot, component);
  }

  /**
   * For callers without a parent view; forwards with the default component.
   */
  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached, so the caller must attach the root view
    // itself.
    return ViewDataBinding.<ActivityLoginPageBinding>inflateInternal(inflater, R.layout.activity_login__page, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component; nothing is inflated.
   */
  public static ActivityLoginPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on binding with the same R.layout.activity_login__page id that the inflate
    // overloads use.
    return (ActivityLoginPageBinding)bind(component, view, R.layout.activity_login__page);
  }
}

/*
 * Exposes the views of activity_login_page_sup as typed public fields and provides inflate and
 * bind entry points for that layout. Many field names repeat those of ActivityLoginPageBinding.
 * This class has no btnSupervisor, imageLogo, layoutMain or txtHeader, but adds imageView2,
 * rellay, supervisiorLoginPage and textView1. Both classes extend ViewDataBinding directly, so
 * code written against one cannot take the other even where names agree. Overloads without a
 * component fetch DataBindingUtil's default one and forward to the deprecated overloads that
 * accept it.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public abstract class ActivityLoginPageSupBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it refers to the same view for
   * the life of the binding.
   */
  @NonNull
  public final Button btnCodeDirectory;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSetColour;

  @NonNull
  public final Button button7;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUserID;

  /**
   * Declared as AppCompatImageView here, while ActivityLocationEntrySupBinding declares its
   * imageView2 as a plain ImageView. Code sharing the name across both must use the type of the
   * class at hand.
   */
  @NonNull
  public final AppCompatImageView imageView2;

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
   * Typed as RelativeLayout, so relative layout parameters can be applied to its children without
   * a cast.
   */
  @NonNull
  public final RelativeLayout rellay;

  @NonNull
  public final Spinner spinnerDefaultColour;

  @NonNull
  public final Spinner spinnerLang;

  /**
   * Declared as ScrollView, so scroll position can be read or set directly on this field.
   */
  @NonNull
  public final ScrollView supervisiorLoginPage;

  @NonNull
  public final TextView textView1;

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
  public final TextView txtHeaderTwo;

  @NonNull
  public final TextView txtLang;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtUserId;

  /**
   * Parameters follow field names in sorted order: four Buttons, two EditTexts, five
   * LinearLayouts, two Spinners and eleven TextViews, among others. A subclass must keep this
   * order exactly, since same-typed views can be swapped without a compile error.
   */
  protected ActivityLoginPageSupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCodeDirectory, Button btnLogin, Button btnSetColour, Button button7,
      EditText edtPassword, EditText edtUserID, AppCompatImageView imageView2, LinearLayout llFour,
      LinearLayout llOne, LinearLayout llSix, LinearLayout llThree, LinearLayout llTwo,
      RelativeLayout rellay, Spinner spinnerDefaultColour, Spinner spinnerLang,
      ScrollView supervisiorLoginPage, TextView textView1, TextView txtBackgroundColour,
      TextView txtCopyRightOne, TextView txtCopyRightTwo, TextView txtDownloaingData,
      TextView txtDownloaingDataOne, TextView txtForgetPassword, TextView txtHeaderTwo,
      TextView txtLang, TextView txtPassword, TextView txtUserId) {
    // The base class receives the component, root view and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCodeDirectory = btnCodeDirectory;
    this.btnLogin = btnLogin;
    this.btnSetColour = btnSetColour;
    this.button7 = button7;
    this.edtPassword = edtPassword;
    this.edtUserID = edtUserID;
    this.imageView2 = imageView2;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llSix = llSix;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.rellay = rellay;
    this.spinnerDefaultColour = spinnerDefaultColour;
    this.spinnerLang = spinnerLang;
    this.supervisiorLoginPage = supervisiorLoginPage;
    this.textView1 = textView1;
    this.txtBackgroundColour = txtBackgroundColour;
    this.txtCopyRightOne = txtCopyRightOne;
    this.txtCopyRightTwo = txtCopyRightTwo;
    this.txtDownloaingData = txtDownloaingData;
    this.txtDownloaingDataOne = txtDownloaingDataOne;
    this.txtForgetPassword = txtForgetPassword;
    this.txtHeaderTwo = txtHeaderTwo;
    this.txtLang = txtLang;
    this.txtPassword = txtPassword;
    this.txtUserId = txtUserId;
  }

  /**
   * Forwards with the default component. With attachToRoot true the tree joins root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginPageSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPageSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login_page_sup. The type argument only fixes the
    // return type, so this id must match this class.
    return ViewDataBinding.<ActivityLoginPageSupBinding>inflateInternal(inflater, R.layout.activity_login_page_sup, root, attachToRoot, component);
  }

  /**
   * For callers without a parent view; forwards with the default component.
   */
  @NonNull
  public static ActivityLoginPageSupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPageSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached, so the caller must attach the root view
    // itself.
    return ViewDataBinding.<ActivityLoginPageSupBinding>inflateInternal(inflater, R.layout.activity_login_page_sup, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component instead of inflating.
   */
  public static ActivityLoginPageSupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPageSupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on binding with the same R.layout.activity_login_page_sup id that the
    // inflate overloads use.
    return (ActivityLoginPageSupBinding)bind(component, view, R.layout.activity_login_page_sup);
  }
}

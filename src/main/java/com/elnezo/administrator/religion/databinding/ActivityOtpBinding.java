/*
 * Abstract binding that holds the activity_otp view references as final fields, each set once by
 * the constructor. The Impl subclass finds every view by its slot in the inflated layout and
 * passes them in this constructor's parameter order.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the activity_otp layout: the six one-digit OTP fields, the verify and resend
 * buttons, the address line and the background layout.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnResendotpText;

  @NonNull
  public final Button buttonResend;

  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final EditText edittext1;

  @NonNull
  public final EditText edittext2;

  @NonNull
  public final EditText edittext3;

  @NonNull
  public final EditText edittext4;

  @NonNull
  public final EditText edittext5;

  @NonNull
  public final EditText edittext6;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView textviewEmail;

  /**
   * Parameters follow the alphabetical order of the field names and must match the casts in
   * ActivityOtpBindingImpl; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnResendotpText, Button buttonResend, Button buttonVerify, EditText edittext1, EditText edittext2, EditText edittext3, EditText edittext4, EditText edittext5, EditText edittext6, LinearLayout layout1, TextView textviewEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResendotpText = btnResendotpText;
    this.buttonResend = buttonResend;
    this.buttonVerify = buttonVerify;
    this.edittext1 = edittext1;
    this.edittext2 = edittext2;
    this.edittext3 = edittext3;
    this.edittext4 = edittext4;
    this.edittext5 = edittext5;
    this.edittext6 = edittext6;
    this.layout1 = layout1;
    this.textviewEmail = textviewEmail;
  }
}

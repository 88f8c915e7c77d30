/*
 * Builds and shows modal system alert dialogs on a given Activity, with one or two buttons, each
 * button tied to a callback interface. Every method creates a fresh
 * android.app.AlertDialog.Builder, so the instance keeps no dialog state between calls. The
 * overloads differ in whether an icon resource is set and, for the first two-button form only, in
 * blocking dismissal by back press or outside touch.
 */
package com.elnezo.administrator.religion.util;

import android.app.Activity;

import com.elnezo.administrator.religion.interfaces.AlertDialogInterface;
import com.elnezo.administrator.religion.interfaces.AlertDialogSingleInterface;

public class AlertDialog {

    /**
     * Two-button dialog with no icon; setCancelable(false) leaves a button press as the only way
     * to close it, so the listener hears exactly one of its two methods per showing.
     */
    public void showMultiButtonAlertDialog(Activity activity, String positiveButtonLabel, String negativeButtonLabel, String title, String message, AlertDialogInterface adi) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(positiveButtonLabel,
                (dialog, id) -> {
                    // The callback runs first and cancel() closes the dialog afterwards; both
                    // buttons in every method follow this order.
                    adi.onPositiveButtonClick();
                    dialog.cancel();
                }).setNegativeButton(negativeButtonLabel, (dialog, id) -> {
            adi.onNegativeButtonClick();
            dialog.cancel();
        });
        android.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }


/**
 * Same as the form above plus an icon resource id, but without setCancelable(false), so a back
 * press or an outside touch closes it and neither listener method is called.
 */
public void showMultiButtonAlertDialog(Activity activity,String positiveButtonLabel, String negativeButtonLabel, String title, String message, int icon, AlertDialogInterface adi){

    android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
            activity);
    alertDialogBuilder.setTitle(title).setMessage(message).
            setIcon(icon).setPositiveButton(positiveButtonLabel,
            (dialog, id) -> {
                adi.onPositiveButtonClick();
                dialog.cancel();
            })
            .setNegativeButton(negativeButtonLabel, (dialog, id) -> {
                adi.onNegativeButtonClick();
                dialog.cancel();
            });
    android.app.AlertDialog alert = alertDialogBuilder.create();
    alert.show();
}

    /**
     * One-button dialog; the single listener method fires on the button and then the dialog is
     * cancelled. It stays cancelable, so dismissing it any other way skips doOnClick.
     */
    public void showSingleButtonAlertDialog(Activity activity, String buttonLabel, String title, String message, AlertDialogSingleInterface adsi) {


        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(title)
                .setMessage(message)

                .setPositiveButton(buttonLabel, (dialog, id) -> {
                    adsi.doOnClick();
                    dialog.cancel();
                });
        android.app.AlertDialog alert = alertDialogBuilder.create();

            if(!alert.isShowing()) {
                alert.show();
        }

    }

    public void showSingleButtonAlertDialog(Activity activity, String buttonLabel, String title, String message, int icon,  AlertDialogSingleInterface adsi){

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
                activity);
        alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setPositiveButton(buttonLabel,
                        (dialog, id) -> {
                            adsi.doOnClick();
                            dialog.cancel();
                        });
        android.app.AlertDialog alert = alertDialogBuilder.create();
        if(!alert.isShowing()) {
            alert.show();
        }
    }
}

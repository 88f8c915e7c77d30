/*
 * Wraps an AlertDialog whose title, message and button labels come from string resource ids, where
 * -1 leaves a part out or picks a default label. The constructor stores its arguments and builds
 * the dialog at once; showDialog then displays it. Each button reports the dialogId to the
 * DialogActions callback before dismissDialog cancels the dialog and drops it. Two message ids are
 * treated as codes: 3000 builds a remaining-days message from remainingDays, and 1111 builds a
 * language message around the language string.
 */
package com.elnezo.administrator.religion.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;

import com.elnezo.administrator.religion.R;

public class HlDialog {

    /**
     * Marker for an unset id: a title or message of -1 is skipped, and a button label of -1 falls
     * back to OK or Cancel.
     */
    public static final int EMPTY_TEXT = -1;
    private AlertDialog mAlertDialog;
    private Activity mActivity;
    private int mTitleId;
    private int mMessageId;
    private int mPositiveButtonTextId;
    private int mNegativeButtonTextId;
    private DIALOG_TYPE mDialogueType;
    /**
     * Returned unchanged to the callback, so one DialogActions can tell several dialogs apart.
     */
    private int mDialogId;
    private DialogActions mDialogActions;
    private int mRemainingDays;
    /**
     * Holds the language argument, read only when the message id is 1111.
     */
    private String mExtras;

    /**
     * The dialog is built here, so every resource id must resolve at construction. The callback
     * must be non-null, since both buttons call it.
     */
    public HlDialog(Activity activity, int title, int message, int positiveButtonText,
                    int negativeButtonText, int dialogId, int remainingDays, String language, DIALOG_TYPE dialogType,
                    DialogActions dialogActions) {
        this.mActivity = activity;
        this.mDialogueType = dialogType;
        this.mTitleId = title;
        this.mMessageId = message;
        this.mPositiveButtonTextId = positiveButtonText;
        this.mNegativeButtonTextId = negativeButtonText;
        this.mDialogId = dialogId;
        this.mRemainingDays = remainingDays;
        this.mDialogActions = dialogActions;
        this.mExtras = language;
        initializeDialog();
    }

    private void initializeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        Resources resources = mActivity.getResources();

        if (mTitleId != EMPTY_TEXT) {
            builder.setTitle(resources.getString(mTitleId));
        }
        if (mMessageId != EMPTY_TEXT) {
            // 3000 is checked before any resource lookup, so it works as a code rather than a
            // resource id. 0 days gives the last-day text and 1 the single-day text; any other
            // count, such as 5, gives "5 " followed by the plural text.
            if (mMessageId == 3000) {
                if (mRemainingDays != 0) {
                    if (mRemainingDays != 1) {
                        builder.setMessage(mRemainingDays + " " + mActivity.getResources().getString(R.string.remaining_days_message));
                    } else {
                        builder.setMessage(mRemainingDays + " " + mActivity.getResources().getString(R.string.remaining_one_day_message));
                    }
                } else {
                    builder.setMessage(mActivity.getResources().getString(R.string.last_day_remaining_message));
                }
            } else if (mMessageId == 1111) {
                // The first text part, a space and the language string form one line, followed by
                // a line break and the second part.
                builder.setMessage(mActivity.getResources().getString(R.string.messageforlanguageselect1) + " " + mExtras + "\n" + mActivity.getResources().getString(R.string.messageforlanguageselect2));
            } else {
                // Any other id is read as a string resource; if it resolves to empty text, the
                // dialog has no message.
                String message = resources.getString(mMessageId);

                if (!TextUtils.isEmpty(message)) {
                    builder.setMessage(message);
                }
            }
        }
        // Back presses and outside taps do nothing, so a button or dismissDialog must close the
        // dialog.
        builder.setCancelable(false);

        builder.setPositiveButton(mPositiveButtonTextId != EMPTY_TEXT ? resources
                        .getString(mPositiveButtonTextId) : resources.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback runs before the dialog is dismissed.
                        mDialogActions.dialogConfirmClick(mDialogId);
                        dismissDialog();
                    }
                });

        // Only DEFAULT adds a negative button, so with ONLY_POSITIVE_CLICK the positive button is
        // the user's only way out.
        if (mDialogueType == DIALOG_TYPE.DEFAULT) {
            builder.setNegativeButton(mNegativeButtonTextId != EMPTY_TEXT ? resources
                            .getString(mNegativeButtonTextId) : resources.getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mDialogActions.dialogCancelClick(mDialogId);
                            dismissDialog();
                        }
                    });
        }
        mAlertDialog = builder.create();
    }

    public void showDialog() {
        // Show the dialog
        mAlertDialog.show();
    }

    /**
     * Clears the dialog reference after cancelling it, so this instance cannot show the dialog
     * again; a new HlDialog is needed.
     */
    public void dismissDialog() {
        mAlertDialog.cancel();
        mAlertDialog = null;
    }

    /**
     * Dialog Types are  <ul>
     * <li>{@link DIALOG_TYPE#ONLY_POSITIVE_CLICK}</li>
     * <li>{@link DIALOG_TYPE#DEFAULT}</li>
     * </ul>
     */
    public enum DIALOG_TYPE {
        DEFAULT,
        ONLY_POSITIVE_CLICK
    }

    /**
     * Implement this callback and pass it to the constructor of the {@link HlDialog} to get the
     * result of the user actions on the dialog
     */
    public interface DialogActions {

        /**
         * Return the {@code dialogId} when the user confirm the dialog
         */
        void dialogConfirmClick(int dialogId);

        /**
         * Return the {@code dialogId} when the user cancel the dialog
         */
        void dialogCancelClick(int dialogId);
    }
}

/*
 * Shows and hides one indeterminate progress dialog, built once in the constructor, whose title
 * and message are resolved from resource ids when it is built.
 */
package com.elnezo.administrator.religion.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Wraps one indeterminate ProgressDialog whose title and message come from string resources.
 */
public class ProgressDialogInfo {
    private ProgressDialog mProgressDialog;
    private Context mContext;

    public ProgressDialogInfo(Context pContext, int pTitleId, int pMessageId, boolean pCancelable) {
        mContext = pContext;
        mProgressDialog = new ProgressDialog(mContext);
        // getString throws for an unknown id, so a bad title or message id fails at construction
        // rather than at showDialog.
        mProgressDialog.setTitle(mContext.getString(pTitleId));
        mProgressDialog.setMessage(mContext.getString(pMessageId));
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(pCancelable);
    }

    public void showDialog() {
        // The isShowing checks let showDialog or dismissDialog be called twice in a row without
        // showing or dismissing the dialog twice.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }
}

/*
 * Wraps an indeterminate ProgressDialog built with a given title and message, and guards show and
 * hide on isShowing so that repeated calls neither show it twice nor dismiss a dialog that is not
 * showing.
 */
package com.elnezo.administrator.religion.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressBarHandler {
    private ProgressDialog mProgressBar;
    private Context mContext;

    public ProgressBarHandler(Context pContext, String pMessage, String pTitle) {
        mContext = pContext;
        mProgressBar = new ProgressDialog(mContext);
        mProgressBar.setTitle(pTitle);
        mProgressBar.setMessage(pMessage);
        mProgressBar.setIndeterminate(true);
    }

    public void show() {
        // Checks isShowing first, so several show calls leave one visible dialog.
        if (mProgressBar != null && !mProgressBar.isShowing()) {
            mProgressBar.show();
        }
    }

    public void hide() {
        // Dismisses only when showing, so hide is a no-op on a hidden dialog.
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
    }
}

/*
 * Turns a TextWatcher into a single callback: after each edit, the subclass receives the watched
 * view and its whole current text through validate.
 */
package com.elnezo.administrator.religion.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * TextWatcher that hands the view's full text to validate after every change.
 */
public abstract class TextValidator implements TextWatcher {
    private final TextView mTextView;

    public TextValidator(TextView textView) {
        this.mTextView = textView;
    }

    public abstract void validate(TextView textView, String text);

    @Override
    public final void afterTextChanged(Editable s) {
        // The text is read from the view rather than from s, so validate sees the text exactly as
        // the view holds it after the change.
        String text = mTextView.getText().toString();
        validate(mTextView, text);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

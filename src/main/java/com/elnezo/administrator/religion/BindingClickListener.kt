/*
 * Captures an edit field, an activity, a shared Ref.ObjectRef box, nine strings, a data binding
 * and a bottom sheet dialog when it is built. On each click it forwards all of them, plus the
 * clicked view, to onBindingSheetSubmitClick. The listener keeps no other state, so every click
 * passes the same captured objects.
 */
package com.elnezo.administrator.religion

import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class BindingClickListener   (
    private val text: EditText,
    private val activity: AppCompatActivity,
    private val ref: Ref.ObjectRef<*>,
    private val value1: String,
    private val value2: String,
    private val value3: String,
    private val value4: String,
    private val value5: String,
    private val value6: String,
    private val value7: String,
    private val value8: String,
    private val value9: String,
    private val binding: ViewDataBinding,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    /**
     * The view may be null and is passed on unchanged as the last argument.
     */
    override fun onClick(view: View?) {
        onBindingSheetSubmitClick(
            text,
            activity,
            ref,
            value1,
            value2,
            value3,
            value4,
            value5,
            value6,
            value7,
            value8,
            value9,
            binding,
            dialog,
            view
        )
    }
}

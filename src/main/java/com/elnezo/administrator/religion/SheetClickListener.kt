/*
 * Holds two edit fields, an activity, nine strings, a shared Ref.ObjectRef box, an activity result
 * launcher and a bottom sheet dialog. On each click it hands them, with the clicked view, to
 * onSheetSubmitClick. Nothing is computed here, and the captured values are fixed when the
 * listener is built.
 */
package com.elnezo.administrator.religion

import android.view.View
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class SheetClickListener    (
    private val text: EditText,
    private val text2: EditText,
    private val activity: AppCompatActivity,
    private val value1: String,
    private val value2: String,
    private val value3: String,
    private val ref: Ref.ObjectRef<*>,
    private val value4: String,
    private val value5: String,
    private val value6: String,
    private val value7: String,
    private val value8: String,
    private val value9: String,
    private val launcher: ActivityResultLauncher<*>,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The argument order differs from BindingClickListener because ref comes after value3
        // here, so keep it matched to onSheetSubmitClick's parameters.
        onSheetSubmitClick(
            text,
            text2,
            activity,
            value1,
            value2,
            value3,
            ref,
            value4,
            value5,
            value6,
            value7,
            value8,
            value9,
            launcher,
            dialog,
            view
        )
    }
}

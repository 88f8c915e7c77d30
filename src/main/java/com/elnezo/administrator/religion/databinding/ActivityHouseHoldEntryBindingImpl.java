/*
 * Binds the household entry screen's view tree to typed fields, with no data variables involved. A
 * static table gives each view id a slot number, and the public constructor has mapBindings walk
 * the root and fill a 54-slot array. The private constructor then casts those slots into the
 * superclass fields. The only mutable state is the dirty flag: invalidateAll sets it and asks for
 * a rebind, hasPendingBindings reads it, and executeBindings clears it, all under the instance
 * lock.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnezo.administrator.religion.R;

public class ActivityHouseHoldEntryBindingImpl extends ActivityHouseHoldEntryBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left out because the root
        // ScrollView takes it. Every slot here must be unique and below the array size passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rellay, 1);
        sViewsWithIds.put(R.id.textView1, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.visited, 5);
        sViewsWithIds.put(R.id.visited1, 6);
        sViewsWithIds.put(R.id.textView7, 7);
        sViewsWithIds.put(R.id.layout_block, 8);
        sViewsWithIds.put(R.id.txt_houselist_block, 9);
        sViewsWithIds.put(R.id.edt_houselist_block, 10);
        sViewsWithIds.put(R.id.btn_reset, 11);
        sViewsWithIds.put(R.id.layout_buildingno, 12);
        sViewsWithIds.put(R.id.txt_buildingno, 13);
        sViewsWithIds.put(R.id.edt_BuildingNumber, 14);
        sViewsWithIds.put(R.id.layout_cencus_new, 15);
        sViewsWithIds.put(R.id.edtCencusHouseNumberNew, 16);
        sViewsWithIds.put(R.id.btnNewCencusHouseNumber, 17);
        sViewsWithIds.put(R.id.layout_household_new, 18);
        sViewsWithIds.put(R.id.edtHouseHoldNumberNew, 19);
        sViewsWithIds.put(R.id.btnNewHouseHoldNumber, 20);
        sViewsWithIds.put(R.id.layout_typeofhousehold_hl, 21);
        sViewsWithIds.put(R.id.txtTypeOfHHfromHL, 22);
        sViewsWithIds.put(R.id.textViewp, 23);
        sViewsWithIds.put(R.id.layout_typeofch, 24);
        sViewsWithIds.put(R.id.spnTypeCh, 25);
        sViewsWithIds.put(R.id.chkHouseless, 26);
        sViewsWithIds.put(R.id.layout_cencus, 27);
        sViewsWithIds.put(R.id.txt_censushouse_no, 28);
        sViewsWithIds.put(R.id.edt_cencusHouseNumber, 29);
        sViewsWithIds.put(R.id.spn_cencusHouseNumber, 30);
        sViewsWithIds.put(R.id.layout_householdNumber, 31);
        sViewsWithIds.put(R.id.txt_household_no, 32);
        sViewsWithIds.put(R.id.edt_household_Number, 33);
        sViewsWithIds.put(R.id.spn_household_no, 34);
        sViewsWithIds.put(R.id.layout_typeofhh, 35);
        sViewsWithIds.put(R.id.txt_type_hh, 36);
        sViewsWithIds.put(R.id.spn_type_hh, 37);
        sViewsWithIds.put(R.id.btn_new_household, 38);
        sViewsWithIds.put(R.id.txt_institutional, 39);
        sViewsWithIds.put(R.id.edt_institutional_Name, 40);
        sViewsWithIds.put(R.id.textView8, 41);
        sViewsWithIds.put(R.id.textView90, 42);
        sViewsWithIds.put(R.id.actu, 43);
        sViewsWithIds.put(R.id.namp, 44);
        sViewsWithIds.put(R.id.edt_number_member, 45);
        sViewsWithIds.put(R.id.btn_add_member, 46);
        sViewsWithIds.put(R.id.btn_view_selected_hh, 47);
        sViewsWithIds.put(R.id.ll_sync_exit, 48);
        sViewsWithIds.put(R.id.btn_syncronized_data, 49);
        sViewsWithIds.put(R.id.btn_exit, 50);
        sViewsWithIds.put(R.id.btn_hh_not_emulated, 51);
        sViewsWithIds.put(R.id.btn_already_filled, 52);
        // 53 is the highest slot, which is why the array below is sized 54. Adding a view needs a
        // new slot here, a larger size and a matching cast in the private constructor.
        sViewsWithIds.put(R.id.btn_house_record_summary, 53);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public ActivityHouseHoldEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 54 covers slots 0 through 53, and mapBindings fills the array from the root's
        // subtree before any cast below reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityHouseHoldEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, the first view argument is slot 43 (actu) and the last is slot 6 (visited1).
        // The leading 0 means no observable fields are tracked. Each cast type must match the
        // view's class in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[43]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[52]
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[53]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[49]
            , (android.widget.Button) bindings[47]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[26]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.EditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (android.widget.EditText) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.Spinner) bindings[34]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[25]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root itself. It is kept only in this class, because the superclass call
        // above does not receive it.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root view before setRootTag records this binding on that root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind request sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind. One bit is enough because nothing is
                // bound per field.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a caller on another thread sees a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id gets true and the value is dropped, since
        // there is no field to store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no tracked field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. With no variables or expressions there is nothing to push into
            // the views, so a rebind simply marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

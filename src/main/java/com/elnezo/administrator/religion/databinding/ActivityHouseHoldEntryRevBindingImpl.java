/*
 * Concrete binding for the activity_house_hold__entry_rev layout. A static table maps 53 view ids
 * to slot indexes, mapBindings fills a 54-slot array from the root view, and the private
 * constructor casts each slot and passes it to the superclass in field order. The root ScrollView
 * sits in slot 0 and is kept in its own private field, since the superclass has no field for it.
 * No variables are bound, so a rebind only clears the dirty flag that invalidateAll sets; the flag
 * is read and written under the object's lock.
 */
package com.elnezo.administrator.religion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public class ActivityHouseHoldEntryRevBindingImpl extends ActivityHouseHoldEntryRevBinding {

    /**
     * Null because the layout includes no other layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values 1 to 53 are slot indexes, each unique and below the count passed to mapBindings;
        // slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(2131296591, 14);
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
        // For example, R.id.btn_add_member maps to 46. The constructor casts bindings[46] to
        // Button and passes it second, so it becomes btnAddMember.
        sViewsWithIds.put(R.id.btn_add_member, 46);
        sViewsWithIds.put(R.id.btn_view_selected_hh, 47);
        sViewsWithIds.put(R.id.ll_sync_exit, 48);
        sViewsWithIds.put(R.id.btn_syncronized_data, 49);
        sViewsWithIds.put(R.id.btn_exit, 50);
        sViewsWithIds.put(R.id.btn_hh_not_emulated, 51);
        sViewsWithIds.put(R.id.btn_already_filled, 52);
        sViewsWithIds.put(R.id.btn_house_record_summary, 53);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityHouseHoldEntryRevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is one more than the largest slot index, 53, so every mapped view has a place in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityHouseHoldEntryRevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. Each index must
        // therefore match the field it lands in: bindings[43] becomes actu because R.id.actu maps
        // to 43.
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
        // Slot 0 is the root view, so the cast requires the layout's root to be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings has already read from the root, before setRootTag
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending; with no variables, one bit is enough.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here, so the flag stays set until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work a rebind does, since there are no bound
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

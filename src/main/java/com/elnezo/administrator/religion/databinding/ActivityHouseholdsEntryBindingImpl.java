/*
 * Concrete binding for activity_households_entry: it finds every view in the inflated tree in one
 * pass and passes them, cast to their widget types, to the abstract parent's constructor. A static
 * table maps each view id to a slot in the array that mapBindings fills, and the private
 * constructor reads those slots. The layout declares no variables or observable fields, so the
 * rebinding methods only keep the dirty flag. invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings clears the flag again. Access to mDirtyFlags is synchronized on the
 * instance, so the flag is consistent across threads.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

/**
 * Instances are built from a root view; the parent's inflate and bind methods reach this class
 * through ViewDataBinding.
 */
public class ActivityHouseholdsEntryBindingImpl extends ActivityHouseholdsEntryBinding  {

    /**
     * Null because the layout pulls in no included layouts whose bindings would need their own
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example R.id.imageView gets slot 1, so bindings[1] later becomes the ImageView
        // passed as imageView.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.tvVisited, 4);
        sViewsWithIds.put(R.id.tvVisited1, 5);
        sViewsWithIds.put(R.id.linearLayoutEnumBlock, 6);
        sViewsWithIds.put(R.id.houselistBlock, 7);
        sViewsWithIds.put(R.id.subeb, 8);
        sViewsWithIds.put(R.id.linearLayoutBuildingNumber, 9);
        sViewsWithIds.put(R.id.txtBuildingNumber, 10);
        sViewsWithIds.put(R.id.edtBuildingNo, 11);
        sViewsWithIds.put(R.id.linearLayoutCH, 12);
        sViewsWithIds.put(R.id.txtCH, 13);
        sViewsWithIds.put(R.id.edtCensusHouseNumber, 14);
        sViewsWithIds.put(R.id.btnReset, 15);
        sViewsWithIds.put(R.id.btnNewCH, 16);
        sViewsWithIds.put(R.id.linearLayoutHH, 17);
        sViewsWithIds.put(R.id.one, 18);
        sViewsWithIds.put(R.id.edtHouseHoldNumber, 19);
        sViewsWithIds.put(R.id.btnNewHH, 20);
        sViewsWithIds.put(R.id.viewTypeOfHHinHLO, 21);
        sViewsWithIds.put(R.id.viewTypeOfHHinHLOTdot, 22);
        sViewsWithIds.put(R.id.typeOfHHinHLO, 23);
        sViewsWithIds.put(R.id.viewMemberInHLO, 24);
        sViewsWithIds.put(R.id.viewMemberInHLOdot, 25);
        sViewsWithIds.put(R.id.memberInHLO, 26);
        sViewsWithIds.put(R.id.viewNameOfHead, 27);
        sViewsWithIds.put(R.id.viewNameOfHeaddot, 28);
        sViewsWithIds.put(R.id.nameOfHead, 29);
        sViewsWithIds.put(R.id.viewTypeOfCH, 30);
        sViewsWithIds.put(R.id.spiTypeOfCH, 31);
        sViewsWithIds.put(R.id.chkHouseLess, 32);
        sViewsWithIds.put(R.id.viewTypeOfHH, 33);
        sViewsWithIds.put(R.id.typeOfHH, 34);
        sViewsWithIds.put(R.id.textView4, 35);
        sViewsWithIds.put(R.id.edtCHDetails, 36);
        sViewsWithIds.put(R.id.textView5, 37);
        sViewsWithIds.put(R.id.edtNumberOfMember, 38);
        sViewsWithIds.put(R.id.btnNewCensus, 39);
        sViewsWithIds.put(R.id.btnAddMember, 40);
        sViewsWithIds.put(R.id.btnViewSelectedHH, 41);
        sViewsWithIds.put(R.id.btnSync, 42);
        sViewsWithIds.put(R.id.btnExit, 43);
        sViewsWithIds.put(R.id.btnViewHHSummary, 44);
    }

    /**
     * Public entry point: runs mapBindings over the root and forwards the filled array to the
     * private constructor.
     */
    public ActivityHouseholdsEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 slots: the 44 ids in the table, numbered 1 to 44, plus slot 0 for the root
        // NestedScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Kept separate so the array can be built before the super call, which must come first in a
     * constructor.
     */
    private ActivityHouseholdsEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads one slot and casts it to the type the parent field expects, in the
        // parent's parameter order; for example slot 40, btnAddMember in the table, goes to the
        // second view parameter. A slot holding a different widget type would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[40]
            , (android.widget.Button) bindings[43]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[41]
            , (android.widget.CheckBox) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // After mapping, the root's tag is cleared so it does not stay set on the view.
        this.baseLayout.setTag(null);
        // Stores this binding on the root view so that later lookups from the view find this
        // object.
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call brings it down to the single bit this
        // layout uses and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Marks everything dirty and schedules executeBindings through requestRebind instead of
     * running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variables or observable fields need bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until executeBindings has run and reset the flag to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored for any id; the method reports true
     * for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases because no observable field is bound, so any change notice leads to
     * false and no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * No expressions are bound in the layout, so a binding pass has nothing to set on the views
     * and only clears the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Done under the lock so that hasPendingBindings on another thread sees either the old
            // flag or zero, never a partial state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

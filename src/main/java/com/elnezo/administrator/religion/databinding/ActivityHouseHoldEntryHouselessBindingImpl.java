/*
 * Concrete binding for a layout whose root is a NestedScrollView. It maps 24 views by id plus the
 * root and hands them to its superclass, and it binds no variables. The static table maps view ids
 * to slot indexes. The public constructor has mapBindings fill a 25-slot array from the root view,
 * and the private constructor casts each slot to its widget type. One dirty-flag field, guarded by
 * the object's lock, records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.elnezo.administrator.religion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public class ActivityHouseHoldEntryHouselessBindingImpl extends ActivityHouseHoldEntryHouselessBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array; every value must
        // stay below the slot count given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.linearLayoutBuildingNumber, 4);
        sViewsWithIds.put(R.id.txtTypeOfHousehold, 5);
        sViewsWithIds.put(R.id.txtTypehh, 6);
        sViewsWithIds.put(R.id.linearLayoutCH, 7);
        sViewsWithIds.put(R.id.txtCH, 8);
        sViewsWithIds.put(2131296594, 9);
        sViewsWithIds.put(R.id.linearLayoutHeadName, 10);
        sViewsWithIds.put(2131296597, 11);
        sViewsWithIds.put(R.id.linearLayoutHH, 12);
        sViewsWithIds.put(R.id.one, 13);
        sViewsWithIds.put(2131296595, 14);
        sViewsWithIds.put(R.id.btnNewHH, 15);
        sViewsWithIds.put(2131297166, 16);
        sViewsWithIds.put(2131296592, 17);
        sViewsWithIds.put(2131297167, 18);
        sViewsWithIds.put(2131296598, 19);
        sViewsWithIds.put(2131296360, 20);
        sViewsWithIds.put(R.id.btnViewSelectedHH, 21);
        sViewsWithIds.put(R.id.btnSync, 22);
        // For example, R.id.btnExit lands in slot 23, which the private constructor casts to
        // Button and passes as its third view argument.
        sViewsWithIds.put(R.id.btnExit, 23);
        sViewsWithIds.put(R.id.btnViewHHSummary, 24);
    }

    public ActivityHouseHoldEntryHouselessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover index 0 for the root plus the highest index in the table, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityHouseHoldEntryHouselessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is bound; bindings[0] is
        // the root itself, so the cast requires the layout's root to be a NestedScrollView.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.Button) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's tag, which mapBindings has already read, before setRootTag stores this
        // binding on the root so it can be found from the view.
        this.baseLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any value, including the all-ones start value, so a rebind is
                // recorded as pending before requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the initial all-ones or the 1 from invalidateAll, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and the call returns true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need evaluating, so clearing the flag is all a rebind does;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the census entry layout. A static id-to-slot table drives mapBindings,
 * which fills a 27-slot array from the root, and the private constructor casts each slot into the
 * superclass fields. There are no data variables, so the only state is a single dirty flag.
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, all under the
 * instance lock.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnezo.administrator.religion.R;

public class ActivityHouseHoldEntryCensusBindingImpl extends ActivityHouseHoldEntryCensusBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is missing from the table because the root NestedScrollView fills it. Several
        // keys are integer literals instead of named ids, and they are matched against view ids
        // exactly as the named ones are.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.linearLayoutBuildingNumber, 4);
        sViewsWithIds.put(R.id.txtBuildingNumber, 5);
        sViewsWithIds.put(R.id.edt_BuildingNumber, 6);
        sViewsWithIds.put(R.id.linearLayoutCH, 7);
        sViewsWithIds.put(R.id.txtCH, 8);
        sViewsWithIds.put(2131296594, 9);
        sViewsWithIds.put(R.id.linearLayoutHH, 10);
        sViewsWithIds.put(R.id.one, 11);
        sViewsWithIds.put(2131296595, 12);
        sViewsWithIds.put(R.id.linearLayoutPresentUse, 13);
        sViewsWithIds.put(2131297464, 14);
        sViewsWithIds.put(2131297066, 15);
        sViewsWithIds.put(2131297465, 16);
        sViewsWithIds.put(2131297450, 17);
        sViewsWithIds.put(2131297166, 18);
        sViewsWithIds.put(2131296592, 19);
        sViewsWithIds.put(2131297167, 20);
        sViewsWithIds.put(2131296598, 21);
        sViewsWithIds.put(2131296360, 22);
        sViewsWithIds.put(R.id.btnViewSelectedHH, 23);
        sViewsWithIds.put(R.id.btnSync, 24);
        sViewsWithIds.put(R.id.btnExit, 25);
        // Slot 26 is the highest, which sets the array size of 27 below.
        sViewsWithIds.put(R.id.btnViewHHSummary, 26);
    }

    public ActivityHouseHoldEntryCensusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 covers slots 0 to 26. A new table entry needs a larger size here and a cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityHouseHoldEntryCensusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: baseLayout comes from slot 0,
        // btnAddMember from slot 22, and so on. The leading 0 means no observable fields. A cast
        // that disagrees with the view's class in the layout throws a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Here the root is held by the superclass, so its tag is cleared through baseLayout once
        // super has assigned it.
        this.baseLayout.setTag(null);
        setRootTag(root);
        // Last step, so the first rebind request sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks a pending rebind; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id gets true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

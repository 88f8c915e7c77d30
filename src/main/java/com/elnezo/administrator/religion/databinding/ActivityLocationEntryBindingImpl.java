/*
 * Concrete binding for activity_location__entry: one mapBindings pass fills an array of views, and
 * the private constructor casts each slot and hands it to the abstract parent. The layout binds no
 * variables or observable fields, so the rebinding methods only set and clear a one-bit dirty
 * flag. invalidateAll raises the flag and requests a rebind, and executeBindings lowers it.
 * hasPendingBindings reports the flag, and every access to it is synchronized on the instance.
 */
package com.elnezo.administrator.religion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public class ActivityLocationEntryBindingImpl extends ActivityLocationEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for id-bearing views start at 1 because slot 0 is taken by the root
        // ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example R.id.rellay maps to slot 1, so bindings[1] becomes the RelativeLayout passed
        // as rellay.
        sViewsWithIds.put(R.id.rellay, 1);
        sViewsWithIds.put(R.id.ll_one, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.txtLanguage, 5);
        sViewsWithIds.put(R.id.txt_header_subHeading, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.textView7, 8);
        sViewsWithIds.put(R.id.txt_state, 9);
        sViewsWithIds.put(R.id.txt_title_distict, 10);
        sViewsWithIds.put(R.id.txt_district, 11);
        sViewsWithIds.put(R.id.title_sub_distict, 12);
        sViewsWithIds.put(R.id.txt_sub_distict, 13);
        sViewsWithIds.put(R.id.txt_title_town, 14);
        sViewsWithIds.put(R.id.village_town, 15);
        sViewsWithIds.put(R.id.txt_title_ward, 16);
        sViewsWithIds.put(R.id.txt_ward, 17);
        sViewsWithIds.put(R.id.nexteb, 18);
        sViewsWithIds.put(R.id.txt_title_eb, 19);
        sViewsWithIds.put(R.id.txt_eb_no, 20);
        sViewsWithIds.put(R.id.txt_title_sub_eb, 21);
        sViewsWithIds.put(R.id.txt_sub_eb, 22);
        sViewsWithIds.put(R.id.textView6, 23);
        sViewsWithIds.put(R.id.textView5, 24);
        sViewsWithIds.put(R.id.txt_eb_complete_status, 25);
        sViewsWithIds.put(R.id.txt_status, 26);
        sViewsWithIds.put(R.id.btn_household_entry, 27);
        sViewsWithIds.put(R.id.btn_revisional, 28);
        sViewsWithIds.put(R.id.btnEbComplete, 29);
    }

    /**
     * Builds the slot array from the root and hands it to the private constructor.
     */
    public ActivityLocationEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: 29 id entries, numbered 1 to 29, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Separate constructor so the mapped array exists before the super call.
     */
    private ActivityLocationEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example btnEbComplete
        // comes first and is read from slot 29. A cast that does not match the widget in the
        // layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        // The root ScrollView's tag is cleared once mapping is done so it does not stay set on the
        // view.
        this.scrollViewLocationEntry.setTag(null);
        // Records this binding on the root so that later lookups from the view return this object.
        setRootTag(root);
        // Resets the all-ones initial dirty flag to bit 0 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and defers the work to executeBindings by requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between invalidateAll and the next executeBindings, false after that.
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
     * No variables exist in this layout, so the id and value are ignored and the method returns
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so every change notice returns false and triggers no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing is bound to the views, so a binding pass only clears the dirty flag under the
     * instance lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

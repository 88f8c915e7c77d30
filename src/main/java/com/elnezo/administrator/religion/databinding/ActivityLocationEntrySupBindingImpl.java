/*
 * Binds the views of activity_location_entry_sup to the fields declared by
 * ActivityLocationEntrySupBinding. A static table maps view ids to slots of a 32-entry array. The
 * public constructor has mapBindings fill that array from the inflated tree, and the private
 * constructor casts each slot into the matching parent field. No variables or observed fields are
 * bound, so the rebind cycle only tracks a dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.elnezo.administrator.religion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnezo.administrator.religion.R;

public class ActivityLocationEntrySupBindingImpl extends ActivityLocationEntrySupBinding {

  /**
   * Null because no layout is bound as a nested binding here. The include view is found through
   * its id, like any other view.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 2 through 31. Slot 0, the root ScrollView, and slot 1, layout1, are
    // not in this table. They are found through their view tags instead, which is why the
    // constructor clears exactly those two tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include, 2);
    sViewsWithIds.put(R.id.ll_one, 3);
    sViewsWithIds.put(R.id.imageView2, 4);
    sViewsWithIds.put(R.id.textView1, 5);
    sViewsWithIds.put(R.id.txtLanguage, 6);
    sViewsWithIds.put(R.id.txt_header_subHeading, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.layout_state, 9);
    sViewsWithIds.put(R.id.txtStateText, 10);
    sViewsWithIds.put(R.id.txt_state, 11);
    sViewsWithIds.put(R.id.layoutdistict, 12);
    sViewsWithIds.put(R.id.txtdistict, 13);
    sViewsWithIds.put(R.id.txt_district, 14);
    sViewsWithIds.put(R.id.layoutSubDistict, 15);
    sViewsWithIds.put(R.id.txtsubdistict, 16);
    sViewsWithIds.put(R.id.txt_sub_distict, 17);
    sViewsWithIds.put(R.id.layoutvillage, 18);
    sViewsWithIds.put(R.id.txtvillagetown, 19);
    sViewsWithIds.put(R.id.txt_village_town, 20);
    sViewsWithIds.put(R.id.layoutward, 21);
    sViewsWithIds.put(R.id.txtward, 22);
    sViewsWithIds.put(R.id.txt_ward, 23);
    sViewsWithIds.put(R.id.layouteb, 24);
    sViewsWithIds.put(R.id.txteb, 25);
    sViewsWithIds.put(R.id.txt_eb_no, 26);
    sViewsWithIds.put(R.id.nexteb, 27);
    sViewsWithIds.put(R.id.layoutsubeb, 28);
    sViewsWithIds.put(R.id.txtsubeb, 29);
    sViewsWithIds.put(R.id.txt_sub_eb, 30);
    // For example, R.id.btn_review maps to 31, so mapBindings stores the button in bindings[31],
    // and the private constructor casts that slot into btnReview.
    sViewsWithIds.put(R.id.btn_review, 31);
  }

  public ActivityLocationEntrySupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 32 is the array length, one more than the highest slot, 31, used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private ActivityLocationEntrySupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must agree both with sViewsWithIds and with the parent's parameter order. For
    // example, bindings[0] becomes scrollViewLocationEntrySupervisor and bindings[8] becomes
    // divider. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[31]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.Button) bindings[27]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        );
    // These two views carried the tags used to locate them during mapping, so their tags are reset
    // once the fields hold them.
    this.layout1.setTag(null);
    this.scrollViewLocationEntrySupervisor.setTag(null);
    // Stores this binding on the root view, so a later bind on that root can find it.
    setRootTag(root);
    // Marks the binding dirty and requests a first rebind, so executeBindings runs once even with
    // nothing to evaluate.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One set bit is enough, since there is nothing else to mark dirty. The lock guards
        // mDirtyFlags against executeBindings clearing it concurrently.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the all-ones start value that applies
      // before invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for every variableId and stores nothing, since this binding holds no variable
    // fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observed field exists whose change could require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind. Afterwards hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

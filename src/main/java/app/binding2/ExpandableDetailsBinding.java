/*
 * Concrete data binding for a layout of 40 mapped views. The public constructor has mapBindings
 * collect the views into a 40-slot array, and the private one casts each slot into the
 * ExpandableSectionBinding constructor and marks everything dirty. setVariable and setExpanded
 * each set a dirty bit and request a rebind. executeBindings later takes and clears the bits under
 * the object lock and applies the single expression, the visibility of attachmentRelative.
 * mDirtyFlags is the state all these methods share, always accessed inside synchronized(this).
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.R;

import app.recycler.BindingAdapters;

/**
 * Binds one variable, expanded, which toggles the visibility of attachmentRelative. Both mExpanded
 * and attachmentRelative are inherited from ExpandableSectionBinding.
 */
public class ExpandableDetailsBinding extends ExpandableSectionBinding {
  /**
   * The layout has no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the bindings array, covering slots 2 through 39. Slots 0 (the
   * root) and 1 are not listed: mapBindings finds them through their binding tags, which is why
   * the constructor clears those two tags afterwards.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.TextView4, 2);
    sViewsWithIds.put(R.id.addBadge, 3);
    sViewsWithIds.put(R.id.addCertificate, 4);
    sViewsWithIds.put(R.id.status3, 5);
    sViewsWithIds.put(R.id.scoreView, 6);
    sViewsWithIds.put(R.id.score, 7);
    sViewsWithIds.put(R.id.view5, 8);
    sViewsWithIds.put(R.id.additionalLabel, 9);
    sViewsWithIds.put(R.id.addActivity, 10);
    sViewsWithIds.put(R.id.status, 11);
    sViewsWithIds.put(R.id.status5, 12);
    sViewsWithIds.put(R.id.deliveryMethod, 13);
    sViewsWithIds.put(R.id.view3, 14);
    sViewsWithIds.put(R.id.linearLayout2, 15);
    sViewsWithIds.put(R.id.status2, 16);
    sViewsWithIds.put(R.id.recyclerView, 17);
    sViewsWithIds.put(R.id.editCourseTitle, 18);
    sViewsWithIds.put(R.id.optionalTitleTextview, 19);
    sViewsWithIds.put(R.id.optionalTag, 20);
    sViewsWithIds.put(R.id.linearLayout8, 21);
    sViewsWithIds.put(R.id.certificatedUp, 22);
    sViewsWithIds.put(R.id.requiredTag, 23);
    sViewsWithIds.put(R.id.catalogMessage, 24);
    sViewsWithIds.put(R.id.expirationDate1, 25);
    sViewsWithIds.put(R.id.expiration1, 26);
    sViewsWithIds.put(R.id.relativeLayout5, 27);
    sViewsWithIds.put(R.id.completionDate1, 28);
    sViewsWithIds.put(R.id.relativeLayout7, 29);
    sViewsWithIds.put(R.id.scoreLabel, 30);
    sViewsWithIds.put(R.id.score2, 31);
    sViewsWithIds.put(R.id.spinner, 32);
    sViewsWithIds.put(R.id.remove, 33);
    sViewsWithIds.put(R.id.linearLayout13, 34);
    sViewsWithIds.put(R.id.rv, 35);
    sViewsWithIds.put(R.id.evaluationIcon, 36);
    sViewsWithIds.put(R.id.bottomView, 37);
    sViewsWithIds.put(R.id.view, 38);
    sViewsWithIds.put(R.id.textView12, 39);
  }
  /**
   * The root view is kept in a field so its binding tag can be cleared after mapping.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // bit 0: expanded changed; bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  public ExpandableDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 40 is the slot count, indices 0 to 39, matching the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  private ExpandableDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the superclass expects at that position, so a layout view of
    // another type fails with ClassCastException here. The fourth argument is null, so that
    // superclass field holds null in this binding.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
      , null
      , (android.widget.TextView) bindings[2]
      , (com.google.android.material.button.MaterialButton) bindings[10]
      , (com.google.android.material.button.MaterialButton) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
      , (android.widget.TextView) bindings[30]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (com.garrinix.util.ExpandableLayout) bindings[23]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[39]
      , (androidx.recyclerview.widget.RecyclerView) bindings[35]
      , (androidx.recyclerview.widget.RecyclerView) bindings[24]
      , (com.garrinix.util.ExpandableLayout) bindings[34]
      , (android.widget.LinearLayout) bindings[19]
      , (com.garrinix.util.ExpandableLayout) bindings[18]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (com.garrinix.util.ExpandableLayout) bindings[29]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.view.View) bindings[11]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.attachmentRelative.setTag(null);
    this.setRootTag(root);
    // Sets bit 1 so the first executeBindings applies visibility even if setExpanded is never
    // called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial -1L before invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending bit 0 is replaced by bit 1. Nothing is lost,
        // because executeBindings treats both bits alike through its 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count passed to super is 0, so
    // this never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 59 is the same variable id that setExpanded passes to notifyPropertyChanged, and the two
    // must stay equal. The cast unboxes the argument: a null variable throws NullPointerException
    // and a non-Boolean throws ClassCastException.
    if (59 == variableId) {
      setExpanded((boolean) variable);
    }
    else {
      // Unknown ids leave the state untouched and report false so the caller knows the variable
      // wasn't taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(boolean Expanded) {
    // The value is stored outside the lock. executeBindings reads it only after taking the flags,
    // so a pass run after this call sees the new value.
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    // Defers the view update to executeBindings instead of touching the view here.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setExpanded arriving during this pass
      // sets fresh bits for the next pass instead of being cleared with these.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean expanded = mExpanded;
    // Mask 0x3 covers both bits. For example, after setExpanded(true) the flags are 0x1, and 0x1 &
    // 0x3 is 1, so setVisible(attachmentRelative, true) runs. With flags 0 the view is left alone.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setVisible(this.attachmentRelative, expanded);
    }
  }
}

/*
 * Binds a checklist detail screen. The view model's LiveData of ChecklistDetailBean supplies the
 * title text and the learner-name text, and decides whether the due-date, learner-name and
 * locked-by views are visible. Setting the view model, or a change in that LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock, registers the current LiveData as the observed field, reads the bean and pushes the
 * derived values into the views. The constructor maps a 61-slot view array from the root, passes
 * the child views to DetailBinding2, and starts with a full bind pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean;
import com.garrinix.spc.bean.SabaDateMoshi;
import com.garrinix.util.ExpandableLayout;

import checklist.detail.CheckListDetailViewModel;
import app.recycler.BindingAdapters;

public class ChecklistDetailBinding3 extends DetailBinding2 {
  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 to 4 are not listed here; those are the views whose binding tags the constructor
   * clears, because mapBindings finds them by tag rather than by id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // child view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131429796, 5);
    sViewsWithIds.put(2131429377, 6);
    sViewsWithIds.put(2131429031, 7);
    sViewsWithIds.put(2131431112, 8);
    sViewsWithIds.put(2131428845, 9);
    sViewsWithIds.put(2131427936, 10);
    sViewsWithIds.put(2131427935, 11);
    sViewsWithIds.put(2131427950, 12);
    sViewsWithIds.put(2131427611, 13);
    sViewsWithIds.put(2131432117, 14);
    sViewsWithIds.put(2131428203, 15);
    sViewsWithIds.put(2131429057, 16);
    sViewsWithIds.put(2131430072, 17);
    sViewsWithIds.put(2131431081, 18);
    sViewsWithIds.put(2131431154, 19);
    sViewsWithIds.put(2131427913, 20);
    sViewsWithIds.put(2131431165, 21);
    sViewsWithIds.put(2131431164, 22);
    sViewsWithIds.put(2131427909, 23);
    sViewsWithIds.put(2131429384, 24);
    sViewsWithIds.put(2131431259, 25);
    sViewsWithIds.put(2131428207, 26);
    sViewsWithIds.put(2131431260, 27);
    sViewsWithIds.put(2131431397, 28);
    sViewsWithIds.put(2131428306, 29);
    sViewsWithIds.put(2131428596, 30);
    sViewsWithIds.put(2131428470, 31);
    sViewsWithIds.put(2131427893, 32);
    sViewsWithIds.put(2131427907, 33);
    sViewsWithIds.put(2131427929, 34);
    sViewsWithIds.put(2131428314, 35);
    sViewsWithIds.put(2131429386, 36);
    sViewsWithIds.put(2131431304, 37);
    sViewsWithIds.put(2131429093, 38);
    sViewsWithIds.put(2131430870, 39);
    sViewsWithIds.put(2131429475, 40);
    sViewsWithIds.put(2131429375, 41);
    sViewsWithIds.put(2131431169, 42);
    sViewsWithIds.put(2131429032, 43);
    sViewsWithIds.put(2131428775, 44);
    sViewsWithIds.put(2131430136, 45);
    sViewsWithIds.put(2131431091, 46);
    sViewsWithIds.put(2131430394, 47);
    sViewsWithIds.put(2131431228, 48);
    sViewsWithIds.put(2131429361, 49);
    sViewsWithIds.put(2131431092, 50);
    sViewsWithIds.put(2131429021, 51);
    sViewsWithIds.put(2131428770, 52);
    sViewsWithIds.put(2131430133, 53);
    sViewsWithIds.put(2131431090, 54);
    sViewsWithIds.put(2131430385, 55);
    sViewsWithIds.put(2131431227, 56);
    sViewsWithIds.put(2131429367, 57);
    sViewsWithIds.put(2131431108, 58);
    sViewsWithIds.put(2131430367, 59);
    sViewsWithIds.put(2131428668, 60);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ChecklistDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 61 is the array size: slot 0 for the root FrameLayout, plus slots 1 through 60.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
  }
  private ChecklistDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // The 1 is the local field count: one observed value, the checklist detail LiveData at local
      // field id 0. Each cast reads a fixed slot, so the slot numbers must agree with
      // sViewsWithIds and with the DetailBinding2 parameter order. The second argument is passed
      // as null.
      super(bindingComponent, root, 1
      , (Barrier) bindings[13]
      , null
      , (MaterialButton) bindings[32]
      , (MaterialButton) bindings[33]
      , (AppCompatTextView) bindings[23]
      , (AppCompatTextView) bindings[20]
      , (MaterialButton) bindings[34]
      , (MaterialButton) bindings[11]
      , (MaterialButton) bindings[10]
      , (MaterialButton) bindings[12]
      , (LinearLayoutCompat) bindings[15]
      , (ProgressBar) bindings[26]
      , (ConstraintLayout) bindings[29]
      , (View) bindings[35]
      , (AppCompatTextView) bindings[31]
      , (EditText) bindings[30]
      , (AppCompatTextView) bindings[60]
      , (ExpandableLayout) bindings[52]
      , (ExpandableLayout) bindings[44]
      , (FlexboxLayout) bindings[9]
      , (AppCompatImageView) bindings[51]
      , (AppCompatImageView) bindings[7]
      , (AppCompatImageView) bindings[43]
      , (ImageView) bindings[16]
      , (AppCompatImageView) bindings[38]
      , (ConstraintLayout) bindings[49]
      , (ConstraintLayout) bindings[57]
      , (ConstraintLayout) bindings[41]
      , (ConstraintLayout) bindings[6]
      , (ConstraintLayout) bindings[24]
      , (ConstraintLayout) bindings[36]
      , (LinearLayout) bindings[40]
      , (NestedScrollView) bindings[5]
      , (TextView) bindings[17]
      , (ConstraintLayout) bindings[53]
      , (ConstraintLayout) bindings[45]
      , (RecyclerView) bindings[59]
      , (RecyclerView) bindings[55]
      , (RecyclerView) bindings[47]
      , (ExpandableLayout) bindings[39]
      , (AppCompatTextView) bindings[18]
      , (AppCompatTextView) bindings[54]
      , (AppCompatTextView) bindings[46]
      , (AppCompatTextView) bindings[50]
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[58]
      , (AppCompatTextView) bindings[3]
      , (AppCompatTextView) bindings[4]
      , (AppCompatTextView) bindings[1]
      , (AppCompatTextView) bindings[8]
      , (AppCompatTextView) bindings[19]
      , (AppCompatTextView) bindings[22]
      , (AppCompatTextView) bindings[21]
      , (AppCompatTextView) bindings[42]
      , (AppCompatTextView) bindings[56]
      , (AppCompatTextView) bindings[48]
      , (AppCompatTextView) bindings[25]
      , (AppCompatTextView) bindings[27]
      , (AppCompatTextView) bindings[37]
      , (AppCompatTextView) bindings[28]
      , (View) bindings[14]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the binding tags that mapBindings read to locate these views.
    this.mboundView0.setTag(null);
    this.tvDueDate.setTag(null);
    this.tvLearnerName.setTag(null);
    this.tvLockedBy.setTag(null);
    this.tvTitle.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view.
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit meanings: 0x1 means the checklist detail LiveData changed, 0x2 means a view model
        // was set, and 0x4 means a full invalidate. Assigning 0x4 overwrites any pending bits
        // instead of adding to them. This loses nothing, because executeBindings recomputes every
        // view whenever any of the three bits is set.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has not yet run since the last change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is the id of the viewModel variable
    if (14 == variableId) {
      // A value of the wrong type throws ClassCastException; null is accepted and clears the
      // model.
      setViewModel((CheckListDetailViewModel) variable);
    }
    else {
      // Any other variable id leaves the binding unchanged and returns false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CheckListDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // executeBindings will fetch the new model's LiveData and move the observer onto it.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of this binding's own properties that the viewModel variable changed,
    // before the rebind is scheduled.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field, matching the count of 1 given to the superclass;
    // any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelChecklistDetail((LiveData<ChecklistDetailBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelChecklistDetail(LiveData<ChecklistDetailBean> viewModelChecklistDetail, int fieldId) {
    // field id 0 means any property changed
    if (fieldId == 0) {
      synchronized(this) {
        // Returning true makes the base class schedule a rebind for this LiveData change.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Any other field id is ignored and schedules no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and then cleared under the lock. A change that arrives during this
      // pass sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass works with the same model.
    CheckListDetailViewModel viewModel = mViewModel;
    // the view model or its checklist detail changed
    long changedFlags = dirtyFlags & 0x7L;
    // These two need defaults: learnerFullName is set only when a learner exists, and
    // dueDateVisible is read in the second block, which the compiler does not link to this branch.
    boolean dueDateVisible = false;
    String learnerFullName = null;
    String title;
    boolean lockedByVisible;
    String learnerNameText;
    boolean learnerNameVisible;
    // With no dirty bits, nothing is read and no view is touched.
    if (changedFlags != 0) {
      LiveData<ChecklistDetailBean> viewModelChecklistDetail;
      if (viewModel != null) {
        viewModelChecklistDetail = viewModel.getChecklistDetails();
      } else {
        viewModelChecklistDetail = null;
      }
      // Registers the current LiveData (or null) as local field 0, replacing any earlier
      // registration. After a new view model is set, only its LiveData triggers rebinds.
      updateLiveDataRegistration(0, viewModelChecklistDetail);
      ChecklistDetailBean checklistDetail;
      if (viewModelChecklistDetail != null) {
        // getValue can be null before the LiveData has been given a value; every derived value
        // then falls back to null or false.
        checklistDetail = viewModelChecklistDetail.getValue();
      } else {
        checklistDetail = null;
      }
      ChecklistDetailBean.Learner learner;
      SabaDateMoshi dueDate;
      ChecklistDetailBean.LockedBy lockedBy;
      if (checklistDetail != null) {
        learner = checklistDetail.getLearner();
        dueDate = checklistDetail.getDueDate();
        title = checklistDetail.getChecklistName();
        lockedBy = checklistDetail.getLockedBy();
      } else {
        lockedBy = null;
        learner = null;
        dueDate = null;
        title = null;
      }
      if (learner != null) {
        learnerFullName = learner.getFullName();
      }
      // Each visibility follows whether its source value is present. For example, a bean with a
      // due date but no lockedBy shows tvDueDate and hides tvLockedBy.
      dueDateVisible = dueDate != null;
      lockedByVisible = lockedBy != null;
      // The string resource is used as a format with the full name as its argument. When the name
      // is null the formatted text is still set, but learnerNameVisible is false, so the view
      // stays hidden.
      learnerNameText = String.format(tvLearnerName.getResources().getString(2132019150), learnerFullName);
      learnerNameVisible = learnerFullName != null;
    } else {
      lockedByVisible = false;
      title = null;
      learnerNameText = null;
      learnerNameVisible = false;
    }
    // The same changedFlags test gates the writes, so views are updated only on passes where the
    // model or its data changed.
    if (changedFlags != 0) {
      // tvDueDate only has its visibility set in this pass; no text is bound to it here.
      BindingAdapters.setVisible(this.tvDueDate, dueDateVisible);
      BindingAdapters.setVisible(this.tvLearnerName, learnerNameVisible);
      TextViewBindingAdapter.setText(this.tvLearnerName, learnerNameText);
      BindingAdapters.setVisible(this.tvLockedBy, lockedByVisible);
      TextViewBindingAdapter.setText(this.tvTitle, title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a checklist detail layout to a view model. It observes the view model's checklist
 * LiveData, and each new value sets the title text, a formatted learner label, and the visibility
 * of the due-date, learner and locked-by views. Setting the view model, a LiveData emission and
 * invalidateAll each set their own dirty bit and request a rebind. executeBindings then takes the
 * flags under the lock, clears them, reads view model, LiveData value and bean with a null check
 * at every step, and writes the views. The flag field is guarded by synchronizing on the binding
 * itself.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.recycler.BindingAdapters;
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean;
import com.garrinix.spc.bean.SabaDateMoshi;

public class ChecklistDetailBinding2 extends DetailBinding2 {

  /**
   * With no included layouts, mapBindings resolves nothing through includes.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view resource id to its slot in the array that mapBindings fills. The 56 entries cover
   * slots 5 to 60; slot 0 is the root FrameLayout, and slots 0 to 4 are not listed here, so
   * mapBindings fills them some other way.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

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
  private final android.widget.FrameLayout mboundView0;
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x4. Bit 0x1 means the LiveData emitted, 0x2 means the view model
   * was replaced, and 0x4 means a full invalidation.
   */
  private long mDirtyFlags = -1;

  public ChecklistDetailBinding2(DataBindingComponent bindingComponent, View root) {
    // An array length of 61 covers slots 0 through 60, the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
  }

  private ChecklistDetailBinding2(
      DataBindingComponent bindingComponent,
      View root_, Object[] bindings) {
    // A local field count of 1 reserves one observer slot, which executeBindings uses for the
    // checklist LiveData as field 0. Views are passed in the superclass's parameter order, not in
    // slot order, so reordering these casts would put views into the wrong fields or fail a cast.
    super(bindingComponent, root_, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[13]
        , null
        , (com.google.android.material.button.MaterialButton) bindings[32]
        , (com.google.android.material.button.MaterialButton) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (com.google.android.material.button.MaterialButton) bindings[34]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
        , (android.widget.ProgressBar) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.view.View) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (android.widget.EditText) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
        , (com.garrinix.util.ExpandableLayout) bindings[52]
        , (com.garrinix.util.ExpandableLayout) bindings[44]
        , (com.google.android.flexbox.FlexboxLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
        , (android.widget.ImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[40]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (androidx.recyclerview.widget.RecyclerView) bindings[59]
        , (androidx.recyclerview.widget.RecyclerView) bindings[55]
        , (androidx.recyclerview.widget.RecyclerView) bindings[47]
        , (com.garrinix.util.ExpandableLayout) bindings[39]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (android.view.View) bindings[14]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tags of the root and the four bound text views are cleared after mapping, and setRootTag
    // records this binding on the root view so it can be found from that view later.
    this.mboundView0.setTag(null);
    this.tvDueDate.setTag(null);
    this.tvLearnerName.setTag(null);
    this.tvLockedBy.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root_);
    // Marks everything dirty and schedules the first executeBindings, so the views are set even
    // before any view model arrives.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 0x4 alone; executeBindings treats this like the other two bits
      // because it tests the mask 0x7.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed object. Any other id is ignored, and returning false asks
    // for no rebind.
    switch (localFieldId) {
      case 0:
        return onChangeBean((androidx.lifecycle.LiveData<ChecklistDetailBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(androidx.lifecycle.LiveData<ChecklistDetailBean> Bean, int fieldId) {
    // Only fieldId 0 sets bit 0x1; returning true tells the base class to schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 14 is the view model, the same id announced by notifyPropertyChanged in
    // setViewModel. Any other id leaves the state unchanged and returns false.
    if (14 == variableId) {
      setViewModel((checklist.detail.CheckListDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable checklist.detail.CheckListDetailViewModel ViewModel) {
    // Bit 0x2 makes the next executeBindings read this view model again and register its LiveData
    // again.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags in one locked step means a change that arrives during the
      // pass sets fresh bits and schedules another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelBeanLearnerFullName = null;
    checklist.detail.CheckListDetailViewModel ViewModel = this.mViewModel;
    boolean viewModelBeanLearnerFullNameVisible = false;
    java.lang.String viewModelBeanChecklistName = null;
    java.lang.String stringFormatIdStrLabelLearnerViewModelBeanLearnerFullName = null;
    androidx.lifecycle.LiveData<ChecklistDetailBean> viewModelChecklistDetail = null;
    ChecklistDetailBean.Learner viewModelBeanLearner = null;
    boolean viewModelBeanDueDateVisible = false;
    SabaDateMoshi viewModelBeanDueDate = null;
    ChecklistDetailBean.LockedBy viewModelBeanLockedBy = null;
    ChecklistDetailBean viewModelBeanObj = null;
    boolean viewModelBeanLockedByVisible = false;

    // Any of the three bits recomputes every value, because all the bound views derive from the
    // same LiveData value.
    if ((dirtyFlags & 0x7L) != 0) {


        if (ViewModel != null) {
          // read ViewModel.checklistDetail
          viewModelChecklistDetail = ViewModel.getChecklistDetails();
        }
        // This call runs even when the LiveData is null, so a previous registration is dropped
        // when the view model is cleared or returns a different LiveData. The registration is what
        // later routes emissions to onFieldChange with local id 0.
        updateLiveDataRegistration(0, viewModelChecklistDetail);

        if (viewModelChecklistDetail != null) {
          // read ViewModel.checklistDetail.getValue()
          viewModelBeanObj = viewModelChecklistDetail.getValue();
        }


        if (viewModelBeanObj != null) {
          // read ViewModel.checklistDetail.getValue().learner
          viewModelBeanLearner = viewModelBeanObj.getLearner();
          // read ViewModel.checklistDetail.getValue().dueDate
          viewModelBeanDueDate = viewModelBeanObj.getDueDate();
          // read ViewModel.checklistDetail.getValue().checklistName
          viewModelBeanChecklistName = viewModelBeanObj.getChecklistName();
          // read ViewModel.checklistDetail.getValue().lockedBy
          viewModelBeanLockedBy = viewModelBeanObj.getLockedBy();
        }


        if (viewModelBeanLearner != null) {
          // read ViewModel.checklistDetail.getValue().learner.fullName
          viewModelBeanLearnerFullName = viewModelBeanLearner.getFullName();
        }
        // Example: a bean with a learner name, no due date and a non-null lockedBy leaves the
        // learner label visible, hides the due date and shows the locked-by view. Only visibility
        // is bound for tvDueDate and tvLockedBy; their text is not set here.
        viewModelBeanLearnerFullNameVisible = viewModelBeanLearnerFullName != null;
        viewModelBeanDueDateVisible = viewModelBeanDueDate != null;
        viewModelBeanLockedByVisible = viewModelBeanLockedBy != null;
        // Formatted even when the full name is null. In that case tvLearnerName is hidden by the flag
        // above.
        stringFormatIdStrLabelLearnerViewModelBeanLearnerFullName = java.lang.String.format(tvLearnerName.getResources().getString(2132019150), viewModelBeanLearnerFullName);
    }
    // Tests the same three bits, so views are rewritten whenever any value was recomputed. With no
    // view model, all three labels are hidden and tvTitle is given null text.
    if ((dirtyFlags & 7L) != 0) {
      BindingAdapters.setVisible(this.tvDueDate, viewModelBeanDueDateVisible);
      BindingAdapters.setVisible(this.tvLearnerName, viewModelBeanLearnerFullNameVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLearnerName, stringFormatIdStrLabelLearnerViewModelBeanLearnerFullName);
      BindingAdapters.setVisible(this.tvLockedBy, viewModelBeanLockedByVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelBeanChecklistName);
    }
  }
}

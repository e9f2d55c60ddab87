/*
 * Binds a LearningBean.Results record onto a card row and sends two kinds of click to
 * BrameLiaHelper. Setters and observed-field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose inputs changed. Both click listeners are attached only on a full bind, signalled by
 * the 0x10 bit that invalidateAll sets. The learning variable is observed but feeds no view; only
 * the container click reads it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.myteam.bramelia.data.BrameLiaHelper;
import com.garrinix.screens.myteam.bramelia.data.LearningBean;
import myteam.bramelia.ui.StatusViewBindings;

import app.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BrameLiaItemBinding3 extends ItemBinding implements ClickHandler.ClickCallback {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView cardView;

  /**
   * Bits are 0x1 learning, 0x2 results, 0x4 and 0x8 for two results fields, and 0x10 for a full
   * bind. The constructor's invalidateAll replaces the starting value with 0x10.
   */
  private long mDirtyFlags = -1L;
  private final View.OnClickListener callback1;
  private final View.OnClickListener callback2;

  public BrameLiaItemBinding3(DataBindingComponent bindingComponent, View root) {
    // Six slots: bindings[0] is the root card, and indices 1 to 5 fill the inherited view fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BrameLiaItemBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields: slot 0 for learning and slot 1 for results, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    this.titleView.setTag(null);
    this.container.setTag(null);
    this.dueDateView.setTag(null);
    this.statusView.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.arrowIcon.setTag(null);
    setRootTag(root);
    // listeners
    callback1 = new ClickHandler(this, 1);
    callback2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment overwrites any partial bits. Every mask in executeBindings includes
        // 0x10, so a full bind refreshes all views and also sets the listeners.
        mDirtyFlags = 0x10L;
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
    boolean variableSet = true;
    // Ids 50 and 7 are the same numbers that the matching setters pass to notifyPropertyChanged.
    // Any other id stores nothing and returns false.
    if (50 == variableId) {
      setLearning((LearningBean) variable);
    }
    else if (7 == variableId) {
      setResults((LearningBean.Results) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setResults(@Nullable LearningBean.Results results) {
    // Slot 1 now observes the new results object, so changes to its fields arrive through
    // onFieldChange.
    updateRegistration(1, results);
    this.result = results;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  public void setLearning(@Nullable LearningBean learning) {
    updateRegistration(0, learning);
    this.learning = learning;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLearningChanged((LearningBean) object, fieldId);
      case 1 :
        return onResultsChanged((LearningBean.Results) object, fieldId);
    }
    return false;
  }
  private boolean onLearningChanged(LearningBean learning, int fieldId) {
    // Field id 0 means the whole object changed. Other learning fields are ignored because no view
    // reads them.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onResultsChanged(LearningBean.Results results, int fieldId) {
    // Each field gets its own bit so only the views reading it refresh. Field 97 hits mask 0x16
    // (selection icon), 95 hits 0x1a (titleView text), and 0 hits all of them.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 97) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 95) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives mid-bind sets bits
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrinix.screens.myteam.bramelia.data.LearningBean.Results results_ = this.result;
    java.lang.String resultsName = null;
    java.lang.String resultsSelectedDueDate = null;
    java.lang.String resultsResourceType = null;
    boolean resultsSelectedItem = false;

    // Example: with only 0x4 set, 0x1e and 0x16 match, so selectedItem is read; 0x1a and 0x12
    // don't match, so only the arrow icon is updated. A null results leaves null texts and false.
    if ((dirtyFlags & 0x1eL) != 0) {
    if ((dirtyFlags & 0x16L) != 0) {
      if (results_ != null) {
        // read results.selectedItem
        resultsSelectedItem = results_.isSelectedItem();
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      if (results_ != null) {
        // read results.selectedDueDate
        resultsSelectedDueDate = results_.getSelectedDueDate();
      }
    }
    if ((dirtyFlags & 0x12L) != 0) {
      if (results_ != null) {
        // read results.name
        resultsName = results_.getName();
        // read results.resourceType
        resultsResourceType = results_.getResource_type();
      }
    }
    }
    // Setters never set 0x10, so the listeners are attached only after invalidateAll.
    if ((dirtyFlags & 0x10L) != 0) {
      this.titleView.setOnClickListener(callback2);
      this.container.setOnClickListener(callback1);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // A null results passes null here, which clears the text.
      TextViewBindingAdapter.setText(this.titleView, resultsSelectedDueDate);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.dueDateView, resultsName);
      StatusViewBindings.setReferenceTypeLabel(this.statusView, resultsResourceType);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      StatusViewBindings.updateSelectionIcon(this.arrowIcon, resultsSelectedItem);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int callbackId, android.view.View callbackArg_0) {

    switch(callbackId) {
      case 1: {
        // localize variables for thread safety
        com.garrinix.screens.myteam.bramelia.data.LearningBean learning_ = learning;
        com.garrinix.screens.myteam.bramelia.data.LearningBean.Results results_ = result;

        // Container click: toggles the result against the learning. Either of them may be null.
        BrameLiaHelper.toggleResult(results_, learning_);
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.garrinix.screens.myteam.bramelia.data.LearningBean.Results results_ = result;

        // Title click: opens a date picker anchored on titleView for the current results.
        BrameLiaHelper.showDatePicker(titleView, results_);
        break;
      }
    }
  }
}

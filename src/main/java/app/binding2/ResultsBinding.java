/*
 * Binds a results list screen to a ResultsListViewModel handler, where three Boolean LiveData from
 * the handler drive the visibility of a title, a footer, a select-all checkbox and two included
 * layouts. setHandler stores the handler and sets a dirty bit. executeBindings copies and clears
 * the flags, re-registers each LiveData in its own local field slot so later value changes reach
 * onFieldChange, applies the visibilities and then runs the included bindings. The included
 * bindings also receive invalidateAll, pending-binding checks and the lifecycle owner, which keeps
 * them in step with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.recycler.BindingAdapters;


import resultslist.ResultsListViewModel;

public class ResultsBinding extends FormBinding5  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve binding slots in all; index 0 is the root view whose includes are declared next.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The two named layouts land in slots 4 and 5, and their layout resource ids follow in the
    // same order.
    sIncludes.setIncludes(0, 
      new String[] {"generic_no_results", "no_res_inst_desk"},
      new int[] {4, 5},
      new int[] {2131624258,
        2131624538});
    sViewsWithIds = new SparseIntArray();
    // Views with ids but no bound expression take slots 6 to 11; the constructor casts each one to
    // a superclass field.
    sViewsWithIds.put(2131429469, 6);
    sViewsWithIds.put(2131430610, 7);
    sViewsWithIds.put(2131428815, 8);
    sViewsWithIds.put(2131430680, 9);
    sViewsWithIds.put(2131431455, 10);
    sViewsWithIds.put(2131430445, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout root_layout;
  // state: 0x1-0x10 observed includes and live data, 0x20 handler, 0x40 full rebind
  private long mDirtyFlags = -1L;
  public ResultsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the count of observed local fields, matching cases 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5, (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (SimpleTextBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (TextViewBinding) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // Registers the included binding as a child, so its rebind requests go through this binding.
    setContainedBinding(this.contentPanel);
    this.footerLayout.setTag(null);
    setContainedBinding(this.chipsView);
    this.root_layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root_layout.setTag(null);
    this.selectAllCheck.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-rebind bit and appears in every mask executeBindings tests, so all
        // three LiveData are fetched again on the next pass.
        mDirtyFlags = 0x40L;
    }
    // Included layouts are invalidated as well, so they rebind fully in the same pass.
    contentPanel.invalidateAll();
    chipsView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending here too.
    if (contentPanel.hasPendingBindings()) {
      return true;
    }
    if (chipsView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 127 maps to the handler; any other id returns false.
    if (127 == variableId) {
      setHandler((ResultsListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable ResultsListViewModel handler) {
    this.mHandler = handler;
    synchronized(this) {
      // 0x20 sits in each of the masks 0x62, 0x64 and 0x68, so a new handler causes all three
      // LiveData to be fetched and re-registered.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateLiveDataRegistration calls: 1 is filtered-empty, 2 is status and 3 is
    // loading, while 0 and 4 are the included layouts.
    switch (localFieldId) {
      case 0 :
        return onChangeNoResInstDesk((TextViewBinding) object, fieldId);
      case 1 :
        return onChangeViewModelFlagA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelFlagC((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelFlagB((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeGenericNoResults((SimpleTextBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means the whole observed object changed
  private boolean onChangeNoResInstDesk(TextViewBinding NoResInstDesk, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 is the filtered-empty LiveData; its bit 0x2 lies only in mask 0x62, so just the content
   * panel is recomputed.
   */
  private boolean onChangeViewModelFlagA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagA, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 is the status LiveData; its bit 0x4 lies in mask 0x64, which re-evaluates the title,
   * footer and select-all checkbox.
   */
  private boolean onChangeViewModelFlagC(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagC, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 is the loading LiveData; its bit 0x8 lies in mask 0x68, which re-evaluates the chips
   * view.
   */
  private boolean onChangeViewModelFlagB(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagB, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGenericNoResults(SimpleTextBinding GenericNoResults, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is passed down so LiveData observed by the included bindings follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    contentPanel.setLifecycleOwner(lifecycleOwner);
    chipsView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing in one locked step means a change that lands during this pass sets
      // fresh bits and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResultsListViewModel handler = this.mHandler;
    LiveData<Boolean> handlerFilteredEmptyState = null;
    Boolean handlerFilteredEmptyStateValue = null;
    boolean handlerFilteredEmptyStateBoolean = false;
    LiveData<Boolean> handlerStatusState = null;
    Boolean handlerStatusStateValue = null;
    boolean handlerStatusStateBoolean = false;
    LiveData<Boolean> handlerLoadingState = null;
    Boolean handlerLoadingStateValue = null;
    boolean handlerLoadingStateBoolean = false;
    int titleVisibility = 0;
    int footerLayoutVisibility = 0;

    // 0x6e is the union of the three masks below, each of which joins its own LiveData bit with
    // 0x20 and 0x40.
    if ((dirtyFlags & 0x6eL) != 0) {

        if ((dirtyFlags & 0x62L) != 0) {
                if (handler != null) {
                  handlerFilteredEmptyState = handler.getFilteredEmptyState();
                }
                // Registration runs even when the handler is null; registering null drops the old
                // observation in slot 1, so a replaced handler's LiveData stops causing rebinds.
                updateLiveDataRegistration(1, handlerFilteredEmptyState);

                if (handlerFilteredEmptyState != null) {
                  handlerFilteredEmptyStateValue = handlerFilteredEmptyState.getValue();
                }
                // A null handler, LiveData or value leaves the flag false; for example, with no
                // handler the content panel gets false.
                if (handlerFilteredEmptyStateValue != null) {
                  handlerFilteredEmptyStateBoolean = handlerFilteredEmptyStateValue;
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                    if (handler != null) {
                      handlerStatusState = handler.getStatusState();
                    }
                    updateLiveDataRegistration(2, handlerStatusState);

                    if (handlerStatusState != null) {
                      handlerStatusStateValue = handlerStatusState.getValue();
                    }
                    if (handlerStatusStateValue != null) {
                      handlerStatusStateBoolean = handlerStatusStateValue;
                    }

                    if((dirtyFlags & 0x64L) != 0) {
                        if(handlerStatusStateBoolean) {
                            dirtyFlags |= 0x500L;
                        }
                        else {
                            dirtyFlags |= 0x280L;
                        }
                    }

                    // the title shows with the status, the footer otherwise
                    titleVisibility = handlerStatusStateBoolean ? View.VISIBLE : View.GONE;
                    // Worked case: status true makes the title VISIBLE and the footer GONE; status
                    // false, or a null status, gives the reverse.
                    footerLayoutVisibility = handlerStatusStateBoolean ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x68L) != 0) {
                if (handler != null) {
                  handlerLoadingState = handler.getLoadingState();
                }
                updateLiveDataRegistration(3, handlerLoadingState);

                if (handlerLoadingState != null) {
                  handlerLoadingStateValue = handlerLoadingState.getValue();
                }
                if (handlerLoadingStateValue != null) {
                  handlerLoadingStateBoolean = handlerLoadingStateValue;
                }
        }
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // The included layout's root view is passed, so the whole included layout is toggled as
        // one unit.
        BindingAdapters.setVisible(this.contentPanel.getRoot(), handlerFilteredEmptyStateBoolean);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        this.titleText.setVisibility(titleVisibility);
        this.footerLayout.setVisibility(footerLayoutVisibility);
        BindingAdapters.setVisible(this.selectAllCheck, handlerStatusStateBoolean);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        BindingAdapters.setVisible(this.chipsView.getRoot(), handlerLoadingStateBoolean);
    }
    // Included bindings run their own pending work after this binding's updates, within the same
    // pass.
    executeBindingsOn(contentPanel);
    executeBindingsOn(chipsView);
  }
}

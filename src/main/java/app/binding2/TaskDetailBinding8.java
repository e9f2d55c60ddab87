/*
 * Binds a task-detail screen. Seven variables feed an executeBindings pass that sets loading
 * indicators, shows or hides sections based on load states and index values, loads an avatar and
 * stream text from a MediaTrack, and fills profile text from a PagedItems entry. Every setter
 * except setTaskDetail stores its value in a superclass field, marks its own dirty bit and
 * requests a rebind; invalidateAll marks bit 0x100. executeBindings takes and clears the flags,
 * adds extra bits recording which branch each condition took, then writes only the views whose
 * masks match. An included toolbar binding in slot 15 is tracked as observable field 0 and is
 * checked, invalidated and executed together with this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.garrinix.helperJetpack.Status;
import com.garrinix.util.CircleImageView;

import com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailViewModel;

import app.core.Resource2;
import app.model2.LocalizedDate;
import app.model2.MediaTrack;
import app.model2.PagedItems;
import app.model2.UserProfile;

public class TaskDetailBinding8 extends TaskDetailBinding7 {

  /**
   * The root layout, index 0, includes one layout named layout_tablet_toolbar. Its binding goes
   * into slot 15 of the 39-slot array and is identified by the accompanying layout resource id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 16 to 38. The other slots are filled from binding tags on the views,
   * and the constructor clears those tags after mapping.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(39);
    int[] view = {
        15};
    int[] includedIds = {
        2131624421};
    sIncludes.setIncludes(0, new String[] {"layout_tablet_toolbar"}, view, includedIds);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_summary, 16);
    sViewsWithIds.put(R.id.header, 17);
    sViewsWithIds.put(R.id.approval_progress_bar, 18);
    sViewsWithIds.put(R.id.progress, 19);
    sViewsWithIds.put(R.id.comments, 20);
    sViewsWithIds.put(R.id.status_rg, 21);
    sViewsWithIds.put(R.id.departmentNode, 22);
    sViewsWithIds.put(R.id.departmentAutoCompleteTV, 23);
    sViewsWithIds.put(R.id.locationNode, 24);
    sViewsWithIds.put(R.id.locationAutoCompleteTV, 25);
    sViewsWithIds.put(R.id.employeeNode, 26);
    sViewsWithIds.put(R.id.approvalStatusAutoCompleteTV, 27);
    sViewsWithIds.put(R.id.approvalInfo_bottom_line, 28);
    sViewsWithIds.put(R.id.approvalProcess, 29);
    sViewsWithIds.put(R.id.apporval_info_top_line, 30);
    sViewsWithIds.put(R.id.baseline, 31);
    sViewsWithIds.put(R.id.requester_title, 32);
    sViewsWithIds.put(R.id.approvalInfo_bottom_line2, 33);
    sViewsWithIds.put(R.id.requester_info, 34);
    sViewsWithIds.put(R.id.request_date, 35);
    sViewsWithIds.put(R.id.documents_title, 36);
    sViewsWithIds.put(R.id.uploadTV, 37);
    sViewsWithIds.put(R.id.documents, 38);
  }

  /**
   * Bits: 0x1 toolbar field change, 0x4 setSelectedIndex, 0x8 location, 0x10 employee, 0x20
   * setPage, 0x40 selected item, 0x80 item and 0x100 invalidateAll. Bits 0x200 and above are set
   * only on the local copy inside executeBindings, to record branch choices.
   */
  private long mDirtyFlags = -1L;

  private final CoordinatorLayout mRootCoordinator;

  private final ConstraintLayout mContentLayout;

  public TaskDetailBinding8(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  private TaskDetailBinding8(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    // The 1 registers one observable field, the included toolbar binding, which onFieldChange
    // handles as local field 0. Views follow TaskDetailBinding7's parameter order, not slot order.
    super(bindingComponent, root, 1
              , (ProgressBar) bindings[9]
              , (ToolbarBinding) bindings[15]
              , (ProgressBar) bindings[13]
              , (ProgressBar) bindings[19]
              , (EditText) bindings[37]
              , (TextView) bindings[25]
              , (CircleImageView) bindings[4]
              , (TextView) bindings[27]
              , (TextView) bindings[8]
              , (TextView) bindings[12]
              , (TextView) bindings[18]
              , (RadioButton) bindings[23]
              , (RadioButton) bindings[22]
              , (RadioGroup) bindings[21]
              , (FlexboxLayout) bindings[20]
              , (RecyclerView) bindings[17]
              , (RecyclerView) bindings[7]
              , (ConstraintLayout) bindings[32]
              , (RecyclerView) bindings[11]
              , (ConstraintLayout) bindings[36]
              , (ConstraintLayout) bindings[16]
              , (View) bindings[28]
              , (View) bindings[29]
              , (View) bindings[31]
              , (View) bindings[34]
              , (TextView) bindings[3]
              , (TextView) bindings[26]
              , (TextView) bindings[6]
              , (TextView) bindings[2]
              , (TextView) bindings[24]
              , (TextView) bindings[1]
              , (TextView) bindings[30]
              , (TextView) bindings[5]
              , (TextView) bindings[33]
              , (TextView) bindings[10]
              , (TextView) bindings[35]
              , (TextView) bindings[38]
              );
    this.progressBar.setTag(null);
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
    // through this binding.
    setContainedBinding(this.headerSection);
    this.loadingIndicator.setTag(null);
    this.avatarImage.setTag(null);
    // The root coordinator in slot 0 and the content layout in slot 14 are not passed to the
    // superclass, so they are kept in private fields here.
    this.mRootCoordinator = (CoordinatorLayout) bindings[0];
    this.mRootCoordinator.setTag(null);
    this.mContentLayout = (ConstraintLayout) bindings[14];
    this.mContentLayout.setTag(null);
    this.emailLabel.setTag(null);
    this.statusLabel.setTag(null);
    this.historyList.setTag(null);
    this.attachmentList.setTag(null);
    this.infoText1.setTag(null);
    this.infoText3.setTag(null);
    this.infoText4.setTag(null);
    this.infoText6.setTag(null);
    this.infoText8.setTag(null);
    this.infoText10.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is bit 0x100, which every mask in executeBindings includes, so the next pass
                // recomputes and writes every view; the toolbar is invalidated as well.
                mDirtyFlags = 256L;
        }
        headerSection.invalidateAll();
        requestRebind();
    }

    /**
     * Handles changes on the toolbar binding: fieldId 0 marks bit 0x1 and reports the change, and
     * any other fieldId is ignored and returns false.
     */
    private boolean onViewModelChanged(ToolbarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included toolbar so both bindings observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
    }

  /**
   * Routes each known variable id to its setter and returns false for any other id. Values are
   * cast to the setter's type, so a wrong type throws ClassCastException, and a null passed to
   * either int setter throws NullPointerException when unboxed.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (127 == variableId) {
          setTaskDetail((TaskDetailViewModel) variable);
      }
      else if (5 == variableId) {
          setSelectedIndex((Integer) variable);
      }
      else if (20 == variableId) {
          setLocation((Resource2) variable);
      }
      else if (114 == variableId) {
          setEmployee((PagedItems) variable);
      }
      else if (19 == variableId) {
          setPage((Integer) variable);
      }
      else if (6 == variableId) {
          setSelectedItem((Resource2) variable);
      }
      else if (116 == variableId) {
          setItem((MediaTrack) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSelectedIndex(int SelectedIndex) {
    // Stored in the field named pageIndex, which executeBindings reads into its local
    // selectedIndex; setPage does the reverse and writes the field named selectedIndex.
    this.pageIndex = SelectedIndex;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setSelectedItem(Resource2 Resource) {
    // Stored in the department field, which executeBindings reads as selectedItem.
    this.department = Resource;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setPage(int Page) {
    this.selectedIndex = Page;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setLocation(Resource2 Resource) {
    this.location = Resource;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setEmployee(PagedItems PagedItems) {
    this.employee = PagedItems;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }

  @Override
  public void setItem(MediaTrack Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  public void setTaskDetail(TaskDetailViewModel TaskDetail) {
    // Only stores the view model; unlike the other setters, it marks no dirty bit, notifies no
    // property and requests no rebind.
    this.taskDetail = TaskDetail;
  }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter running during the pass
        // marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedIndex = this.pageIndex;
        Resource2 location = this.location;
        PagedItems employee = this.employee;
        int page = this.selectedIndex;
        Resource2 selectedItem = this.department;
        MediaTrack item = this.item;
        boolean locationLoading = false;
        boolean locationSuccess = false;
        java.lang.String employeeInfoName = null;
        LocalizedDate employeeInfoSettings = null;
        java.lang.String employeeInfoBio = null;
        boolean employeeInfoActive = false;
        boolean employeeInfoContentVisible = false;
        boolean selectedItemLoading = false;
        boolean selectedItemSuccess = false;
        java.lang.String itemAlbumName = null;
        java.lang.String itemStreamUrl = null;
        boolean itemStreamUrlNull = false;
        java.lang.String itemStreamUrlText = null;
        boolean selectedIndexZero = false;
        boolean selectedIndexNonZero = false;
        boolean pageZero = false;
        boolean pageNonZero = false;
        boolean ownerInfoVisible = false;
        boolean ratingVisible = false;
        boolean ownerNameVisible = false;
        boolean requesterFullNameVisible = false;

        // the extra dirty bits set below record which branch each conditional visibility takes
        if ((dirtyFlags & 0x128L) != 0) {
            Status locationState = null;
            if (location != null) {
                locationState = location.getState();
            }
            // Mask 0x128 also fires on setPage (0x20), because page visibility depends on the
            // location state. The loading flag is computed only when location or invalidateAll is
            // dirty (0x108); on a page-only pass it stays false, and loadingIndicator, written
            // under that same mask, is left untouched.
            locationLoading = (dirtyFlags & 0x108L) != 0 && locationState == Status.LOADING;
            locationSuccess = locationState == Status.SUCCESS;
            // Example: a location in SUCCESS adds 0x4000 and 0x40000, so the page-zero and
            // page-nonzero tests below run. Otherwise 0x2000 and 0x20000 are added and both page
            // values stay false.
            if (locationSuccess) {
                    dirtyFlags |= 0x44000L;
            }
            else {
                    dirtyFlags |= 0x22000L;
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {
            UserProfile employeeInfo = null;
            if (employee != null) {
                employeeInfo = employee.getLinks();
            }
            java.lang.String employeeInfoUserName = null;
            if (employeeInfo != null) {
                employeeInfoSettings = employeeInfo.getSettings();
                employeeInfoBio = employeeInfo.getBio();
                employeeInfoActive = employeeInfo.isActive();
                employeeInfoUserName = employeeInfo.getUserName();
                employeeInfoContentVisible = employeeInfo.isPinned();
            }
            // String concatenation turns a missing profile or user name into " null" rather than
            // leaving the text empty.
            employeeInfoName = (" ") + (employeeInfoUserName);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            Status selectedItemState = null;
            if (selectedItem != null) {
                selectedItemState = selectedItem.getState();
            }
            selectedItemSuccess = selectedItemState == Status.SUCCESS;
            // SUCCESS adds 0x1000 and 0x10000, enabling the two selectedIndex tests below. Any
            // other state, including a null item, adds 0x800 and 0x8000 instead.
            if (selectedItemSuccess) {
                    dirtyFlags |= 0x11000L;
            }
            else {
                    dirtyFlags |= 0x8800L;
            }
            // This depends only on 0x140, so a change to selectedIndex alone leaves it false;
            // progressBar is written under that same mask.
            selectedItemLoading = (dirtyFlags & 0x140L) != 0 && selectedItemState == Status.LOADING;
        }
        if ((dirtyFlags & 0x180L) != 0) {
            if (item != null) {
                itemStreamUrl = item.getStreamUrl();
                itemAlbumName = item.getAlbumName();
            }
            itemStreamUrlNull = itemStreamUrl == null;
            // A null item also leaves the URL null and takes this branch.
            if (itemStreamUrlNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // A null stream URL falls back to a fixed string resource looked up through
            // infoText1's resources.
            if (itemStreamUrlNull) {
                itemStreamUrlText = infoText1.getResources().getString(2132019368);
            }
            else {
                itemStreamUrlText = itemStreamUrl;
            }
        }
        // True only when the SUCCESS branch bits were set earlier in this pass.
        if ((dirtyFlags & 0x11000L) != 0) {
            selectedIndexZero = (dirtyFlags & 0x1000L) != 0 && selectedIndex == 0;
            selectedIndexNonZero = (dirtyFlags & 0x10000L) != 0 && selectedIndex != 0;
        }
        if ((dirtyFlags & 0x44000L) != 0) {
            pageZero = (dirtyFlags & 0x4000L) != 0 && page == 0;
            pageNonZero = (dirtyFlags & 0x40000L) != 0 && page != 0;
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // Example: a department in SUCCESS with selectedIndex 0 shows emailLabel and hides
            // rating. With a nonzero index the two swap, and any other state hides both.
            ownerInfoVisible = selectedItemSuccess && selectedIndexZero;
            ratingVisible = selectedItemSuccess && selectedIndexNonZero;
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // Location in SUCCESS with page 0 shows statusLabel, and a nonzero page shows
            // attachmentList. Any other location state hides both.
            ownerNameVisible = locationSuccess ? pageZero : false;
            requesterFullNameVisible = locationSuccess ? pageNonZero : false;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            app.recycler.BindingAdapters.setVisible(this.progressBar, selectedItemLoading);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            app.recycler.BindingAdapters.setVisible(this.loadingIndicator, locationLoading);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Loads the album name as the circular avatar image and writes the stream text chosen
            // above.
            app.recycler.BindingAdapters.loadCircleImage(this.avatarImage, itemAlbumName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText1, itemStreamUrlText);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Example: an entry whose profile is pinned and active shows mContentLayout, infoText8
            // and infoText10. A null entry or profile hides all three and sets infoText3 to "
            // null".
            app.recycler.BindingAdapters.setVisible(this.mContentLayout, employeeInfoContentVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText3, employeeInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText4, employeeInfoBio);
            app.recycler.BindingAdapters.setDateHtml(this.infoText6, employeeInfoSettings);
            app.recycler.BindingAdapters.setVisible(this.infoText8, employeeInfoActive);
            app.recycler.BindingAdapters.setVisible(this.infoText10, employeeInfoActive);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            app.recycler.BindingAdapters.setVisible(this.emailLabel, ownerInfoVisible);
            app.recycler.BindingAdapters.setVisible(this.historyList, ratingVisible);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            app.recycler.BindingAdapters.setVisible(this.statusLabel, ownerNameVisible);
            app.recycler.BindingAdapters.setVisible(this.attachmentList, requesterFullNameVisible);
        }
        // Runs any pending toolbar bindings at the end of every pass, including passes where none
        // of this binding's masks matched.
        ViewDataBinding.executeBindingsOn(headerSection);
    }

}

/*
 * Binds a scrolling layout to a CourseDetailViewModel, showing or hiding views and loading one
 * image from four of the model's LiveData values. setViewModel marks bit 0x10. Each LiveData
 * change arrives through onFieldChange as local field 0 to 3 and marks one of bits 0x1 to 0x8, and
 * invalidateAll marks 0x20. executeBindings takes the flags under the lock and re-reads and
 * re-registers only the LiveData whose own bit, 0x10 or 0x20 is set. It then applies visibilities
 * and the image to the views those values drive.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.inject.course.CourseDetailViewModel;
import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;
import com.garrinix.util.ImageBindings;

public class SessionSummaryBinding extends ProfileSectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are bindings-array slots 9 to 34. Slots 0 to 8 are not keyed here, and slot 0 is the
    // scroll view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131431225, 9);
    sViewsWithIds.put(2131431176, 10);
    sViewsWithIds.put(2131431301, 11);
    sViewsWithIds.put(2131431156, 12);
    sViewsWithIds.put(2131431262, 13);
    sViewsWithIds.put(2131427882, 14);
    sViewsWithIds.put(2131427611, 15);
    sViewsWithIds.put(2131432120, 16);
    sViewsWithIds.put(2131431083, 17);
    sViewsWithIds.put(2131431154, 18);
    sViewsWithIds.put(2131427913, 19);
    sViewsWithIds.put(2131429386, 20);
    sViewsWithIds.put(2131431304, 21);
    sViewsWithIds.put(2131429093, 22);
    sViewsWithIds.put(2131430870, 23);
    sViewsWithIds.put(2131429475, 24);
    sViewsWithIds.put(2131429363, 25);
    sViewsWithIds.put(2131431096, 26);
    sViewsWithIds.put(2131429025, 27);
    sViewsWithIds.put(2131428771, 28);
    sViewsWithIds.put(2131430387, 29);
    sViewsWithIds.put(2131431228, 30);
    sViewsWithIds.put(2131430412, 31);
    sViewsWithIds.put(2131430377, 32);
    sViewsWithIds.put(2131431255, 33);
    sViewsWithIds.put(2131431113, 34);
  }

  // views
  @NonNull
  private final NestedScrollView scrollView;

  /**
   * Starts with every bit set. The field initializer runs after the super call, so the
   * constructor's invalidateAll then replaces it with 0x20 before the first pass.
   */
  private long dirtyFlags = -1;

  public SessionSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 35 slots cover indexes 0 to 34, the largest value in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  private SessionSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 reserves the observed local fields used by LiveData registrations 0 to 3 in
    // executeBindings.
    super(bindingComponent, root, 4
        , (Barrier) bindings[15]
        , (MaterialButton) bindings[14]
        , (AppCompatTextView) bindings[19]
        , (ExpandableLayout) bindings[28]
        , (AppCompatImageView) bindings[27]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[22]
        , (ConstraintLayout) bindings[25]
        , (ConstraintLayout) bindings[20]
        , (LinearLayout) bindings[24]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[32]
        , (RecyclerView) bindings[29]
        , (ExpandableLayout) bindings[31]
        , (ExpandableLayout) bindings[23]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[26]
        , (AppCompatTextView) bindings[34]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[33]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[21]
        , (View) bindings[4]
        , (View) bindings[16]
        );
    this.rightIcon.setTag(null);
    this.badgeIcon.setTag(null);
    // The root is cast here rather than handed to the superclass constructor, so this class keeps
    // its own reference.
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.subtitleText.setTag(null);
    this.captionText.setTag(null);
    this.firstList.setTag(null);
    this.secondList.setTag(null);
    this.valueTwo.setTag(null);
    this.topDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask that executeBindings tests, so the next pass updates all eight
        // bound views, rightIcon's image included.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 127 is accepted. Any other id returns false, so the caller knows this layout has no
    // such variable.
    if (127 == variableId) {
      setViewModel((CourseDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CourseDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x10 is in all four masks, so a new model re-reads and re-registers all four LiveData
      // values.
      dirtyFlags |= 0x10L;
    }
    // Notifies listeners about id 127, the same id that setVariable routes here.
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateLiveDataRegistration indexes in executeBindings: 0 is
    // getAlertLiveData, 1 getCourseIdLiveData, 2 getEnrollLiveData and 3 getRegisteredLiveData.
    switch (localFieldId) {
      case 0 :
        return onChangeVisibleA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVisibleB((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeFlagEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVisibleA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlertLiveData, int fieldId) {
    // Only fieldId 0 is handled. Any other value leaves the flags unchanged and returns false, in
    // all four handlers.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCourseIdLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x2 is tested only by the 0x32 blocks, so a course id change reloads the image and
        // touches no visibility.
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVisibleB(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnrollLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x4 is tested only by the 0x34 blocks.
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRegisteredLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x8 is tested only by the 0x38 blocks.
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The local copy shadows the field. Reading and clearing in one locked step lets a change
      // that arrives during binding set a fresh bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlertLiveData = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelCourseIdLiveData = null;
    java.lang.Boolean viewModelAlertLiveDataGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnrollLiveData = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRegisteredLiveData = null;
    int viewModelAlertLiveDataGetValueViewVISIBLEViewGONE = 0;
    // viewModel is read once, outside the lock. A setViewModel that runs after this line is picked
    // up on the next pass through its 0x10 bit.
    CourseDetailViewModel viewModel = this.viewModel;
    java.lang.String viewModelCourseIdLiveDataGetValue = null;
    boolean viewModelAlertLiveDataGetValue1 = false;
    java.lang.Boolean viewModelEnrollLiveDataGetValue = null;
    int viewModelAlertLiveDataGetValueInt8Int0 = 0;
    boolean viewModelEnrollLiveDataGetValue1 = false;
    int viewModelEnrollLiveDataGetValueInt8Int0 = 0;
    boolean viewModelRegisteredLiveDataGetValue1 = false;
    java.lang.Boolean viewModelRegisteredLiveDataGetValue = null;
    int viewModelRegisteredLiveDataGetValueViewGONEViewVISIBLE = 0;
    int viewModelRegisteredLiveDataGetValueInt8Int0 = 0;

    // 0x3f is the union of bits 0x1 to 0x20. With none of them set, nothing below runs and no view
    // is touched.
    if (((dirtyFlags & 0x3fL) != 0)) {


        // 0x31 means an alert change, a new model or a full invalidation. For example, an enroll
        // change alone sets 0x4, which fails this test and the course id and registered tests, so
        // only badgeIcon, valueTwo and topDivider are updated.
        if (((dirtyFlags & 0x31L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.alertLiveData
                    viewModelAlertLiveData = viewModel.getAlertLiveData();
                }
                // Registered before its value is read, so later changes to this LiveData arrive in
                // onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewModelAlertLiveData);


                if (viewModelAlertLiveData != null) {
                    // read viewModel.alertLiveData.getValue()
                    viewModelAlertLiveDataGetValue = viewModelAlertLiveData.getValue();
                }


                // read safeUnbox(viewModel.alertLiveData.getValue())
                viewModelAlertLiveDataGetValue1 = safeUnbox(viewModelAlertLiveDataGetValue);
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelAlertLiveDataGetValue1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read safeUnbox(viewModel.alertLiveData.getValue()) ? View.VISIBLE : View.GONE
                viewModelAlertLiveDataGetValueViewVISIBLEViewGONE = viewModelAlertLiveDataGetValue1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read safeUnbox(viewModel.alertLiveData.getValue()) ? View.GONE : View.VISIBLE
                viewModelAlertLiveDataGetValueInt8Int0 = viewModelAlertLiveDataGetValue1 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if (((dirtyFlags & 0x32L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.courseIdLiveData
                    viewModelCourseIdLiveData = viewModel.getCourseIdLiveData();
                }
                updateLiveDataRegistration(1, viewModelCourseIdLiveData);


                // The course id string is not unboxed, so loadImageOrTint receives it as read,
                // null included.
                if (viewModelCourseIdLiveData != null) {
                    // read viewModel.courseIdLiveData.getValue()
                    viewModelCourseIdLiveDataGetValue = viewModelCourseIdLiveData.getValue();
                }
        }
        if (((dirtyFlags & 0x34L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.enrollLiveData
                    viewModelEnrollLiveData = viewModel.getEnrollLiveData();
                }
                updateLiveDataRegistration(2, viewModelEnrollLiveData);


                if (viewModelEnrollLiveData != null) {
                    // read viewModel.enrollLiveData.getValue()
                    viewModelEnrollLiveDataGetValue = viewModelEnrollLiveData.getValue();
                }


                // read safeUnbox(viewModel.enrollLiveData.getValue())
                viewModelEnrollLiveDataGetValue1 = safeUnbox(viewModelEnrollLiveDataGetValue);
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelEnrollLiveDataGetValue1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read safeUnbox(viewModel.enrollLiveData.getValue()) ? View.VISIBLE : View.GONE
                viewModelEnrollLiveDataGetValueInt8Int0 = viewModelEnrollLiveDataGetValue1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if (((dirtyFlags & 0x38L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.registeredLiveData
                    viewModelRegisteredLiveData = viewModel.getRegisteredLiveData();
                }
                updateLiveDataRegistration(3, viewModelRegisteredLiveData);


                if (viewModelRegisteredLiveData != null) {
                    // read viewModel.registeredLiveData.getValue()
                    viewModelRegisteredLiveDataGetValue = viewModelRegisteredLiveData.getValue();
                }


                // read safeUnbox(viewModel.registeredLiveData.getValue())
                viewModelRegisteredLiveDataGetValue1 = safeUnbox(viewModelRegisteredLiveDataGetValue);
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelRegisteredLiveDataGetValue1) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read safeUnbox(viewModel.registeredLiveData.getValue()) ? View.GONE : View.VISIBLE
                viewModelRegisteredLiveDataGetValueViewGONEViewVISIBLE = viewModelRegisteredLiveDataGetValue1 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read safeUnbox(viewModel.registeredLiveData.getValue()) ? View.VISIBLE : View.GONE
                viewModelRegisteredLiveDataGetValueInt8Int0 = viewModelRegisteredLiveDataGetValue1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    }
    // Each apply step below reuses the mask under which its value was just read, so a view is
    // written only when its value was freshly computed in this pass.
    if ((dirtyFlags & 0x32L) != 0) {

        ImageBindings.loadImageOrTint(this.rightIcon, viewModelCourseIdLiveDataGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.badgeIcon.setVisibility(viewModelEnrollLiveDataGetValueInt8Int0);
        this.valueTwo.setVisibility(viewModelEnrollLiveDataGetValueInt8Int0);
        this.topDivider.setVisibility(viewModelEnrollLiveDataGetValueInt8Int0);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        this.subtitleText.setVisibility(viewModelRegisteredLiveDataGetValueViewGONEViewVISIBLE);
        this.firstList.setVisibility(viewModelRegisteredLiveDataGetValueInt8Int0);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        this.captionText.setVisibility(viewModelAlertLiveDataGetValueInt8Int0);
        this.secondList.setVisibility(viewModelAlertLiveDataGetValueViewVISIBLEViewGONE);
    }
  }
}

/*
 * Binds a workspace page bean to two text views, showing the page name and its average rating
 * formatted to one decimal. setWorkspacePage stores the bean, sets bit 0x1 and requests a rebind.
 * executeBindings reaches the rating through the page's social profile detail, letting each step
 * be null, and writes both texts when bit 0x1 or the full-rebind bit 0x2 is set. The constructor
 * maps four views, passes three text views to the superclass and keeps the constraint layout root
 * in a private field.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.garrinix.screens.workspace.data.SocialProfileDetail;
import com.garrinix.screens.workspace.data.WorkspacePageBean;

public class WorkspacePageBinding extends WorkspacePageBaseBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 3 is the second text view handed to the superclass, and nothing here binds a value to
    // it.
    sViewsWithIds.put(2131431070, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout root_layout;
  // state: 0x1 workspace page, 0x2 full rebind
  private long mDirtyFlags = -1L;
  public WorkspacePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WorkspacePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.firstText.setTag(null);
    this.root_layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root_layout.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only variable id 47 maps to the workspace page; any other id returns false.
    if (47 == variableId) {
      setWorkspacePage((com.garrinix.screens.workspace.data.WorkspacePageBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWorkspacePage(@Nullable com.garrinix.screens.workspace.data.WorkspacePageBean workspacePage) {
    this.mWorkspacePage = workspacePage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean averageRatingNull = false;
    java.lang.String averageRatingFormatted = null;
    java.lang.Float averageRating = null;
    java.lang.String workspacePageName = null;
    WorkspacePageBean workspacePage = this.mWorkspacePage;
    SocialProfileDetail workspaceWeldeRenProfileDetail = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null page leaves both name and detail null, and a null detail leaves the
                // rating null, so any missing link ends as a null rating.
                if (workspacePage != null) {
                  workspacePageName = workspacePage.getName();
                  workspaceWeldeRenProfileDetail = workspacePage.getSocialProfileDetail();
                }
                if (workspaceWeldeRenProfileDetail != null) {
                  averageRating = workspaceWeldeRenProfileDetail.getAverageRating();
                }

                // Checked once, so the formatting step below never unboxes a null Float.
                averageRatingNull = averageRating == null;
      if((dirtyFlags & 0x3L) != 0) {
        if(averageRatingNull) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
    }
    // Worked case: a rating of 4.25F formats as "4.3" with half-up rounding; String.format uses
    // the default locale, so some locales show a comma as the separator.
    if ((dirtyFlags & 0x3L) != 0) {
      // a missing rating is shown as 0.0
      averageRatingFormatted = String.format("%.1f", averageRatingNull ? 0.0F : averageRating.floatValue());
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Both texts are written in the same pass; a null page gives a null name and the text "0.0".
      TextViewBindingAdapter.setText(this.firstText, workspacePageName);
      TextViewBindingAdapter.setText(this.thirdText, averageRatingFormatted);
    }
  }
}

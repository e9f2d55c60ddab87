/*
 * Binds a rating model to one row: name, star rating, comment, avatar and a date line.
 * setViewModel stores the model and raises dirty bit 0x1, and invalidateAll raises 0x2.
 * executeBindings reads the model once and pushes every value through binding adapters. Extra bits
 * chosen during a rebind record which branch applies: 0x4 or 0x8 for a missing or present comment,
 * 0x40 or 0x80 for a present or missing updated date, and 0x10 or 0x20 for whether the comment is
 * the text null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.util.CircleImageView;

import io.RatingModel;
import app.model2.LocalizedDate;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;

public class RatingItemBinding extends RatingRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the divider line is found by id, at slot six. Slots one to five come from binding tags,
    // which the constructor clears.
    sViewsWithIds.put(R.id.line, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public RatingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RatingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatRatingBar) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (CircleImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.ratingBar.setTag(null);
    this.subtitle.setTag(null);
    this.avatar.setTag(null);
    this.status.setTag(null);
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
    // Variable id 47 is the only one accepted. The value is cast to RatingModel, so any other type
    // throws ClassCastException.
    if (47 == variableId) {
      setViewModel((RatingModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RatingModel viewModel) {
    this.viewModel = viewModel;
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RatingModel viewModel = this.viewModel;
    java.lang.String viewModelPictureUrl;
    LocalizedDate viewModelUpdatedDate;
    java.lang.String viewModelRatingComment;
    java.lang.String viewModelFullName;
    java.lang.Double viewModelRatingValue;
    boolean viewModelUpdatedDateNull;
    boolean viewModelRatingCommentNotNull;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null model sets every value to null. The date then falls back to nothing, and the
        // comment stays hidden.
        if (viewModel != null) {
            viewModelPictureUrl = viewModel.getPictureUrl();
            viewModelUpdatedDate = viewModel.getUpdatedDate();
            viewModelRatingComment = viewModel.getRatingComment();
            viewModelFullName = viewModel.getFullName();
            viewModelRatingValue = viewModel.getRatingValue();
        } else {
            viewModelPictureUrl = null;
            viewModelUpdatedDate = null;
            viewModelRatingComment = null;
            viewModelFullName = null;
            viewModelRatingValue = null;
        }

        viewModelUpdatedDateNull = (viewModelUpdatedDate) == (null);
        viewModelRatingCommentNotNull = (viewModelRatingComment) != (null);

        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelUpdatedDateNull) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }

        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelRatingCommentNotNull) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }
    } else {
        viewModelPictureUrl = null;
        viewModelUpdatedDate = null;
        viewModelRatingComment = null;
        viewModelFullName = null;
        viewModelRatingValue = null;
        viewModelUpdatedDateNull = false;
        viewModelRatingCommentNotNull = false;
    }

    boolean ratingCommentNotNullText;
    if ((dirtyFlags & 0x8L) != 0) {
        // True unless the comment is exactly the text null. For example, Great gives true, while
        // the text null gives false.
        ratingCommentNotNullText = !(((viewModelRatingComment)!= null) ? (viewModelRatingComment.equals("null")) : (false));
    } else {
        ratingCommentNotNullText = false;
    }

    // The updated date is shown, or the created date when there is none.
    LocalizedDate viewModelDate = (dirtyFlags & 0x80L) != 0 && viewModel != null ? viewModel.getCreatedDate() : null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (!viewModelRatingCommentNotNull) {
            // A missing comment forces false here, because the value in the branch above was
            // computed only under bit 0x8.
            ratingCommentNotNullText = false;
        }
        if (!viewModelUpdatedDateNull) {
            // When an updated date is present, it replaces the created-date fallback. The created
            // date is fetched only when bit 0x80 marked the updated date as missing.
            viewModelDate = viewModelUpdatedDate;
        }

        if((dirtyFlags & 0x3L) != 0) {
          if(ratingCommentNotNullText) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
    } else {
        viewModelDate = null;
        ratingCommentNotNullText = false;
    }

    // Checked only under bit 0x20, so a comment is tested for emptiness only after it has passed
    // the null checks.
    boolean ratingCommentNotEmpty = (dirtyFlags & 0x20L) != 0 ? !(((viewModelRatingComment)!= null) ? (viewModelRatingComment.equals("")) : (false)) : false;
    // The comment is visible only when it is present, is not the text null and is not empty. For
    // example, Great shows, while the text null or an empty comment hides the subtitle.
    boolean subtitleVisible = (dirtyFlags & 0x3L) != 0 ? ((ratingCommentNotNullText) ? (ratingCommentNotEmpty) : (false)) : false;

    // All six views are updated together, and only when the model has changed or the binding was
    // invalidated.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, viewModelFullName);
      BindingAdapters.setRating(this.ratingBar, viewModelRatingValue);
      BindingAdapters.setVisible(this.subtitle, subtitleVisible);
      TextViewBindingAdapter.setText(this.subtitle, viewModelRatingComment);
      BindingAdapters.loadCircleImage(this.avatar, viewModelPictureUrl);
      BindingAdapters.setDateSubtitle(this.status, viewModelDate);
    }
  }
}

/*
 * Binds one LxpContentModel to a vertical card showing a title, a rating, a duration and an image
 * with an error drawable. setLxpContent stores the model and marks bit 0x1, and invalidateAll
 * marks 0x2. Either bit makes executeBindings read every model field at once and push the values
 * to the four views. Field changes are not observed, so a model edited in place appears only after
 * another set or invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.recommendation.data.model.LxpContentModel;
import com.garrinix.util.ImageBindings;

public class LxpContentBindingImpl extends LxpCellVerticalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131431130, 5);
    sViewsWithIds.put(2131427877, 6);
  }

  private long dirtyFlags = -1L;

  public LxpContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LxpContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (AppCompatImageView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // Only the five tag-found views have their binding tags cleared.
    this.imageView.setTag(null);
    this.cardView.setTag(null);
    this.durationText.setTag(null);
    this.ratingText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object key, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only id 127. Other ids return false and leave the model untouched.
    if (127 == variableId) {
      setLxpContent((LxpContentModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLxpContent(@Nullable LxpContentModel LxpContent) {
    this.mLxpContent = LxpContent;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LxpContentModel lxpContent = mLxpContent;
    // These defaults apply when the model is null: no title, duration or image URL, and a rating
    // of 0.
    double ratingValue = 0;
    java.lang.String title = null;
    java.lang.String duration = null;
    java.lang.Integer imageURLErrorDrawable = null;
    int imageURLErrorDrawableValue = 0;
    java.lang.String ratingTextValue = null;
    java.lang.String imageURL = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (lxpContent != null) {
          // read LxpContent.title
          title = lxpContent.getTitle();
          // read LxpContent.imageURLErrorDrawable
          imageURLErrorDrawable = lxpContent.getImageURLErrorDrawable();
          // read LxpContent.rating
          ratingValue = lxpContent.getRating();
          // read LxpContent.imageURL
          imageURL = lxpContent.getImageURL();
          // read LxpContent.duration
          duration = lxpContent.getDuration();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(LxpContent.imageURLErrorDrawable)
        imageURLErrorDrawableValue = ViewDataBinding.safeUnbox(imageURLErrorDrawable);
        // read java.lang.String.format(ratingText.getResources().getString(2132017488), LxpContent.ratingValue)
        ratingTextValue = java.lang.String.format(ratingText.getResources().getString(2132017488), ratingValue);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All four views are rewritten on every pass, even when only one model field changed,
        // because the model is read as a whole.
        ImageBindings.loadImageWithErrorTint(this.imageView, imageURL, imageURLErrorDrawableValue);
        ImageBindings.setDurationText(this.durationText, duration, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, ratingTextValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
}

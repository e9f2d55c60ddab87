/*
 * Abstract data-binding holder for a learner list row, exposing a checkbox, an avatar, a divider
 * and three text views as final fields. A bindable learner model field is held for subclasses,
 * which implement setLearner to store it and update the views; this class writes no views itself.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel;
import com.garrinix.util.CircleImageView;

public abstract class LearnerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView emailView;

  @NonNull
  public final AppCompatTextView statusView;

  /**
   * Nullable and protected; filled only through a subclass's setLearner and read in its binding
   * pass.
   */
  @Bindable
  protected LearnerListApiModel.LearnerModel mLearner;

  protected LearnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, CircleImageView avatarView, View divider,
      AppCompatTextView nameView, AppCompatTextView emailView, AppCompatTextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.avatarView = avatarView;
    this.divider = divider;
    this.nameView = nameView;
    this.emailView = emailView;
    this.statusView = statusView;
  }

  public abstract void setLearner(@Nullable LearnerListApiModel.LearnerModel learner);
}

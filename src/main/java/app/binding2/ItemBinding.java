package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garrinix.screens.myteam.bramelia.data.LearningBean;

/**
 * Base of the learning_list_layout row bindings (one learning result of a team member's learning
 * list): the views they bind and the two observed variables, the learning bean and its result.
 */
public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView dueDateView;

  @NonNull
  public final AppCompatTextView statusView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  protected LearningBean learning;

  protected LearningBean.Results result;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleView, ConstraintLayout container, AppCompatTextView dueDateView,
      AppCompatTextView statusView, AppCompatImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
    this.dueDateView = dueDateView;
    this.statusView = statusView;
    this.arrowIcon = arrowIcon;
  }

  public abstract void setResults(@Nullable LearningBean.Results results);
}

/*
 * Abstract data binding for a goal form card that exposes nineteen views from its layout as final
 * fields. Its inflate helpers return the binding subclass the data binding library maps to that
 * layout. The constructor only stores references and binds no data.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class GoalFormBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so other views can
   * be constrained to its edge.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final AppCompatEditText nameInput;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to every view it references
   * together.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText descriptionInput;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  /**
   * The subclass must pass arguments in declaration order. Adjacent parameters often share a type,
   * so a swapped argument would still compile but bind the wrong view.
   */
  protected GoalFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier buttonBarrier, MaterialCardView cardView, View divider,
      ConstraintLayout formLayout, AppCompatEditText nameInput, Group detailsGroup,
      AppCompatImageView iconView, ConstraintLayout contentLayout,
      AppCompatEditText descriptionInput, AppCompatTextView titleText, View topDivider,
      View bottomDivider, AppCompatTextView nameText,
      AppCompatSeekBar progressSeekBar, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBarrier = buttonBarrier;
    this.cardView = cardView;
    this.divider = divider;
    this.formLayout = formLayout;
    this.nameInput = nameInput;
    this.detailsGroup = detailsGroup;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.descriptionInput = descriptionInput;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.nameText = nameText;
    this.progressSeekBar = progressSeekBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @NonNull
  public static GoalFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which is null when
    // none was set.
    return GoalFormBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoalFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data binding mapper. The cast holds only if that layout maps
    // to a GoalFormBinding subclass; otherwise it throws ClassCastException.
    return (GoalFormBinding) ViewDataBinding.inflateInternal(inflater, 2131624306, root, attachToRoot, component);
  }
}

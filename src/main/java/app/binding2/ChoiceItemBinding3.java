/*
 * Abstract data binding base for a choice row: it holds the row's label, container and check icon,
 * plus the choice that a subclass binds into them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceItemBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout choiceLayout;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Left for subclasses to fill and bind; nothing in this class sets it.
   */
  protected AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice mChoice;

  protected ChoiceItemBinding3(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView labelText, @NonNull ConstraintLayout choiceLayout,
      @NonNull ImageView checkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.choiceLayout = choiceLayout;
    this.checkIcon = checkIcon;
  }

  @NonNull
  public static ChoiceItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component, so the result is the same as calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoiceItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource through the data binding library, which creates the concrete
    // subclass for that layout, and returns it typed as this base class.
    return ViewDataBinding.<ChoiceItemBinding3>inflateInternal(inflater, 2131624594, root, attachToRoot, component);
  }
}

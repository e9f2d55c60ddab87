package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the no_assessment layout's binding: the one message text view. No variables.
 */
public abstract class NoAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  protected NoAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
  }
}

package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.goals.createGoal.CustomValueModel;

/**
 * Pairs a checkBox with its text view. Binding a CustomValueModel.Attribute to them is left to a
 * subclass.
 */
public abstract class AttributeCheckBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView text;

  protected CustomValueModel.Attribute mAttribute;

  protected AttributeCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.text = text;
  }

  /**
   * Accepts null; attribute is never assigned in this class.
   */
  public abstract void setAttribute(@Nullable CustomValueModel.Attribute attribute);

    public CustomValueModel.Attribute getAttribute() {
        return mAttribute;
    }
}

/*
 * Abstract data binding base that exposes a name TextView and a description TextView, both fixed
 * at construction. setLevel is left to subclasses, and the protected mLevel field is where a
 * proficiency level can be held.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean;

import androidx.databinding.ViewDataBinding;

public abstract class ProficiencyBinding extends ViewDataBinding {
  protected CompetencyDetailsBean.ProficiencyLevels mLevel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  protected ProficiencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  public abstract void setLevel(@Nullable CompetencyDetailsBean.ProficiencyLevels level);
}

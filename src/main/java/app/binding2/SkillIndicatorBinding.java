/*
 * Holds one description text view and a protected skill field for a layout, and leaves setSkill to
 * a subclass. The constructor sets the view once and leaves skill null.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.SkillBehaviouralIndicatorBean;

public abstract class SkillIndicatorBinding extends ViewDataBinding {
  public final TextView descriptionText;

  protected SkillBehaviouralIndicatorBean skill;

  protected SkillIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
  }

  public abstract void setSkill(SkillBehaviouralIndicatorBean skill);
}

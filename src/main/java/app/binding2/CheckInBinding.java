/*
 * Declares the view fields and two model variables of a check-in row layout, and leaves the
 * variable setters to a concrete subclass. Two static inflate methods inflate the layout and
 * return its binding cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.CheckInSkillBean;
import com.garrinix.screens.checkins.data.CheckInsBean;
import com.garrinix.util.CircleImageView;

public abstract class CheckInBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  /**
   * Holds a binding rather than a single view, so its own views are reached through this field.
   */
  public final ProficiencyLevelBinding2 userInfo;

  public final TextView nameText;

  public final TextView dateText;

  public final TextView statusText;

  public final View divider;

  public final View viewUnEvaluatedCheckInSkillItem;

  protected CheckInsBean checkIns;

  protected CheckInSkillBean checkInSkill;

  /**
   * Each view is assigned exactly once here. The fields are final, so nothing can replace them
   * later.
   */
  protected CheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ProficiencyLevelBinding2 userInfo, TextView nameText,
      TextView dateText, TextView statusText, View divider, View viewUnEvaluatedCheckInSkillItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewUnEvaluatedCheckInSkillItem = viewUnEvaluatedCheckInSkillItem;
    this.avatar = avatar;
    this.userInfo = userInfo;
    this.nameText = nameText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.divider = divider;
  }

  public abstract void setCheckIns(CheckInsBean checkIns);

  public abstract void setCheckInSkill(CheckInSkillBean checkInSkill);

  @NonNull
  public static CheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding that inflateInternal builds for this
    // layout is not a CheckInBinding subclass.
    return (CheckInBinding)ViewDataBinding.inflateInternal(inflater, 2131624044, root, attachToRoot, bindingComponent);
  }
}

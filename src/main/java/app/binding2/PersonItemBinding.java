/*
 * Declares the base binding for a person list row. The row holds an active switch, two constraint
 * layouts, name and title text, a round avatar and an icon. The class stores the views a subclass
 * passes in and declares three protected model slots. It declares no setters or getters, so
 * filling and reading the slots is left to subclasses.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.myteam.filter.LearningRequirementViewModel;

import com.garrinix.screens.myteam.bramelia.data.PersonListModel;

public abstract class PersonItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial activeSwitch;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final com.garrinix.util.CircleImageView avatarView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  // variables
  protected LearningRequirementViewModel status;
  /**
   * Holds the whole list model, while the person slot below is typed as the nested PersonBean of
   * the same class; nothing here links the two.
   */
  protected PersonListModel personList;

  protected PersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.switchmaterial.SwitchMaterial activeSwitch
    , androidx.constraintlayout.widget.ConstraintLayout contentLayout
    , androidx.constraintlayout.widget.ConstraintLayout infoLayout
    , androidx.appcompat.widget.AppCompatTextView nameView
    , androidx.appcompat.widget.AppCompatTextView titleView
    , com.garrinix.util.CircleImageView avatarView
    , androidx.appcompat.widget.AppCompatImageView iconView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeSwitch = activeSwitch;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.nameView = nameView;
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.iconView = iconView;
  }

  /**
   * Declared after the constructor but still starts as null like the other slots, since only final
   * fields must be assigned in the constructor.
   */
  protected PersonListModel.PersonBean person;
}

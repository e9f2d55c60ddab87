/*
 * Keeps typed references to the views of an item row and a bindable expanded flag. The row is
 * built from an icon, title texts, a switch, a group of three radio buttons and a footer. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * then stores each view once. setExpanded is left to a subclass, which decides how the flag
 * changes the views.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class BaseSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final ConstraintLayout footer;

  @Bindable
  protected boolean expanded;

  /**
   * Fifteen views arrive in a fixed order; three RadioButtons, three TextViews, two ImageViews and
   * two ConstraintLayouts share types, so the subclass call must keep the same order or views of
   * one type get swapped without a compile error.
   */
  protected BaseSwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, RadioButton optionOne, FrameLayout frame,
      Guideline guideline, ImageView arrowIcon, RadioButton optionTwo, RadioGroup optionGroup,
      View divider, SwitchMaterial toggle, TextView titleText, TextView subtitleText,
      TextView detailText, RadioButton optionThree, ConstraintLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.optionOne = optionOne;
    this.frame = frame;
    this.guideline = guideline;
    this.arrowIcon = arrowIcon;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.divider = divider;
    this.toggle = toggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.optionThree = optionThree;
    this.footer = footer;
  }

  /**
   * Implemented by the subclass, which owns both storing the flag and reacting to it.
   */
  public abstract void setExpanded(boolean expanded);
}

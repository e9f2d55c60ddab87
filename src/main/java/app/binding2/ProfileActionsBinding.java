/*
 * Abstract data-binding holder for a profile card with two action buttons, a constraint group, an
 * avatar, a badge icon and four text views. Subclasses supply every view through the constructor
 * and implement setProfileModel to store an approval view model in the bindable field and update
 * the views from it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import approval.ApprovalViewModel;

import com.google.android.material.button.MaterialButton;
import com.garrinix.util.CircleImageView;

public abstract class ProfileActionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references in the layout, so
   * one call shows or hides them together.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView roleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusView;

  /**
   * Nullable and protected; set only through a subclass's setProfileModel and read during its
   * binding pass.
   */
  @Bindable
  protected ApprovalViewModel mProfileModel;

  protected ProfileActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, Group actionGroup, MaterialButton secondaryButton,
      CircleImageView avatarView, ImageView badgeIcon, ConstraintLayout contentLayout,
      TextView nameView, TextView roleView, TextView dateView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.actionGroup = actionGroup;
    this.secondaryButton = secondaryButton;
    this.avatarView = avatarView;
    this.badgeIcon = badgeIcon;
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.roleView = roleView;
    this.dateView = dateView;
    this.statusView = statusView;
  }

  public abstract void setProfileModel(@Nullable ApprovalViewModel profileModel);
}

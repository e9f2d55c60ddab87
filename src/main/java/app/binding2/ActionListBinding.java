/*
 * Abstract data-binding holder for a layout containing a query EditText, a RecyclerView, buttons,
 * text views and a nested LoadingStateBinding. A generated subclass passes the inflated views to
 * the constructor, which stores each one in a final field. The subclass then fills the two
 * bindable variables, data and state. Only data gets a setter declaration here, and the subclass
 * implements it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.balloon.ActionCallback;
import app.learning.addcompleted.AddCompletedCourseViewModel;

public abstract class ActionListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout subtitleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View divider;

  /**
   * Unlike the other fields, this is a binding object rather than a View, so the included layout's
   * views are reached through it.
   */
  @NonNull
  public final LoadingStateBinding includedLayout;

  @NonNull
  public final AppCompatTextView buttonSearchCancel;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final AppCompatTextView footerText;

  @Bindable
  protected AddCompletedCourseViewModel data;

  @Bindable
  protected ActionCallback state;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageViewCross;

  @NonNull
  public final AppCompatEditText editTextQuery;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView overlay;

  @NonNull
  public final View separatorView;

  protected ActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout subtitleText, MaterialButton actionButton, AppCompatTextView buttonSearchCancel,
      View divider, AppCompatTextView footerText, AppCompatEditText editTextQuery,
      AppCompatImageView imageViewCross, LinearLayout buttonRow, LoadingStateBinding includedLayout,
      ConstraintLayout contentLayout, RecyclerView listView, AppCompatTextView overlay,
      View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.buttonSearchCancel = buttonSearchCancel;
    this.divider = divider;
    this.footerText = footerText;
    this.editTextQuery = editTextQuery;
    this.imageViewCross = imageViewCross;
    this.buttonRow = buttonRow;
    this.includedLayout = includedLayout;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.overlay = overlay;
    this.separatorView = separatorView;
  }

  /**
   * The annotation allows null, so the implementation has to accept a missing view model.
   */
  public abstract void setData(@Nullable AddCompletedCourseViewModel data);
}

/*
 * Abstract data-binding base for a dialog-style layout. It holds seven public final view
 * references, which a subclass passes to the constructor. Both factory methods inflate
 * R.layout.add_goal_to_review_cell through ViewDataBinding.inflateInternal, and the simpler one
 * uses the default DataBindingComponent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.spc.R;

/**
 * Binding for the dialog input layout.
 */
public abstract class DialogInputBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final EditText inputField;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView hintView;
  public final LinearLayout actionsLayout;

  /**
   * The third argument goes to the ViewDataBinding constructor, which takes it as the count of
   * local observable fields.
   */
  protected DialogInputBinding(Object obj, View view, int visibility, ConstraintLayout rootLayout, EditText editText, ImageView imageView, TextView titleView, TextView subtitleView, TextView hintView, LinearLayout actionsLayout) {
    super(obj, view, visibility);
    this.rootLayout = rootLayout;
    this.inputField = editText;
    this.iconView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.hintView = hintView;
    this.actionsLayout = actionsLayout;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to inflateWithComponent, supplying the component that DataBindingUtil holds as
    // default.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast throws ClassCastException if the layout is bound to a class that does not extend
    // this one.
    return (DialogInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_goal_to_review_cell, parent, attachToParent, component);
  }
}

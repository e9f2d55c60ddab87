package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Holds a DecoratedBarcodeView with its surrounding controls. The single Boolean variable state
 * drives the layout's expressions.
 */
public abstract class BarcodeScanBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView actionText;

  @NonNull
  public final FrameLayout actionText5;

  @NonNull
  public final ImageButton badgeImage;

  @NonNull
  public final MaterialButton captionText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView hintText;

  @NonNull
  public final ConstraintLayout subtitleText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView scrollContainer;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Boxed Boolean, so the value can be null as well as true or false. Expressions that unbox it
   * must allow for null.
   */
  @Bindable
  protected Boolean state;

  /**
   * Views arrive positionally in this order. Six of them are AppCompatTextView, so swapping two of
   * these still compiles but binds the wrong view.
   */
  protected BarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView actionText, FrameLayout actionText5, ImageButton badgeImage,
      MaterialButton captionText, ConstraintLayout constraintLayout, AppCompatImageView hintText,
      ConstraintLayout subtitleText, AppCompatTextView labelText, AppCompatTextView scrollContainer,
      AppCompatTextView statusText, AppCompatTextView titleText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.actionText5 = actionText5;
    this.badgeImage = badgeImage;
    this.captionText = captionText;
    this.constraintLayout = constraintLayout;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.scrollContainer = scrollContainer;
    this.statusText = statusText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setState(@Nullable Boolean state);
}

/*
 * Holds typed references to the views of a data-bound layout with four MaterialButton actions, a
 * ConstraintLayout container, an icon image and twelve text views, so callers can reach each view
 * as a public final field. A concrete subclass passes the views in through the protected
 * constructor and supplies the binding logic. This class adds no variables or setters of its own.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton actionButton2;

  @NonNull
  public final MaterialButton actionButton3;

  @NonNull
  public final MaterialButton actionButton4;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView textA;

  @NonNull
  public final AppCompatTextView textB;

  @NonNull
  public final AppCompatTextView textC;

  protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, MaterialButton actionButton2, MaterialButton actionButton3,
      MaterialButton actionButton4, ConstraintLayout actionLayout, AppCompatImageView iconImage,
      AppCompatTextView text, AppCompatTextView text2, AppCompatTextView text3,
      AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6,
      AppCompatTextView text7, AppCompatTextView text8, AppCompatTextView text9,
      AppCompatTextView textA, AppCompatTextView textB, AppCompatTextView textC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.actionButton4 = actionButton4;
    this.actionLayout = actionLayout;
    this.iconImage = iconImage;
    this.text = text;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
  }
}

/*
 * Holds fixed references to the views of a row layout: an icon, a message text, an action button,
 * a container and a constraint Barrier. A concrete subclass locates these in the inflated view
 * tree and passes them in. No variables are declared, so nothing here rebinds data; callers set
 * text, icons and listeners on the exposed views directly.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRowBinding extends ViewDataBinding {
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding first, then stores
   * each view once. The views are final and never reassigned.
   */
  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier buttonBarrier, MaterialButton actionButton, AppCompatImageView iconView,
      LinearLayout container, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBarrier = buttonBarrier;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.container = container;
    this.messageText = messageText;
  }
}

/*
 * Declares the three views and four bindable variables of a loading-state layout: a label, a
 * progress bar and an action button. A subclass implements the setters. Each variable is nullable
 * and annotated @Bindable, which gives it an id that property-change notifications can use.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.balloon.ActionCallback;
import app.core.Resource2;

public abstract class LoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The count, enabled flag, callback and resource model are stored by the matching setters, and
   * each may be null.
   */
  @Bindable
  protected Integer count;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected ActionCallback status;

  @Bindable
  protected Resource2 model;

  /**
   * Views arrive already located and are stored once; _localFieldCount is passed on unchanged.
   */
  protected LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ProgressBar progressBar, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setStatus(@Nullable ActionCallback status);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setModel(@Nullable Resource2 model);
}

/*
 * Declares a guideline, two frames and a nested toolbar binding for the header, plus a bindable
 * visibility flag. The constructor only stores them, and a subclass implements setVisible.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedFrameBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * A child binding, not a view; the header's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding header;

  /**
   * False until setVisible runs.
   */
  @Bindable
  protected boolean mVisible;

  protected GuidedFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline,
      FrameLayout frameLayout, FrameLayout secondFrame, ToolbarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.frameLayout = frameLayout;
    this.secondFrame = secondFrame;
    this.header = header;
  }

  public abstract void setVisible(boolean visible);
}

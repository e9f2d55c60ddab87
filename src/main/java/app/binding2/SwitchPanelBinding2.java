/*
 * Holds a panel's two frames, guideline and root, a nested DualTextBinding, and an enabled flag
 * that a subclass sets through setEnabled.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchPanelBinding2 extends ViewDataBinding {
  public final Guideline guideline;

  public final DualTextBinding dualText;

  public final FrameLayout firstFrame;

  public final ConstraintLayout rootLayout;

  public final FrameLayout secondFrame;

  /**
   * A primitive, so it reads false until setEnabled stores a value.
   */
  protected boolean mEnabled;

  /**
   * The nested binding comes first in the parameters but is declared second among the fields, so
   * pass arguments in this parameter order.
   */
  protected SwitchPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      DualTextBinding dualText, Guideline guideline, ConstraintLayout rootLayout,
      FrameLayout firstFrame, FrameLayout secondFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dualText = dualText;
    this.guideline = guideline;
    this.rootLayout = rootLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
  }

  public abstract void setEnabled(boolean enabled);
}

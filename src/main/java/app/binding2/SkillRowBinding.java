/*
 * Abstract data-binding base for a skill row layout that declares no variables of its own. It only
 * exposes fifteen views: three icons, three relative layouts, three dividers and six text labels,
 * each assigned once by the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SkillRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIconLeft;

  @NonNull
  public final ImageView mIconCenter;

  @NonNull
  public final ImageView mIconRight;

  @NonNull
  public final RelativeLayout mLayoutLeft;

  @NonNull
  public final RelativeLayout mLayoutCenter;

  @NonNull
  public final RelativeLayout mLayoutRight;

  @NonNull
  public final View mDividerTop;

  @NonNull
  public final View mDividerMiddle;

  @NonNull
  public final View mDividerBottom;

  @NonNull
  public final AppCompatTextView mLabelOne;

  @NonNull
  public final AppCompatTextView mLabelTwo;

  @NonNull
  public final AppCompatTextView mLabelThree;

  @NonNull
  public final AppCompatTextView mLabelFour;

  @NonNull
  public final AppCompatTextView mLabelFive;

  @NonNull
  public final AppCompatTextView mLabelSix;

  /**
   * Parameters are assigned positionally in declaration order. Several share a type, so swapping
   * two arguments of the same type compiles and silently binds the wrong views.
   */
  protected SkillRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconCenter, ImageView iconRight, RelativeLayout layoutLeft,
      RelativeLayout layoutCenter, RelativeLayout layoutRight, View dividerTop,
      View dividerMiddle, View dividerBottom, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour,
      AppCompatTextView labelFive, AppCompatTextView labelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIconLeft = iconLeft;
    this.mIconCenter = iconCenter;
    this.mIconRight = iconRight;
    this.mLayoutLeft = layoutLeft;
    this.mLayoutCenter = layoutCenter;
    this.mLayoutRight = layoutRight;
    this.mDividerTop = dividerTop;
    this.mDividerMiddle = dividerMiddle;
    this.mDividerBottom = dividerBottom;
    this.mLabelOne = labelOne;
    this.mLabelTwo = labelTwo;
    this.mLabelThree = labelThree;
    this.mLabelFour = labelFour;
    this.mLabelFive = labelFive;
    this.mLabelSix = labelSix;
  }
}

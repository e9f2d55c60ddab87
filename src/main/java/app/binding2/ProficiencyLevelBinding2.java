/*
 * Abstract data-binding base for a proficiency-level layout. It keeps references to four
 * guidelines, four text views, a marker container, a progress bar and a divider. Binding of the
 * start, mid and end values is left to a subclass through three abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProficiencyLevelBinding2 extends ViewDataBinding {
  /**
   * Nullable Integer fields that implementations of the setters can store into; they start null.
   */
  protected Integer mStartValue;

  protected Integer mMidValue;

  protected Integer mEndValue;

  @NonNull
  public final Guideline mStartGuideline;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final ConstraintLayout markerContainer;

  @NonNull
  public final Guideline mMidGuideline;

  @NonNull
  public final TextView mMidLabel;

  @NonNull
  public final Guideline mEndGuideline;

  @NonNull
  public final TextView mEndLabel;

  @NonNull
  public final ProgressBar seek;

  @NonNull
  public final View mDivider;

  @NonNull
  public final Guideline mTopGuideline;

  @NonNull
  public final TextView mStatusLabel;

  /**
   * Assignment is positional, and two parameters land in fields with other names: startLabel
   * becomes currentText and progressBar becomes seek.
   */
  protected ProficiencyLevelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, TextView startLabel, ConstraintLayout container,
      Guideline midGuideline, TextView midLabel, Guideline endGuideline, TextView endLabel,
      ProgressBar progressBar, View divider, Guideline topGuideline, TextView statusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mStartGuideline = startGuideline;
    this.currentText = startLabel;
    this.markerContainer = container;
    this.mMidGuideline = midGuideline;
    this.mMidLabel = midLabel;
    this.mEndGuideline = endGuideline;
    this.mEndLabel = endLabel;
    this.seek = progressBar;
    this.mDivider = divider;
    this.mTopGuideline = topGuideline;
    this.mStatusLabel = statusLabel;
  }

  public abstract void setStartValue(@Nullable Integer startValue);

  public abstract void setMidValue(@Nullable Integer midValue);

  public abstract void setEndValue(@Nullable Integer endValue);
}

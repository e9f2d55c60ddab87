/*
 * Abstract data-binding base that exposes the assessment row's widgets as final fields and holds
 * three nullable Integer variables. A subclass passes in the views through the constructor and
 * implements the three setters. The getters only read the protected fields, so each returns null
 * until a subclass setter has stored a value there.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

/**
 * Data-binding base for the assessment_history_item layout: one assessment of a skill with the
 * assessor's photo, its texts, a status icon and the included proficiency progress bar, which is
 * driven by the start, mid and end values.
 */
public abstract class IncludedSectionBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView2;

  @NonNull
  public final ImageView imageView10;

  /**
   * A binding, not a view: the included progress layout is reached through this object's own
   * fields.
   */
  @NonNull
  public final ProficiencyLevelBinding2 progressBar;

  /**
   * Typed only as View, so code that needs a specific widget API must cast it.
   */
  @NonNull
  public final View sectionProgress;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView13;

  /**
   * Null until a subclass setter stores a value. The three values are held separately, so any one
   * of them may be null on its own.
   */
  protected Integer startValue;

  protected Integer midValue;

  protected Integer endValue;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected IncludedSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView2, ImageView imageView10, ProficiencyLevelBinding2 progressBar,
      View sectionProgress, TextView textView8, TextView textView1, TextView textView11,
      TextView textView14, TextView textView15, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView2 = circleImageView2;
    this.imageView10 = imageView10;
    this.progressBar = progressBar;
    this.sectionProgress = sectionProgress;
    this.textView8 = textView8;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView13 = textView13;
  }

  @Nullable
  public Integer getStartValue() {
    return startValue;
  }

  @Nullable
  public Integer getMidValue() {
    return midValue;
  }

  @Nullable
  public Integer getEndValue() {
    return endValue;
  }

  /**
   * Implemented by the subclass; getStartValue returns only what that implementation stores in
   * startValue.
   */
  public abstract void setStartValue(@Nullable Integer startValue);

  public abstract void setMidValue(@Nullable Integer midValue);

  public abstract void setEndValue(@Nullable Integer endValue);
}

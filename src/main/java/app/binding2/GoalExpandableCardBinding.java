/*
 * Binding for an expandable goal card. It holds the card with its header, content and footer
 * sections, plus guidelines, barriers, separators, a RecyclerView list, a linear progress
 * indicator and paired label and value texts. Callers obtain it from the static inflate methods,
 * which inflate the card layout and return the concrete binding for it. No variables are declared,
 * so content is pushed into the exposed views after inflation.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.garrinix.util.ExpandableLayout;

public abstract class GoalExpandableCardBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final AppCompatImageView collapseIcon;

  @NonNull
  public final Barrier footerBarrier;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final Barrier valueBarrier;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView valueFour;

  /**
   * The concrete subclass reads the views from the inflated tree and passes them in this order.
   * Two arguments of the same type must not trade places, such as the four guidelines, the three
   * barriers or the value texts. Otherwise the fields would point at the wrong views.
   */
  protected GoalExpandableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableLayout expandableLayout, ConstraintLayout contentLayout, Barrier barrier,
      MaterialCardView card, View divider, ConstraintLayout headerLayout, Guideline guidelineStart,
      Guideline guidelineEnd, Guideline guidelineTop, AppCompatImageView expandIcon,
      AppCompatImageView collapseIcon, Barrier footerBarrier, ConstraintLayout footerLayout,
      AppCompatTextView titleText, RecyclerView recyclerList, View separatorOne,
      View separatorTwo, AppCompatTextView subtitleText, LinearProgressIndicator progressBar,
      Guideline guidelineMiddle, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView valueOne, AppCompatTextView valueTwo,
      Barrier valueBarrier, AppCompatTextView valueThree, AppCompatTextView valueFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableLayout = expandableLayout;
    this.contentLayout = contentLayout;
    this.barrier = barrier;
    this.card = card;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.expandIcon = expandIcon;
    this.collapseIcon = collapseIcon;
    this.footerBarrier = footerBarrier;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.recyclerList = recyclerList;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.guidelineMiddle = guidelineMiddle;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueBarrier = valueBarrier;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
  }

  /**
   * Usual entry point. It delegates to the four-argument overload with DataBindingUtil's default
   * component.
   */
  @NonNull
  public static GoalExpandableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It takes an explicit binding component where the three-argument overload
   * supplies the default one.
   */
  @NonNull
  @Deprecated
  public static GoalExpandableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout named by this constant through the given inflater and
    // returns its binding. With a non-null parent and attachToParent false, LayoutInflater still
    // builds layout params from the parent but leaves the view detached. That suits list adapters.
    // With a null parent, attachToParent has no effect.
    return ViewDataBinding.<GoalExpandableCardBinding>inflateInternal(inflater, 2131624305, parent, attachToParent, component);
  }
}

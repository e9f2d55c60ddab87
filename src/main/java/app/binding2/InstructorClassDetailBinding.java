/*
 * Declares the typed view fields and the bindable variables for an instructor class detail screen
 * built on ViewDataBinding. The constructor receives the root, the local field count and every
 * child view, and passes the first three to the ViewDataBinding constructor. The four variables
 * are held in protected fields and set through abstract setters, so a concrete subclass decides
 * how each value reaches the views. emptyStateView is a nested binding rather than a plain view,
 * so its own fields are reached through it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean;
import com.garrinix.util.ExpandableLayout;

import app.balloon.ActionCallback;
import app.core.Resource2;

public abstract class InstructorClassDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ExpandableLayout detailsExpandable;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final LinearLayout tagsContainer;

  /**
   * A binding of an included layout, typed as LoadingStateBinding, not a View; use its getRoot()
   * for the underlying view.
   */
  @NonNull
  public final LoadingStateBinding emptyStateView;

  @NonNull
  public final ConstraintLayout sessionsLayout;

  @NonNull
  public final ConstraintLayout attendeesLayout;

  @NonNull
  public final ConstraintLayout notesLayout;

  @NonNull
  public final RecyclerView sessionsList;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final TextView labelOneView;

  @NonNull
  public final TextView labelTwoView;

  @NonNull
  public final TextView labelThreeView;

  @NonNull
  public final TextView labelFourView;

  /**
   * Holds whatever the subclass's setViewState stores; this class only declares the field.
   */
  protected ActionCallback viewState;

  protected Integer selectedIndex;

  /**
   * Wrapped in LiveData so the value can change over time while the same holder object stays
   * bound; the Resource2 layer sits around the InstructorClassDetailBean.
   */
  protected LiveData<Resource2<InstructorClassDetailBean>> classDetail;

  /**
   * Boxed Boolean, so it can also be null as well as true or false.
   */
  protected Boolean expanded;

  /**
   * _bindingComponent, _root and _localFieldCount are forwarded unchanged to ViewDataBinding; the
   * remaining arguments are only copied into the public final fields.
   */
  protected InstructorClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier contentBarrier, TextView titleView, TextView subtitleView,
      ConstraintLayout headerLayout, View dividerView, TextView durationView,
      ExpandableLayout detailsExpandable, ImageView expandIcon, ImageView collapseIcon,
      LinearLayout tagsContainer, LoadingStateBinding emptyStateView,
      ConstraintLayout sessionsLayout, ConstraintLayout attendeesLayout,
      ConstraintLayout notesLayout, RecyclerView sessionsList, View footerDivider,
      ConstraintLayout actionsLayout, TextView labelOneView, TextView labelTwoView,
      TextView labelThreeView, TextView labelFourView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBarrier = contentBarrier;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.durationView = durationView;
    this.detailsExpandable = detailsExpandable;
    this.expandIcon = expandIcon;
    this.collapseIcon = collapseIcon;
    this.tagsContainer = tagsContainer;
    this.emptyStateView = emptyStateView;
    this.sessionsLayout = sessionsLayout;
    this.attendeesLayout = attendeesLayout;
    this.notesLayout = notesLayout;
    this.sessionsList = sessionsList;
    this.footerDivider = footerDivider;
    this.actionsLayout = actionsLayout;
    this.labelOneView = labelOneView;
    this.labelTwoView = labelTwoView;
    this.labelThreeView = labelThreeView;
    this.labelFourView = labelFourView;
  }

  /**
   * Abstract here; any effect of setting it comes from the concrete subclass.
   */
  public abstract void setViewState(@Nullable ActionCallback viewState);

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  /**
   * Accepts null, as the annotation allows.
   */
  public abstract void setClassDetail(@Nullable LiveData<Resource2<InstructorClassDetailBean>> classDetail);

  public abstract void setExpanded(@Nullable Boolean expanded);
}

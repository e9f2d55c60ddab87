package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract base with one variable, title, which accepts null. A subclass writes it into the views.
 */
public abstract class ToolbarPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final View divider;

  @Bindable
  protected String mTitle;

  protected ToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      AppCompatTextView emptyText, ViewPager2 pager, AppCompatTextView badgeText,
      ConstraintLayout contentLayout, RecyclerView tabList, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.emptyText = emptyText;
    this.pager = pager;
    this.badgeText = badgeText;
    this.contentLayout = contentLayout;
    this.tabList = tabList;
    this.divider = divider;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Uses the default component set through DataBindingUtil, which is null if none was set.
   */
  @NonNull
  public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes the component as an Object and passes it to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the inflater itself, not applied afterwards with addView.
    return ViewDataBinding.<ToolbarPagerBinding>inflateInternal(inflater, 2131624151, root, attachToRoot, component);
  }
}

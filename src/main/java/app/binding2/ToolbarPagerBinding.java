/*
 * Declares the views of a screen with an app bar, collapsing toolbar, tab list and view pager,
 * plus a bindable title whose setter a subclass implements. The static inflate methods build the
 * layout through ViewDataBinding.inflateInternal and return it typed as this class. The
 * three-argument form supplies the default binding component.
 */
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

public abstract class ToolbarPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView dashboardRebuildWelcomeTextView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatTextView dashboardWelcomeMessageTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView tabsRecyclerView;

  @NonNull
  public final View divider;

  /**
   * Null until a subclass's setTitle stores a value.
   */
  @Bindable
  protected String mTitle;

  /**
   * Views are stored in parameter order; _localFieldCount goes to ViewDataBinding together with
   * the component and root.
   */
  protected ToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      AppCompatTextView dashboardRebuildWelcomeTextView, ViewPager2 viewPager, AppCompatTextView dashboardWelcomeMessageTextView,
      ConstraintLayout contentLayout, RecyclerView tabsRecyclerView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.dashboardRebuildWelcomeTextView = dashboardRebuildWelcomeTextView;
    this.viewPager = viewPager;
    this.dashboardWelcomeMessageTextView = dashboardWelcomeMessageTextView;
    this.contentLayout = contentLayout;
    this.tabsRecyclerView = tabsRecyclerView;
    this.divider = divider;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this fixed layout resource and builds its binding. With attachToRoot true, the new
    // view is also added to root.
    return ViewDataBinding.<ToolbarPagerBinding>inflateInternal(inflater, 2131624151, root, attachToRoot, component);
  }
}

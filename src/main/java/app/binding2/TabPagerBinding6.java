/*
 * Holds the views of a tabbed layout for data binding: two Guidelines, a TabLayout and a
 * ViewPager. A subclass finds these views and passes them to the protected constructor. The
 * constructor runs the ViewDataBinding setup and then stores each view in a public final field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding6 extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft1;

  @NonNull
  public final Guideline guidelineRight1;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  protected TabPagerBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, Guideline startGuideline, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft1 = endGuideline;
    this.guidelineRight1 = startGuideline;
    // Nothing here connects tabs to viewPager; this class only stores the two views.
    this.tabs = tabLayout;
    this.viewPager = viewPager;
  }
}

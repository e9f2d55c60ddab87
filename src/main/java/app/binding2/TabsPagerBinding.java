/*
 * Abstract binding base that exposes a TabLayout and a ViewPager2; the constructor takes the tabs
 * before the pager, so subclasses must pass them in that order.
 */
package app.binding2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsPagerBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public final TabLayout tabs;

  protected TabsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
  }
}

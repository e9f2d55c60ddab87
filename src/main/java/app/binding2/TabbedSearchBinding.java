/*
 * Abstract data-binding type for a tabbed search layout. It holds final references to eleven
 * views, including a TabLayout and a ViewPager, plus a bindable int current for the page that
 * concrete subclasses receive through setCurrent.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedSearchBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar button1;
  @NonNull
  public final ConstraintLayout itemLayout;
  @NonNull
  public final ConstraintLayout item;
  @NonNull
  public final com.google.android.material.button.MaterialButton button2;
  @NonNull
  public final AppCompatTextView mPhase;
  @NonNull
  public final ConstraintLayout bool;
  @NonNull
  public final AppCompatTextView mLast;
  @NonNull
  public final AppCompatImageView star;
  @NonNull
  public final AppCompatEditText name;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final ViewPager viewPager;
  @Bindable
  protected int current;

  /**
   * Arguments are stored in declaration order; the progress bar passed as button is kept in
   * button1.
   */
  protected TabbedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar button, ConstraintLayout itemLayout, ConstraintLayout item,
      com.google.android.material.button.MaterialButton button2, AppCompatTextView mPhase,
      ConstraintLayout bool, AppCompatTextView mLast, AppCompatImageView star, AppCompatEditText name,
      TabLayout tabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button;
    this.itemLayout = itemLayout;
    this.item = item;
    this.button2 = button2;
    this.mPhase = mPhase;
    this.bool = bool;
    this.mLast = mLast;
    this.star = star;
    this.name = name;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public abstract void setCurrent(int currentPage);
}

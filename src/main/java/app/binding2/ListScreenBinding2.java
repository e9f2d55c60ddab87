/*
 * Abstract data-binding base for a list screen. It keeps an action button, a content layout, a
 * scroll view and two recycler views as public final fields, plus two boolean variables that
 * subclasses set through setExpanded and setLoading.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListScreenBinding2 extends ViewDataBinding {
   /**
    * Views are positional, and because listView and secondaryList share a type, swapping them
    * still compiles.
    */
   protected ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton,
        ConstraintLayout contentLayout, RecyclerView listView, NestedScrollView scrollView,
        RecyclerView secondaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.scrollView = scrollView;
    this.secondaryList = secondaryList;
  }

  public final MaterialButton actionButton;

  public final ConstraintLayout contentLayout;

  public final RecyclerView listView;

  public final NestedScrollView scrollView;

  public final RecyclerView secondaryList;

  /**
   * Primitive, so it is false until a subclass sets it; loadingEnabled behaves the same way.
   */
  protected boolean expanded;

  protected boolean loadingEnabled;

  public abstract void setExpanded(boolean expanded);

  public abstract void setLoading(boolean loading);
}

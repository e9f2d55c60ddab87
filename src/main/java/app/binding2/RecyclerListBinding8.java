/*
 * Abstract binding base that exposes a RecyclerView and an included ToolbarBinding named
 * emptyView, with a loading field mLoading next to the abstract setLoading that subclasses
 * implement.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding8 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected boolean mLoading;

  public final ToolbarBinding emptyView;

  protected RecyclerListBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarBinding emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public abstract void setLoading(boolean loading);
}

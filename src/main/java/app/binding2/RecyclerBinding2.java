/*
 * Abstract binding base that only exposes one RecyclerView, stored by the constructor so that
 * subclasses and callers can reach it directly.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}

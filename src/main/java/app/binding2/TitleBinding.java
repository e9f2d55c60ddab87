/*
 * Abstract data-binding base for a titled list. It keeps a recycler view, a divider and a header
 * text view as public final fields, plus one title variable that a subclass assigns through
 * setTitle.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleBinding extends ViewDataBinding {
   protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, View divider, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.divider = divider;
    this.headerText = headerText;
  }

  public final RecyclerView list;

  public final View divider;

  public final TextView headerText;

  protected String title;

  public abstract void setTitle(String title);
}

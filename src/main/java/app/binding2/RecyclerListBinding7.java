/*
 * Declares a base binding that holds a RecyclerView and a text view for the empty case. It stores
 * the two views a subclass passes in and declares no model slots or setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding7 extends ViewDataBinding {

  // views
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final AppCompatTextView emptyText;

  protected RecyclerListBinding7(Object _bindingComponent, View _root, int _localFieldCount
    , RecyclerView list
    , AppCompatTextView emptyText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.emptyText = emptyText;
  }

}

/*
 * Abstract data binding for a ConstraintLayout with two text views, bound to a String-to-String
 * HashMap that a subclass stores in mMap through setMap. This class only holds the view
 * references.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

public abstract class MapValueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text2;

  protected HashMap<String, String> mMap;

  protected MapValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mapLayout, AppCompatTextView text, AppCompatTextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapLayout = mapLayout;
    this.text = text;
    this.text2 = text2;
  }

  /**
   * Accepts null. The subclass decides what the views show in that case.
   */
  public abstract void setMap(@Nullable HashMap<String, String> map);
}

/*
 * Abstract data-binding base holding one TextView and a protected string, which a subclass fills
 * through setText.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding4 extends ViewDataBinding {
  protected String textValue;

  public final TextView textView;

  protected TextItemBinding4(Object obj, View view, int field, TextView textView) {
    super(obj, view, field);
    this.textView = textView;
  }

  /**
   * The subclass implements this to store the string in textValue and apply it.
   */
  public abstract void setText(@Nullable String str);
}

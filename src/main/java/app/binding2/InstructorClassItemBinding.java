/*
 * Abstract data-binding base for one instructor class list row, holding the row's text views and
 * icon, passed in by a subclass constructor, and the class bean bound to them.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBean;

public abstract class InstructorClassItemBinding extends ViewDataBinding {
  public final TextView count;

  public final TextView date;

  public final ImageView icon;

  public final TextView location;

  public final TextView name;

  public final TextView status;

  public final TextView time;

  public final TextView code;

  protected InstructorClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, TextView date, ImageView icon, TextView location, TextView name,
      TextView status, TextView time, TextView code) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.date = date;
    this.icon = icon;
    this.location = location;
    this.name = name;
    this.status = status;
    this.time = time;
    this.code = code;
  }

  /**
   * Subclasses supply the binding logic; the getter below only reads the stored field.
   */
  public abstract void setInstructorClass(InstructorClassBean value);

  public InstructorClassBean getInstructorClass() {
    return instructorClass;
  }

  /**
   * Defaults to null; getInstructorClass returns it as is.
   */
  protected InstructorClassBean instructorClass;
}

/*
 * Holds typed references to the views of a session detail layout and a bindable SessionBean, and
 * leaves setSession, which pushes the bean into those views, to a subclass. The constructor hands
 * the binding component, root view and local field count to ViewDataBinding and then stores each
 * child view, so every view field is set once and never reassigned.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;

public abstract class BaseSessionDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox enrollCheckBox;

  @NonNull
  public final AppCompatTextView sessionTitle;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final AppCompatTextView notes;

  @NonNull
  public final AppCompatTextView capacity;

  @Bindable
  protected SessionBean session;

  /**
   * Subclasses must pass the views in exactly this order; several share a type (three
   * LinearLayouts and six AppCompatTextViews), so a swapped argument still compiles but wires the
   * wrong view.
   */
  protected BaseSessionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox enrollCheckBox, AppCompatTextView sessionTitle,
      AppCompatEditText nameInput, AppCompatEditText emailInput, AppCompatTextView startDate,
      AppCompatTextView endDate, AppCompatTextView location, LinearLayout row1, LinearLayout row2,
      LinearLayout row3, AppCompatTextView notes, AppCompatTextView capacity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enrollCheckBox = enrollCheckBox;
    this.sessionTitle = sessionTitle;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.startDate = startDate;
    this.endDate = endDate;
    this.location = location;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.notes = notes;
    this.capacity = capacity;
  }

  /**
   * The subclass supplies the body; the annotation lets callers pass null.
   */
  public abstract void setSession(@Nullable SessionBean session);
}

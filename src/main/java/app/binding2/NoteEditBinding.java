/*
 * Declares the views of the note editing layout and its one bindable variable, a
 * CheckInNoteViewModel2, for a generated subclass that implements setNote. getNote returns
 * whatever was last stored in mNote, and null until a note has been stored.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.checkins.checkindetail.note.CheckInNoteViewModel2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NoteEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText noteText;

  /**
   * Typed as ToolbarBinding, so this holds an included layout's binding rather than a view.
   */
  @NonNull
  public final ToolbarBinding noteInput;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputEditText titleText;

  @Bindable
  protected CheckInNoteViewModel2 mNote;

  protected NoteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText noteText, ToolbarBinding noteInput, TextInputLayout dateLayout,
      TextInputLayout titleLayout, TextInputEditText titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteText = noteText;
    this.noteInput = noteInput;
    this.dateLayout = dateLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * The method is abstract, so the generated subclass decides how the note reaches the views.
   */
  public abstract void setNote(@Nullable CheckInNoteViewModel2 Note);

  @Nullable
  public CheckInNoteViewModel2 getNote() {
    return mNote;
  }
}

/*
 * Declares the typed views and the two bound beans for a check-in list item, and inflates its
 * layout. The views arrive already located through the constructor and are stored as public final
 * fields. The check-in and note beans are set through abstract setters that a subclass implements.
 * Both inflate overloads end in ViewDataBinding.inflateInternal; the shorter one supplies the
 * default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.CheckInNoteBean;
import com.garrinix.screens.checkins.data.CheckInsBean;
import com.garrinix.util.CircleImageView;

public abstract class CheckInItemBinding extends ViewDataBinding {

  public final CircleImageView avatarView;

  public final ImageView statusIcon;

  public final TextView nameView;

  public final TextView dateView;

  public final View separatorView;

  public final View viewUnEvaluatedCheckInNoteItem;

  /**
   * Holds the value given to setCheckIn, for use by the subclass.
   */
  protected CheckInsBean checkIn;

  /**
   * Holds the value given to setCheckInNote.
   */
  protected CheckInNoteBean checkInNote;

  /**
   * The parameter order differs from the field order: viewUnEvaluatedCheckInNoteItem comes last,
   * so callers must keep the order of the arguments, not the order of the fields.
   */
  protected CheckInItemBinding(Object bindingComponent, View _root, int _localFieldCount, CircleImageView avatarView, ImageView statusIcon, TextView nameView, TextView dateView, View separatorView, View viewUnEvaluatedCheckInNoteItem) {
    super(bindingComponent, _root, _localFieldCount);
    this.viewUnEvaluatedCheckInNoteItem = viewUnEvaluatedCheckInNoteItem;
    this.avatarView = avatarView;
    this.statusIcon = statusIcon;
    this.nameView = nameView;
    this.dateView = dateView;
    this.separatorView = separatorView;
  }

  public abstract void setCheckIn(CheckInsBean checkIn);

  public abstract void setCheckInNote(CheckInNoteBean checkInNote);

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component to the overload below.
   */
  public static CheckInItemBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean attachToRoot) {
    return inflate(_inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and inflates the check-in item layout resource with the
   * given parent and attach flag.
   */
  @Deprecated
  public static CheckInItemBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean attachToRoot,
      Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(_inflater, 2131624043, _root, attachToRoot, _bindingComponent);
  }

}

/*
 * Declares the base binding for a check-in list row. It exposes an avatar, name and date text, a
 * divider and one further view, and it holds protected slots for a goal and a check-in. The static
 * inflate methods build an instance from a fixed layout resource through
 * ViewDataBinding.inflateInternal and cast the result back to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.CheckInGoalBean;
import com.garrinix.screens.checkins.data.CheckInsBean;

public abstract class CheckInItemBinding4 extends ViewDataBinding {

  // views
  @NonNull
  public final com.garrinix.util.CircleImageView avatar;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final View divider;

  // variables
  public final View viewUnEvaluatedCheckInGoalItem;

  protected CheckInGoalBean goal;
  protected CheckInsBean checkIn;

  /**
   * The extra view is passed last but assigned first; the order of assignment has no effect, since
   * each final field is written exactly once.
   */
  protected CheckInItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
    , com.garrinix.util.CircleImageView avatar
    , TextView nameView
    , TextView dateView
    , View divider
  , View viewUnEvaluatedCheckInGoalItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewUnEvaluatedCheckInGoalItem = viewUnEvaluatedCheckInGoalItem;
    this.avatar = avatar;
    this.nameView = nameView;
    this.dateView = dateView;
    this.divider = divider;
  }

  public abstract void setGoal(@Nullable CheckInGoalBean checkInGoal);

  public abstract void setCheckIn(@Nullable CheckInsBean checkIn);

  @NonNull
  public static CheckInItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component. The row is
    // attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckInItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns a ViewDataBinding for the given layout id. The cast throws
    // ClassCastException if the binding produced for that layout is not a CheckInItemBinding4.
    return (CheckInItemBinding4)ViewDataBinding.<CheckInItemBinding4>inflateInternal(inflater, 2131624039, root, attachToRoot, component);
  }
}

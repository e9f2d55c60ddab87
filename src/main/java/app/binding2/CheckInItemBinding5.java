/*
 * Abstract base binding for a check-in list item: it holds the item's views as public fields and
 * declares setters for a check-ins bean and an impression bean, which concrete subclasses
 * implement. The static inflate methods create the binding from the layout resource through the
 * data binding runtime, and the shorter one supplies the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.CheckInImpressionBean;
import com.garrinix.screens.checkins.data.CheckInsBean;
import com.garrinix.util.CircleImageView;

public abstract class CheckInItemBinding5 extends ViewDataBinding {
  public final CircleImageView avatar;

  public final TextView countLabel;

  public final View dataNotAvailable;

  public final TextView locationLabel;

  public final TextView nameLabel;

  public final TextView statusLabel;

  public final TextView timeLabel;

  public final View divider;

  public final View viewUnEvaluatedCheckInImprItem;

  /**
   * Field for the bean given to setCheckIns; how it is stored is left to the subclass setter.
   */
  protected CheckInsBean mCheckIns;

  /**
   * Field for the bean given to setImpression, likewise set only through the subclass.
   */
  protected CheckInImpressionBean mImpression;

  /**
   * Subclasses must pass the views in this parameter order, where dataNotAvailable comes after
   * timeLabel and before divider, which differs from the field order above.
   */
  protected CheckInItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView countLabel, TextView locationLabel, TextView nameLabel,
      TextView statusLabel, TextView timeLabel, View dataNotAvailable, View divider, View viewUnEvaluatedCheckInImprItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewUnEvaluatedCheckInImprItem = viewUnEvaluatedCheckInImprItem;
    this.avatar = avatar;
    this.countLabel = countLabel;
    this.dataNotAvailable = dataNotAvailable;
    this.locationLabel = locationLabel;
    this.nameLabel = nameLabel;
    this.statusLabel = statusLabel;
    this.timeLabel = timeLabel;
    this.divider = divider;
  }

  public abstract void setCheckIns(CheckInsBean checkIns);

  public abstract void setImpression(CheckInImpressionBean impression);

  public static CheckInItemBinding5 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInItemBinding5 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout resource and maps it to its binding class, passing the component
    // argument through unchanged.
    return ViewDataBinding.<CheckInItemBinding5>inflateInternal(inflater, 2131624042, root, attachToRoot, component);
  }
}

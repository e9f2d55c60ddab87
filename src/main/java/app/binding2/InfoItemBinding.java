/*
 * Abstract data binding for an info row. It holds an avatar, a divider and a title view, plus one
 * bindable InfoObject that a subclass applies through setInfoObject.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.workspace.data.moshi.InfoObject;
import com.garrinix.util.CircleImageView;

public abstract class InfoItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  /**
   * Only the subclass's setInfoObject writes this field. No getter is declared here, and null is
   * allowed.
   */
  @Bindable
  protected InfoObject infoObject;

  protected InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, View divider, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.divider = divider;
    this.titleView = titleView;
  }

  public abstract void setInfoObject(@Nullable InfoObject infoObject);
}

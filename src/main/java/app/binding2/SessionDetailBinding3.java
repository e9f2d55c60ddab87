/*
 * Holds the views of one session evaluation row and the SessionBean it shows. Its static inflate
 * methods build the concrete binding for item_session_evaluation. The short form fills in the
 * default binding component and hands off to the long one, which has ViewDataBinding inflate the
 * layout and return its binding. Because this class is abstract, that binding is a subclass that
 * implements setSession.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.R;
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;

/**
 * Base of the session evaluation row (item_session_evaluation): the row's views and its session.
 */
public abstract class SessionDetailBinding3 extends ViewDataBinding {

  @NonNull
  public final Barrier sessionItemBarrier;

  @NonNull
  public final View sessionItemView;

  @NonNull
  public final AppCompatSpinner evalSpinner;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CardView sessionItemCardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Bindable, so a change can be announced by property id; it stays null until a subclass stores a
   * session.
   */
  @Bindable
  protected SessionBean session;

  /**
   * The concrete binding must pass the views in this order. titleView and subtitleView share a
   * type, so swapping them would compile and put text in the wrong view.
   */
  protected SessionDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier sessionItemBarrier, View sessionItemView, AppCompatSpinner evalSpinner,
      ImageView iconView, CardView sessionItemCardView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionItemBarrier = sessionItemBarrier;
    this.sessionItemView = sessionItemView;
    this.evalSpinner = evalSpinner;
    this.iconView = iconView;
    this.sessionItemCardView = sessionItemCardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setSession(@Nullable SessionBean session);

  @Nullable
  public SessionBean getSession() {
    return session;
  }

  /**
   * With attachToParent false, the row takes its layout params from parent but is not added to it;
   * parent may be null.
   */
  @NonNull
  public static SessionDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() returns the component set for the whole app, or null
    // when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SessionDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_session_evaluation through the data binding library and returns the binding it
    // creates for that layout, typed as this class.
    return ViewDataBinding.<SessionDetailBinding3>inflateInternal(inflater, R.layout.item_session_evaluation, parent, attachToParent, component);
  }
}

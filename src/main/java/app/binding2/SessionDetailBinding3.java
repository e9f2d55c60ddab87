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

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;

/**
 * Base binding of item_session_evaluation: a session row with its evaluation spinner. The
 * implementing class binds the session and supplies setSession.
 */
public abstract class SessionDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatSpinner evalSpinner;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CardView sessionCard;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SessionBean session;

  protected SessionDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View divider, AppCompatSpinner evalSpinner, ImageView iconView,
      CardView sessionCard, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.divider = divider;
    this.evalSpinner = evalSpinner;
    this.iconView = iconView;
    this.sessionCard = sessionCard;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setSession(@Nullable SessionBean session);

  @Nullable
  public SessionBean getSession() {
    return session;
  }

  @NonNull
  public static SessionDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionDetailBinding3>inflateInternal(inflater, com.garrinix.spc.R.layout.item_session_evaluation, root, attachToRoot, component);
  }
}

/*
 * Abstract data-binding holder for a conversation row, exposing an avatar and three text views as
 * final fields plus a bindable conversation field that subclasses fill through setConversation.
 * The static inflate methods inflate one fixed layout resource through the binding framework and
 * cast the result to this type. The three-argument overload passes the framework's default
 * component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.CheckInConversationBean;
import com.garrinix.util.CircleImageView;

public abstract class CheckInConversationBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView messageView;

  /**
   * Nullable and protected; subclass setConversation stores into it and reads it during binding.
   */
  @Bindable
  protected CheckInConversationBean mConversation;

  protected CheckInConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, TextView nameView, TextView timeView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.messageView = messageView;
  }

  public abstract void setConversation(@Nullable CheckInConversationBean conversation);

  @NonNull
  public static CheckInConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns a general binding, so the cast succeeds only when the layout
    // resource yields a subclass of this type; any other type throws ClassCastException.
    return (CheckInConversationBinding)inflateInternal(inflater, 2131624565, root, attachToRoot, component);
  }
}

package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView button;
  @NonNull
  public final MaterialCardView button1;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final ProgressBar button2;
  /**
   * Boxed, so null is a third state next to true and false; setState accepts null.
   */
  @Bindable
  protected Boolean state;

  /**
   * The order of views passed in decides which field holds which view.
   */
  protected CardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView button, MaterialCardView button1, TextView errorText, ProgressBar button2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button1 = button1;
    this.errorText = errorText;
    this.button2 = button2;
  }

  public abstract void setState(@Nullable Boolean state);
}

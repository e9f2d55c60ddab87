/*
 * Abstract data-binding base for a header layout with an avatar and two text views. Subclasses
 * must implement setViewModel, and mViewModel is protected so they can hold the bound MediaTrack.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrinix.util.CircleImageView;

import app.model2.MediaTrack;

public abstract class PersonHeaderBinding extends androidx.databinding.ViewDataBinding {
  protected MediaTrack mViewModel;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * The three views are handed in by the subclass and assigned once, so they stay fixed for the
   * binding's life.
   */
  protected PersonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, AppCompatTextView textView, AppCompatTextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.textView = textView;
    this.textView3 = textView3;
  }

  public abstract void setViewModel(@Nullable MediaTrack viewModel);
}

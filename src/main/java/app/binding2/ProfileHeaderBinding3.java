/*
 * Abstract data-binding holder for a profile header with an avatar, a status icon and a name
 * label, plus a MediaTrack variable that concrete subclasses store and bind through setProfile.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

import app.model2.MediaTrack;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {

  public final CircleImageView avatarImage;

  public final ImageView statusIcon;

  public final TextView nameLabel;

  /**
   * Holds the variable that setProfile implementations store.
   */
  protected MediaTrack profile;

  protected ProfileHeaderBinding3(Object _bindingComponent, View _root,
      int counter, CircleImageView avatarImage, ImageView statusIcon, TextView nameLabel) {
    super(_bindingComponent, _root, counter);
    this.avatarImage = avatarImage;
    this.statusIcon = statusIcon;
    this.nameLabel = nameLabel;
  }

  public abstract void setProfile(MediaTrack profile);
}

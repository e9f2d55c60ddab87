/*
 * Abstract data-binding holder for a card layout that keeps typed references to the card, its icon
 * and three text views, all supplied by a concrete subclass's constructor.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding10 extends ViewDataBinding {

  public final MaterialCardView cardView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView detailView;

  /**
   * counter is passed through to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected CardItemBinding10(Object _bindingComponent, View _root,
      int counter, MaterialCardView cardView, AppCompatImageView iconView,
      AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView detailView) {
    super(_bindingComponent, _root, counter);
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }
}

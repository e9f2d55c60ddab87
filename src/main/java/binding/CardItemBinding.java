/*
 * Holds the views of a card list item as public final fields, and inflates the card layout into a
 * concrete subclass through ViewDataBinding. The three-argument inflate supplies the default
 * DataBindingComponent and delegates to the four-argument form. That form calls inflateInternal
 * with the layout id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

public abstract class CardItemBinding extends ViewDataBinding {
  public final Barrier contentBarrier;

  public final androidx.cardview.widget.CardView cardView;

  public final androidx.appcompat.widget.AppCompatImageView badgeView;

  public final AppCompatTextView countView;

  public final CircleImageView avatarView;

  public final AppCompatTextView dateView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView nameView;

  public final ConstraintLayout container;

  public final AppCompatTextView subtitleView;

  public final Guideline topGuideline;

  public final AppCompatTextView titleView;

  /**
   * Parameter order differs from field order: topGuideline comes second and cardView last.
   * Subclasses must pass views in this parameter order, and because several parameters share a
   * type, a wrong order still compiles.
   */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier contentBarrier, Guideline topGuideline, AppCompatImageView badgeView,
      AppCompatTextView countView, AppCompatTextView dateView, AppCompatImageView iconView,
      ConstraintLayout container, CircleImageView avatarView, AppCompatTextView nameView,
      AppCompatTextView subtitleView, AppCompatTextView titleView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBarrier = contentBarrier;
    this.cardView = cardView;
    this.badgeView = badgeView;
    this.countView = countView;
    this.avatarView = avatarView;
    this.dateView = dateView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.container = container;
    this.subtitleView = subtitleView;
    this.topGuideline = topGuideline;
    this.titleView = titleView;
  }

  public static CardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns the component installed for the whole app,
    // which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the layout's binding class extends CardItemBinding; otherwise it throws
    // ClassCastException.
    return (CardItemBinding) ViewDataBinding.inflateInternal(inflater, 2131624095, root, attachToRoot, component);
  }

}
